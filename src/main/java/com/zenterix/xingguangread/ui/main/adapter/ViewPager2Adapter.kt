package com.zenterix.xingguangread.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * One page per fragment of the list, in its order. The pager asks again for a page it dropped, and
 * a dropped fragment cannot be added again, so each page is a fresh fragment of its class.
 */
class ViewPager2Adapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment =
        fragments[position].javaClass.getDeclaredConstructor().newInstance()
}
