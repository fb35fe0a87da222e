/*
 * Shows the user's book-finding history as two swipeable pages, one for requests still being
 * searched and one for requests already found, with a tab strip above them. initView sets up the
 * header and status bar, reads the starting page from the intent and asks FindBookVM for the
 * per-state counts. When that result arrives, createObserver builds the tabs and the pager, then
 * jumps to the requested page, whether the request succeeded or failed. Tab selection and page
 * changes drive each other through their listeners, and changeTabLayout restyles whichever tab is
 * selected.
 */
package com.zenterix.xingguangread.ui.findbook.activity

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityFindBookHistoryBinding
import com.zenterix.xingguangread.ui.findbook.fragment.FindBookOverFragment
import com.zenterix.xingguangread.ui.findbook.fragment.FindBookingFragment
import com.zenterix.xingguangread.ui.findbook.viewmodel.FindBookVM
import com.zenterix.xingguangread.ui.main.model.FindhisScreen
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.util.OnMultiClickListener
import com.zenterix.xingguangread.weight.adapter.ViewPagerFragmentStateAdapter
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.widget.HeaderBackTopView

class FindBookHistoryActivity : BaseActivity<FindBookVM, ActivityFindBookHistoryBinding>() {
    private var adapter: ViewPagerFragmentStateAdapter? = null
    private var mPageCallback: ViewPager2.OnPageChangeCallback? = null
    val viewModel: FindBookVM by viewModels()
    val mainVm: MainActivityVM by viewModels()
    /**
     * Tab labels in page order. On a successful count request each label gets its count appended,
     * so process = 3 gives "找书中(3)".
     */
    val tabs: MutableList<String> = mutableListOf("找书中", "已找到")
    private var screen: FindhisScreen? = null
    /**
     * Page to open first, taken from the INDEX extra. 0 is FindBookingFragment and 1 is
     * FindBookOverFragment.
     */
    var index: Int = 0

    companion object {
        /**
         * Intent extra key callers use to pick the starting page.
         */
        const val INDEX = "index"
    }

    override fun layoutId(): Int = R.layout.activity_find_book_history

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<HeaderBackTopView>(R.id.headView).run {
            setTitle("找书纪录")
            setHeadViewBackgroundRes(R.color.colorPrimary)
            setTitleTextColor(R.color.white)
            setBackBtnTint(resources.getColor(R.color.white))
            setBackVisible(true) {
                finish()
            }
            setOptionRes(R.mipmap.icon_want_find, object : OnMultiClickListener() {
                override fun onMultiClick(v: View) {
                    startActivity(Intent(this@FindBookHistoryActivity, WantFindActivity::class.java))
                }
            })
        }
        ImmersionBar.with(this).apply {
            this@FindBookHistoryActivity.setFitsSystemWindows()
            statusBarColor(R.color.colorPrimary)
            statusBarDarkFont(false)
        }.init()
        initData()
        initAD()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initAD() {
        if (screen?.use_status == 1) {
            mainVm.getAdSwitcher(10)
        }
    }

    private fun initData() {
        // Falls back to page 0 when the caller passes no extra.
        index = intent.getIntExtra(INDEX, 0)
        viewModel.getFindMessage()
    }

    override fun createObserver() {
        viewModel.findMessageResult.observe(this, Observer {
            // The success block labels the tabs with the returned counts. The error block builds
            // the same screen with the plain labels, so the pages still appear when the count
            // request fails.
            parseState(it, {
                tabs[0] = "找书中(${it.process})"
                tabs[1] = "已找到(${it.done})"
                initTabLayout(tabs)
                initViewPager()
                // Runs after initViewPager has attached the adapter. The resulting page change
                // fires onPageSelected, which selects the matching tab.
                findViewById<ViewPager2>(R.id.viewPager2).currentItem = index
            }, {
                initTabLayout(tabs)
                initViewPager()
                findViewById<ViewPager2>(R.id.viewPager2).currentItem = index
            })
        })

        mainVm.adSwitcherResult.observe(this, Observer {
            parseState(it, {
            })
        })
    }

    fun initTabLayout(tabList: List<String>) {
        // Each tab gets the R.layout.tablayout custom view, because changeTabLayout expects
        // tv_top_item and viewIndicator inside it.
        for (index in 0 until tabList.size) {
            val tabview =
                findViewById<TabLayout>(R.id.tabLayout).newTab()
                    .setCustomView(R.layout.tablayout)
            val itemTab = tabview.customView?.findViewById<TextView>(R.id.tv_top_item)
            itemTab?.text = tabList[index]
            findViewById<TabLayout>(R.id.tabLayout).addTab(tabview)
            // TabLayout selects the first tab added without calling any listener, since the
            // listener is attached only after the loop. The selected style is therefore applied
            // here by hand.
            if (index == 0) {
                changeTabLayout(findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!, true)
            } else {
                changeTabLayout(findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!, false)
            }
        }
        //Tab切换
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                changeTabLayout(tab, true)
                // The page change then calls onPageSelected, which selects this same tab again.
                // That only reaches the empty onTabReselected, so the two listeners don't loop.
                findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                changeTabLayout(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    fun initViewPager() {
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(FindBookingFragment())
        fragments.add(FindBookOverFragment())
        //开启用户输入
        findViewById<ViewPager2>(R.id.viewPager2).isUserInputEnabled = true
        // Each call creates new fragment instances, and the adapter is tied to the activity's
        // fragment manager and lifecycle.
        adapter = ViewPagerFragmentStateAdapter(supportFragmentManager, lifecycle).apply {
            setFragments(fragments)
        }
        findViewById<ViewPager2>(R.id.viewPager2).adapter = adapter
        //初始化ViewPage2切换监听
        mPageCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Selecting the tab fires onTabSelected and onTabUnselected, which restyle the new
                // and old tabs. The next line styles the new tab again with the same result.
                findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)?.select()
                changeTabLayout(findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!, true)
            }
        }
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(mPageCallback!!)
    }

    /**
     * tablayout选中Tab状态切换
     * @param tab TabLayout.Tab
     * @param isSelecte Boolean
     */
    private fun changeTabLayout(tab: TabLayout.Tab, isSelecte: Boolean) {
        // Throws if the tab has no custom view. Every tab built in initTabLayout has one.
        val tv = tab.customView!!.findViewById<TextView>(R.id.tv_top_item)
        val indicator = tab.customView!!.findViewById<View>(R.id.viewIndicator)
        // Both states clear the label background first, so any background from the tab layout
        // never shows.
        tv.setBackgroundResource(R.color.transparent)
        if (isSelecte) {
            tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            // Selected tabs use 15sp bold text in the primary color with the indicator shown.
            // Unselected tabs use 13sp regular black text with the indicator removed from layout
            // (GONE).
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            tv.paint.isFakeBoldText = true //设置加粗
            indicator.visibility = View.VISIBLE
        } else {
            tv.setTextColor(ContextCompat.getColor(this, R.color.black))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tv.paint.isFakeBoldText = false
            indicator.visibility = View.GONE
        }
    }
}
