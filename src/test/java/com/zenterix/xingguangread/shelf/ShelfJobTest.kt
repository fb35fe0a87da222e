/*
 * Runs the shelf tab inside a visible MainActivity, built fresh for each test after the server and
 * config are set up. Setup finds the BookShelfFragment tagged "f0". It waits for both first
 * answers, shelfSizeResponse and bookCodePop, which later steps read. Tests drive the fragment's
 * own views and dialogs, and reload relies on the shelf asking the server again on resume. Each
 * test then checks the history list, except the help and web-link test. The level-up test first
 * removes other shelf fragments from EventBus, so only this page takes the video reward.
 */
package com.zenterix.xingguangread.shelf

import androidx.recyclerview.widget.RecyclerView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.ui.main.activity.CommonWebActivity
import com.zenterix.xingguangread.ui.main.adapter.BookHistoryAdapter
import com.zenterix.xingguangread.ui.main.activity.MainActivity
import com.zenterix.xingguangread.ui.main.fragment.BookShelfFragment
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.ui.read.viewmodel.OnLineReadVM
import com.zenterix.xingguangread.visibleTexts
import com.zenterix.xingguangread.waitFor
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.greenrobot.eventbus.EventBus
import org.robolectric.android.controller.ActivityController

/** The shelf tab through MainActivity's own page and the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ShelfJobTest {
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var shelf: BookShelfFragment
    /**
     * This getter looks the list up on each use, so it always reads the current view.
     */
    private val history get() = shelf.requireView().findViewById<RecyclerView>(R.id.rl_bookHistory)

    @Before
    fun setUp() {
        TestServer.use()
        // Config is cached before MainActivity starts, as the shelf page reads it while loading.
        cacheConfig()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        waitFor("the shelf page") { main.get().supportFragmentManager.findFragmentByTag("f0") != null }
        shelf = main.get().supportFragmentManager.findFragmentByTag("f0") as BookShelfFragment
        // Both fields are read later: shelfSizeResponse by the level dialog and the level wait,
        // and bookCodePop waited on here.
        waitFor("the shelf's first answers") { shelf.shelfSizeResponse != null && shelf.bookCodePop != null }
    }

    @After
    fun tearDown() { main.pause().stop().destroy() }

    /** Leaves the page and comes back: the shelf asks the server again on resume. */
    private fun reload() {
        // The check below uses !==, so a new result object is enough even if its content is
        // unchanged, as when a cancel leaves the shelf the same.
        val before = shelf.viewmodel.historyResult.value
        main.pause().resume()
        // The count check also ensures the rows are bound before names() reads them.
        waitFor("the shelf reloaded") { shelf.viewmodel.historyResult.value !== before && history.adapter!!.itemCount > 0 }
    }

    /**
     * Each row's first text is the book name, per rowTexts.
     */
    private fun names() = (0 until history.adapter!!.itemCount).map { rowTexts(history, it)[0] }

    private fun takeBook(number: String) {
        settle(500) // 拿书 ignores a second tap within half a second
        shelf.mDatabind.etBookNum.setText(number)
        shelf.mDatabind.tvGetBook.performClick()
    }

    @Test
    fun listGetByNumberOpenAndDelete() {
        val recommend = shelf.requireView().findViewById<RecyclerView>(R.id.rl_bookRecommend)
        // the grid's empty view counts as an item until the answer lands
        waitFor("recommendations") { (recommend.adapter as BookHistoryAdapter).data.isNotEmpty() }
        assertEquals(4, recommend.adapter!!.itemCount)
        assertEquals(listOf("暂无数据"), rowTexts(history, 0))

        // A single space counts as no number.
        toastAfter("请先输入书号再拿书") { takeBook(" ") }
        toastAfter("没有找到书号为XG9999的书") { takeBook("XG9999") }
        // The number is lowercase on purpose; it must find book 2, 青石巷的猫.
        takeBook("xg1002")
        dialogWith("青石巷的猫")
        waitFor("the book on the shelf") { names() == listOf("青石巷的猫") }
        assertEquals(listOf("青石巷的猫", "未读过"), rowTexts(history, 0))
        // A successful take clears the number field.
        assertEquals("", shelf.mDatabind.etBookNum.text.toString())

        history.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity hands over the intent and removes it, so later reads see only newer
        // starts.
        val open = shadowOf(main.get()).nextStartedActivity
        assertEquals(BookInfoActivity::class.java.name, open.component!!.className)
        assertEquals(2, open.getIntExtra("book_id", 0))
        waitFor("bookUpdate") { shelf.viewmodel.bookUpdateResult.value is ResultState.Success }

        // cancel keeps the book; confirm removes it on the server, and the reloaded list is empty
        history.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        // Cancel must leave the book on the server, which the reload then shows.
        dialogWith("您确定删除青石巷的猫?").findViewById<android.view.View>(R.id.tvCancel).performClick()
        reload()
        assertEquals(listOf("青石巷的猫"), names())
        history.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        toastAfter("删除成功") { dialogWith("您确定删除青石巷的猫?").findViewById<android.view.View>(R.id.tvConfirm).performClick() }
        // After the delete, the list falls back to its single empty-view row.
        waitFor("the shelf emptied") { rowTexts(history, 0) == listOf("暂无数据") }
    }

    @Test
    fun progressText() {
        takeBook("XG1003")
        waitFor("the first book") { history.adapter!!.itemCount == 1 && names() == listOf("剑落听雨楼") }
        val reader = OnLineReadVM()
        // This reads chapter 3 of book 1 through the reader's view model, recording progress that
        // the reloaded shelf reports as 读至第3章.
        reader.getChapterInfoOld(1, 3)
        waitFor("a chapter read") { reader.chapterInfoResultOld.value is ResultState.Success }
        reload()
        // Rows are keyed by name, so the check does not depend on the order the two books appear
        // in.
        val rows = (0 until 2).associate { rowTexts(history, it).let { r -> r[0] to r[1] } }
        assertEquals(mapOf("星河拾光录" to "读至第3章", "剑落听雨楼" to "未读过"), rows)
    }

    @Test
    fun levelUpThroughRewardVideo() {
        // shelf pages of earlier tests' activities stay on the process-wide EventBus and would take the reward too
        val bus = EventBus.getDefault()
        // typesBySubscriber is EventBus's private subscriber map, read by reflection. Every
        // BookShelfFragment other than this test's is unregistered, or each would handle the
        // reward too.
        val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
        (subscribers.get(bus) as Map<*, *>).keys.filter { it is BookShelfFragment && it !== shelf }.forEach { bus.unregister(it) }
        // Two rounds take the progress from 0 to 2 of the /2 shown in the dialog. After them the
        // dialog must show 白银书架 instead of 青铜书架.
        for (progress in 0..1) {
            // 升段 opens the level dialog from the last shelf_size answer
            shelf.mDatabind.tvTips2.performClick()
            val texts = visibleTexts(dialogWith("看视频升段").window!!.decorView)
            assertTrue(texts.toString(), texts.containsAll(listOf("当前段位：青铜书架", "$progress", "/2")))
            dialogWith("看视频升段").findViewById<android.view.View>(R.id.bookContentCommitTv).performClick()
            val video = shadowOf(main.get()).nextStartedActivity
            assertEquals(PortraitActivity::class.java.name, video.component!!.className)
            // ad_type 4 is the value the shelf's level-up puts on the video intent.
            assertEquals(4, video.getIntExtra("ad_type", 0))
            // The main screen is paused and stopped during the video and restarted after. The
            // success toast comes within that window.
            main.pause().stop()
            toastAfter("升段成功") {
                val ad = Robolectric.buildActivity(PortraitActivity::class.java, video).setup()
                waitFor("the video closed") { ad.get().isFinishing }
                main.restart().resume()
            }
            // Each round ends once the server's new cur_num differs from the progress the round
            // started with.
            waitFor("the new shelf size") { shelf.shelfSizeResponse!!.up_info.cur_num != progress }
        }
        shelf.mDatabind.tvTips2.performClick()
        dialogWith("当前段位：白银书架")
    }

    @Test
    fun howToGetNumberAndBookFriends() {
        // tvTips1 opens the how-to dialog; both lines of its text must be visible.
        shelf.mDatabind.tvTips1.performClick()
        val howTo = dialogWith("如何获取书号")
        assertTrue(visibleTexts(howTo.window!!.decorView).containsAll(listOf("在书友圈或求书结果中可以看到书号，输入后即可把书放上书架。", "书号不区分大小写")))
        shelf.mDatabind.tvRecommendTips2.performClick()
        val web = shadowOf(main.get()).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals("书友圈", web.getStringExtra("title"))
        // The friends link must point at the server's page/friends, opened in CommonWebActivity
        // titled 书友圈.
        assertEquals(TestServer.server.baseUrl() + "page/friends", web.getStringExtra("url"))
    }
}
