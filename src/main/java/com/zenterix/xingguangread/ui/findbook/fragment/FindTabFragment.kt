/*
 * Hosts two child fragments in a ViewPager2 linked to a TabLayout. initView calls initTabLayout,
 * which builds fragmentList before attaching the adapter, because the adapter reads the list
 * lazily. The mediator then labels each tab from list by position, so both lists must keep the
 * same order and size.
 */
package com.zenterix.xingguangread.ui.findbook.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseFragment
import com.zenterix.xingguangread.databinding.FragmentFindTabBinding
import com.zenterix.xingguangread.ui.findbook.viewmodel.FindBookVM

class FindTabFragment : BaseFragment<FindBookVM, FragmentFindTabBinding>() {
    /**
     * It must be assigned before ScreenPagerAdapter is queried; an earlier read throws because it
     * is lateinit.
     */
    private lateinit var fragmentList: MutableList<Fragment>

    /**
     * Tab titles by position: index 0 labels FindBookingFragment and index 1 labels
     * FindBookFangFragment.
     */
    private val list: ArrayList<String> = arrayListOf(
        "找书中",
        "未找到",
    )

    private inner class ScreenPagerAdapter(fa: Fragment) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = fragmentList.size
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_find_tab
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTabLayout()
    }

    private fun initTabLayout() {
        fragmentList = ArrayList<Fragment>()
        fragmentList.add(FindBookingFragment())
        fragmentList.add(FindBookFangFragment())

        // With only two pages, a limit of 4 keeps both pages alive off-screen.
        requireView().findViewById<ViewPager2>(R.id.viewpager2).offscreenPageLimit = 4
        // Passing this ties the pages to this fragment's child fragment manager and lifecycle.
        val pagerAdapter = ScreenPagerAdapter(this)
        requireView().findViewById<ViewPager2>(R.id.viewpager2).adapter = pagerAdapter
        //关联TabLayout
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tabLayout),
            requireView().findViewById<ViewPager2>(R.id.viewpager2)
        ) { tab, position ->
            tab.text = list[position]
        }.attach()
    }

}
