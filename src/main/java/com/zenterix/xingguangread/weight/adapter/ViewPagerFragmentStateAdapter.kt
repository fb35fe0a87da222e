/*
 * Serves ViewPager2 pages from a list handed in through setFragments; empty until then.
 */
package com.zenterix.xingguangread.weight.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 pages made of a fixed list of fragments. */
class ViewPagerFragmentStateAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private var fragments: MutableList<Fragment> = ArrayList()

    fun setFragments(fragments: MutableList<Fragment>) {
        // Keeps the caller's list itself, not a copy.
        this.fragments = fragments
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance, so a position always maps to the same fragment object.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
