/*
 * Shows three find-book lists (searching, found, updated) as pages of a ViewPager2 paired with a
 * TabLayout whose tabs use custom views. The "llstatus" intent extra picks the starting page and
 * the header title, and for any index other than 2 it also creates an InsertScreenModel, which
 * shows an ad when a cached config is on and is released in onDestroy. Tabs and pages stay in sync
 * both ways: picking a tab moves the pager, and a page change selects and restyles its tab through
 * changeTabLayout. Tabs are built before the pager and before setCurrentItem, because the page
 * callback looks up tabs by position.
 */
package com.zenterix.xingguangread.ui.findbook.activity

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ad.native_.InsertScreenModel
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityFindBookHistoryNewBinding
import com.zenterix.xingguangread.ui.findbook.fragment.FindBookOverFragment
import com.zenterix.xingguangread.ui.findbook.fragment.FindBookUpdateFragment
import com.zenterix.xingguangread.ui.findbook.fragment.FindTabFragment
import com.zenterix.xingguangread.ui.findbook.viewmodel.FindBookVM
import com.zenterix.xingguangread.ui.main.model.AdConf
import com.zenterix.xingguangread.ui.main.model.FindhisScreen
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.weight.adapter.ViewPagerFragmentStateAdapter
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.widget.HeaderBackTopView

class FindBookHistoryNewActivity : BaseActivity<FindBookVM, ActivityFindBookHistoryNewBinding>()  {
    companion object {
       /**
        * Intent extra key for the starting page, expected as 0, 1 or 2, defaulting to 0.
        */
       const val INDEX = "llstatus"
    }

    var model:InsertScreenModel?=null
    override fun layoutId(): Int = R.layout.activity_find_book_history_new
    val viewModel: FindBookVM by viewModels()
    val mainVm: MainActivityVM by viewModels()
    private var adapter: ViewPagerFragmentStateAdapter? = null
    /**
     * Starting page index; it also decides the header title and whether the ad model is created.
     */
    private var index=0
    private var llstatus=0

    /**
     * Tab titles in page order; positions must match the fragment order in initViewPager, since
     * tab and page share one index.
     */
    private val tabs: MutableList<String> = mutableListOf("找书中", "已找到", "已更新"
    )
    private var mPageCallback: ViewPager2.OnPageChangeCallback? = null
    private var screen: FindhisScreen? = null
    override fun initView(savedInstanceState: Bundle?) {
        index=intent.getIntExtra(INDEX,0)
        val headView = findViewById<HeaderBackTopView>(R.id.headView)

        // Any index outside 0..2 leaves the header title unset.
        if (index ==0){
            headView.setTitle("找书中")
        }
        if (index ==1){
            headView.setTitle("已找到")
        }
        if (index ==2){
            headView.setTitle("已更新")
        }
        // The ad model is created for every index except 2, so model stays null on the updated
        // page.
        if (index!=2){
            model= InsertScreenModel()
            var date = CacheUtil.getDate("mine_screenad")
            // When on is 1, first and position must both be non-null, or the !! throws.
            if (date?.on==1){
                model!!.showAd(this, date?.first!!, date?.position!!)
            }
        }
        headView.setHeadViewBackgroundRes(R.color.colorPrimary)
        headView.setTitleTextColor(R.color.white)
        headView.setBackBtnTint(headView.resources.getColor(R.color.white))
        headView.setBackVisible(true) { finish() }
        val bar = ImmersionBar.with(this)
        setFitsSystemWindows()
        bar.statusBarColor(R.color.colorPrimary)
        bar.statusBarDarkFont(false)
        bar.init()
        initData()
        initTabLayout(tabs)
        initViewPager()
        // Runs after both tabs and pager exist, so onPageSelected can find and highlight the tab
        // for the chosen index.
        findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(index)
    }
    /**
     * Returns the first ad_conf entry whose index string contains the given text, or null if none
     * does; throws if the cached sys ad or its ad_conf list is null.
     */
    private fun getDate(index:String):AdConf?{
        var screenad:AdConf?=null
        val sysAd = CacheUtil.getSysAd()
        for (adConf in sysAd?.ad_conf!!) {
            if (adConf.index.contains(index)) {
                screenad=adConf
                break
            }
        }
        return screenad
    }
    override fun onResume() {
        super.onResume()

    }
    private fun initAD() {
        // The switcher request with argument 10 is made only when screen is non-null and its
        // use_status is 1.
        if(screen?.use_status==1){
            mainVm.getAdSwitcher(10)
        }
    }
    private fun initData() {
        // Reads the same extra as initView, so index keeps its value.
        index=intent.getIntExtra(INDEX,0)
    }

