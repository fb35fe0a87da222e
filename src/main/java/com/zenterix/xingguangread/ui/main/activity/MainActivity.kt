package com.zenterix.xingguangread.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityMainBinding
import com.zenterix.xingguangread.event.GetBookEvent
import com.zenterix.xingguangread.event.MessageCountEvent
import com.zenterix.xingguangread.event.PageSelectedEvent
import com.zenterix.xingguangread.ui.main.adapter.ViewPager2Adapter
import com.zenterix.xingguangread.ui.main.fragment.BookMallFragment
import com.zenterix.xingguangread.ui.main.fragment.BookShelfFragment
import com.zenterix.xingguangread.ui.main.fragment.FindBooksFragment
import com.zenterix.xingguangread.ui.main.fragment.MineFragment
import com.zenterix.xingguangread.ui.main.fragment.WelfareFragment
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.util.BnvVp2Mediator
import com.zenterix.xingguangread.util.CacheUtil
import kotlinx.android.synthetic.main.activity_main.*
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.util.LogUtils
import me.hgj.jetpackmvvm.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述: 主界面
 */
class MainActivity : BaseActivity<MainActivityVM, ActivityMainBinding>() {

    val viewModel: MainActivityVM by viewModels()
    var exitTime: Long = 0L

    companion object {
        const val INDEX = "index"
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later reads of intent return this newest one instead of
        // the one that launched the activity.
        setIntent(intent)
        if (null != intent) {
            // Without the extra the shown tab stays, as for a link. The index must be below the
            // menu size (4 or 5 items), or getItem throws.
            if (intent.hasExtra(INDEX)) {
                val index = intent.getIntExtra(INDEX, 1)
                bnv.selectedItemId = bnv.menu.getItem(index).itemId
            }
            getUrlSchemeData()
        }
    }

    override fun layoutId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        viewModel.getSysConfig()
        viewModel.getZwCfg()
        viewModel.sysAd()
        ImmersionBar.with(this)
            .statusBarColor(R.color.colorPrimary)
            .fitsSystemWindows(true)
            .init()
        val items = arrayOf("书架", "书城", "找书", "我的")
        val iconsSelected =
            mutableListOf(
                R.mipmap.icon_book_shelf,
                R.mipmap.icon_bookmall,
                R.mipmap.icon_find_books,
                R.mipmap.icon_me
            )
        val iconsUnSelected = mutableListOf(
            R.mipmap.icon_book_shelf_active,
            R.mipmap.icon_bookmall_active,
            R.mipmap.icon_find_books_active,
            R.mipmap.icon_me_active
        )
        val sysConfig = CacheUtil.getSysConfig()
        val giftSwitch = sysConfig?.gift_switch
        val fragments = ArrayList<Fragment>().also {
            it.add(BookShelfFragment())
            it.add(BookMallFragment())
            it.add(FindBooksFragment())
            // The welfare page is added only when gift_switch is 1; otherwise its menu item is
            // removed, so items and pages stay in step.
            if (giftSwitch == 1) {
                it.add(WelfareFragment())
            } else {
                bnv.menu.removeItem(R.id.bvn_welfare)
            }
            it.add(MineFragment())
        }
        viewPager2.adapter = ViewPager2Adapter(this, fragments)
        viewPager2.offscreenPageLimit = 1
        BnvVp2Mediator(
            bnv,
            viewPager2
        ) { bnv, vp2 -> vp2.isUserInputEnabled = false
        }.attach()
        if (intent.hasExtra(INDEX)) bnv.selectedItemId = bnv.menu.getItem(intent.getIntExtra(INDEX, 0)).itemId
        getUrlSchemeData()
        Log.e("配置", "11111")



    }

    override fun onResume() {
        super.onResume()
        // Unread count is fetched again on every resume.
        viewModel.msgCount()
        LogUtils.debugInfo("onResume ")
    }

    private fun getUrlSchemeData() {
        val data = intent.data
        if (null != data) {
            val readUrl = data.getQueryParameter("param")
            LogUtils.debugInfo("getUrlSchemeData $readUrl")
            // Sticky, so a subscriber that registers after this post still receives the book
            // parameter.
            readUrl?.let { EventBus.getDefault().postSticky(GetBookEvent(it)) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun createObserver() {

        // Values cached here are what initView reads when it next builds the tabs.
        viewModel.configResult.observe(this) {
            parseState(this,
                it,
                {
                    CacheUtil.setSysConfig(it)
                }
            )
        }

        viewModel.sysConfigAd.observe(this) {
            parseState(this,
                it,
                {
                    CacheUtil.setSysAd(it)
                }
            )
        }

        viewModel.zwCfgResult.observe(this) {
            parseState(this,
                it,
                {
                    CacheUtil.setZwConfig(it)
                    Log.e("sssss", "111111")
                }
            )
        }

        viewModel.msgCountResult.observe(this) {
            parseState(this,
                it,
                {
                    // A count of 0 removes the badge, and 我的 hides its hints.
                    if (it != 0) {
                        // The unread notices belong to 我的, whether or not the welfare item is there.
                        val badge = bnv.getOrCreateBadge(R.id.bvn_me)
                        badge.number = it
                        badge.backgroundColor = (resources.getColor(R.color.light_red))
                        badge.badgeTextColor = (resources.getColor(R.color.white))
                        badge.horizontalOffset = (dp2px(2))
                        badge.verticalOffset = (dp2px(5))
                        EventBus.getDefault().post(MessageCountEvent(it))
                    } else {
                        bnv.removeBadge(R.id.bvn_me)
                        EventBus.getDefault().post(MessageCountEvent(0))
                    }
                }
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageCount(event: MessageCountEvent)
    {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pageSelected(event: PageSelectedEvent)
    {
        mDatabind.viewPager2.setCurrentItem(event.page)
    }

    override fun onBackPressed() {
        // Back twice within 2000 ms exits. Presses at t and t+1500 finish; at t+2500 the second
        // press shows the toast again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.showShort(this@MainActivity, "再按一次退出程序")
            exitTime = System.currentTimeMillis()
        } else {
            finish()
            super.onBackPressed()
        }
    }
}
