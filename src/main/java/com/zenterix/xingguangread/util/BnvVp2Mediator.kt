package com.zenterix.xingguangread.util

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Keeps the bottom navigation and the pager in step: menu item N shows page N, and a page change
 * checks its item. config runs once in attach, before the two are joined.
 */
class BnvVp2Mediator(
    private val bnv: BottomNavigationView,
    private val vp2: ViewPager2,
    private val config: ((BottomNavigationView, ViewPager2) -> Unit)? = null
) {

    fun attach() {
        config?.invoke(bnv, vp2)
        vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                bnv.selectedItemId = bnv.menu.getItem(position).itemId
            }
        })
        bnv.setOnItemSelectedListener { item ->
            for (i in 0 until bnv.menu.size()) {
                if (bnv.menu.getItem(i).itemId == item.itemId) {
                    vp2.setCurrentItem(i, false)
                }
            }
            true
        }
    }
}