    override fun createObserver() {
        mainVm.adSwitcherResult.observe(this) {
            parseState(it,{
            })
        }
    }

    private fun initTabLayout(tabList: MutableList<String>) {
        for (i in 0 until  tabList.size) {
            val tabview =
                findViewById<TabLayout>(R.id.tabLayout).newTab().setCustomView(R.layout.tablayout)
            val itemTab: TextView? = tabview.customView?.findViewById(R.id.tv_top_item)
                itemTab?.text = tabList[i]
            findViewById<TabLayout>(R.id.tabLayout).addTab(tabview)
            // Styling is applied by hand here because the selection listener is only attached
            // after this loop, so selections made while tabs are added do not restyle them.
            if (i == 0) {
                changeTabLayout(findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!, true)
            } else {
                changeTabLayout(findViewById<TabLayout>(R.id.tabLayout).getTabAt(i)!!, false)
            }
        }
        findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                changeTabLayout(tab, true)
                // Smooth-scrolls the pager to the tapped tab's page.
                findViewById<ViewPager2>(R.id.viewPager2).setCurrentItem(tab.position, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                changeTabLayout(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    private fun initViewPager() {
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(FindTabFragment())
        fragments.add(FindBookOverFragment())
        fragments.add(FindBookUpdateFragment())
        // Swiping is turned off, so pages change only through tab taps or setCurrentItem.
        findViewById<ViewPager2>(R.id.viewPager2).isUserInputEnabled = false
        //ViewPager2和Fragment结合使用
        adapter = ViewPagerFragmentStateAdapter(supportFragmentManager, lifecycle)
        adapter!!.setFragments(fragments)
        findViewById<ViewPager2>(R.id.viewPager2).adapter = adapter
        //兼容TabLayout
        mPageCallback = object : ViewPager2.OnPageChangeCallback() {
            // select() fires onTabSelected, which restyles the tab and calls setCurrentItem on the
            // page already shown; the direct changeTabLayout call covers a tab that was already
            // selected, where select() fires no callback, as with page 0 at start.
            override fun onPageSelected(position: Int) {
                findViewById<TabLayout>(R.id.tabLayout).getTabAt(
                    position
                )?.select()
                changeTabLayout(findViewById<TabLayout>(R.id.tabLayout).getTabAt(position)!!, true)
            }
        }
        findViewById<ViewPager2>(R.id.viewPager2).registerOnPageChangeCallback(mPageCallback!!)
    }

    /**
     * Needs a tab custom view that contains tv_top_item and viewIndicator, else the !! throws; a
     * selected tab gets primary colour, 15sp fake-bold text and a visible indicator, an unselected
     * one black 13sp text and a hidden indicator.
     */
    private fun changeTabLayout(tab: TabLayout.Tab, isSelecte: Boolean) {
        val tv: TextView = tab.customView!!.findViewById(R.id.tv_top_item)
        val indicator: View = tab.customView!!.findViewById(R.id.viewIndicator)
        tv.setBackgroundResource(R.color.transparent)
        if (isSelecte) {
            tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            tv.paint.isFakeBoldText = true
            indicator.visibility = View.VISIBLE
        } else {
            tv.setTextColor(ContextCompat.getColor(this, R.color.black))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tv.paint.isFakeBoldText = false
            indicator.visibility = View.GONE
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad model; the safe call skips this when index was 2 and no model was made.
        model?.onDestroy()

    }
}
