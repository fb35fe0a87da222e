package com.zenterix.xingguangread.start

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.ui.main.activity.MainActivity
import com.zenterix.xingguangread.ui.main.fragment.BookMallFragment
import com.zenterix.xingguangread.ui.main.fragment.BookShelfFragment
import com.zenterix.xingguangread.ui.main.fragment.FindBooksFragment
import com.zenterix.xingguangread.ui.main.fragment.MineFragment
import com.zenterix.xingguangread.ui.main.fragment.WelfareFragment
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The main screen's tabs, the unread badge, back twice to exit, and the ?param= book lookup. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @Before
    fun setUp() {
        TestServer.use()
    }

    /** The server's config and ad config, cached as WelcomeActivity leaves them; [giftSwitch] overrides gift_switch. */
    private fun cacheConfig(giftSwitch: Int? = null) {
        val config = runBlocking { service.cfg() }.data
        CacheUtil.sysAd = runBlocking { service.sysAd() }.data
        CacheUtil.sysConfig = if (giftSwitch == null) config else config.copy(gift_switch = giftSwitch)
    }

    private fun open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().visible().get()

    /** The shelf's answer to the link's lookup of XG1003: the book's preview dialog. */
    private fun waitForPreviewOfXG1003() = waitFor("the book preview") {
        ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.tv_name)?.text == "剑落听雨楼" }
    }

    private fun titles(bnv: BottomNavigationView) = (0 until bnv.menu.size()).map { bnv.menu.getItem(it).title.toString() }

    /** Taps tab [i] and returns the page it shows. */
    private fun tap(main: MainActivity, i: Int): Any {
        val bnv = main.findViewById<BottomNavigationView>(R.id.bnv)
        bnv.findViewById<android.view.View>(bnv.menu.getItem(i).itemId).performClick()
        waitFor("page $i") { main.supportFragmentManager.findFragmentByTag("f$i")?.isResumed == true }
        assertEquals(i, main.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
        return main.supportFragmentManager.findFragmentByTag("f$i")!!
    }

    @Test
    fun tabsShowTheirPagesTheBadgeCountsUnreadAndBackTwiceExits() {
        cacheConfig()
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setData(Uri.parse("xgread://book?param=XG1003"))
        val main = open(link)
        // The shelf handles the posted lookup: the book's preview dialog.
        waitForPreviewOfXG1003()

        val bnv = main.findViewById<BottomNavigationView>(R.id.bnv)
        assertEquals(listOf("书架", "书城", "找书", "福利", "我的"), titles(bnv))
        val pages = listOf(BookShelfFragment::class, BookMallFragment::class, FindBooksFragment::class,
            WelfareFragment::class, MineFragment::class)
        for (i in listOf(4, 1, 3, 2, 0)) assertTrue(pages[i].isInstance(tap(main, i)))

        val unread = runBlocking { service.msgCount() }.data
        assertTrue(unread > 0)
        waitFor("the badge") { bnv.getBadge(R.id.bvn_me)?.number == unread }

        main.onBackPressed()
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "再按一次退出程序" }
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    /** 找书 → 书架 → 我的 → 找书: the pager dropped 找书 on the way, and the page it shows again still reaches the server. */
    @Test
    fun aDroppedTabWorksWhenRevisited() {
        cacheConfig()
        val main = open()
        for (i in listOf(2, 0, 4)) tap(main, i)
        val find = tap(main, 2) as FindBooksFragment
        val card = find.requireView().findViewById<View>(R.id.include)
        waitFor("the card and the mini-program check's answer") { card.isShown && find.userViewModel.xcxStateResult.value != null }
        // 我也要 on the card: the follow reaches the server, and the reloaded card shows it
        val btn = card.findViewById<Button>(R.id.btnSub)
        btn.performClick()
        waitFor("the card to show the follow") { btn.text == "已+1" && !btn.isEnabled }
    }

    /** 我的 → 找书记录 marks the notices read: back on the main screen the badge is gone. */
    @Test
    fun theBadgeGoesOnceTheNoticesAreRead() {
        cacheConfig()
        val ctl = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val main = ctl.get()
        val bnv = main.findViewById<BottomNavigationView>(R.id.bnv)
        waitFor("the badge") { (bnv.getBadge(R.id.bvn_me)?.number ?: 0) > 0 }
        val mine = tap(main, 4) as MineFragment
        mine.mDatabind.llFindHistory.performClick()
        waitFor("the notices read") { runBlocking { service.msgCount() }.data == 0 }
        ctl.pause().resume()
        waitFor("the badge gone") { bnv.getBadge(R.id.bvn_me) == null }
    }

    /** A link that reaches the open main screen is looked up on the shelf, which stays the shown tab. */
    @Test
    fun aLinkToTheOpenScreenKeepsTheTab() {
        cacheConfig()
        val ctl = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        ctl.newIntent(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .setData(Uri.parse("xgread://book?param=XG1003")))
        waitForPreviewOfXG1003()
        assertEquals(0, ctl.get().findViewById<ViewPager2>(R.id.viewPager2).currentItem)
    }

    /** As after a failed ad config request at the splash: the shelf opens with no ad slot. */
    @Test
    fun withNoAdConfigCachedTheShelfOpens() {
        cacheConfig()
        CacheUtil.sysAd = null
        val main = open()
        waitFor("the shelf") { main.supportFragmentManager.findFragmentByTag("f0")?.isResumed == true }
    }

    @Test
    fun withGiftSwitchOffTheWelfareTabIsRemoved() {
        cacheConfig(giftSwitch = 0)
        val main = open()
        assertEquals(listOf("书架", "书城", "找书", "我的"), titles(main.findViewById(R.id.bnv)))
        val pages = main.findViewById<ViewPager2>(R.id.viewPager2).adapter as FragmentStateAdapter
        assertEquals(4, pages.itemCount)
        assertTrue(pages.createFragment(3) is MineFragment)
    }
}
