/*
 * Drives BookInfoActivity against the test server, with setUpReading run before each test.
 * openBook starts the screen for a book_id and blocks until the title is filled, so assertions can
 * follow at once. The main test runs in a fixed order: details, then the feedback dialog, then
 * 开始阅读 through the reward video to the reader. It ends by reading to chapter 2 and reopening the
 * book. The reopening only goes straight to the reader because the reward and the reading progress
 * from the earlier steps are already on the server.
 */
package com.zenterix.xingguangread.read

import android.content.Intent
import com.zenterix.xingguangread.waitToast
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.ui.read.activity.OnlineReadActivity
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.waitFor
import com.zenterix.xingguangread.weight.dialog.FeedBackDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Book details from the server, the feedback dialog, and 开始阅读 through the reward video. */
@RunWith(RobolectricTestRunner::class)
class BookInfoJobTest {
    @Before
    fun setUp() {
        // The read button's text at the details check comes from the config cached here; without
        // it the !! on getSysConfig() fails.
        setUpReading()
    }

    /**
     * setup() takes the activity through create, start and resume. The wait then ends only when
     * the server's book info has filled tvBookName.
     */
    private fun openBook(id: Int) = Robolectric.buildActivity(BookInfoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BookInfoActivity::class.java).putExtra("book_id", id)).setup()
        .also { c -> waitFor("book info") { c.get().findViewById<TextView>(R.id.tvBookName).text.isNotEmpty() } }

    @Test
    fun detailsFeedbackAndReadThroughTheVideo() {
        val info = openBook(2)
        val a = info.get()
        assertEquals("青石巷的猫", a.findViewById<TextView>(R.id.tvBookName).text.toString())
        assertEquals("苏小棠 · 都市 · 连载 · 4章", a.findViewById<TextView>(R.id.tvAuthor).text.toString())
        assertEquals(3, a.findViewById<LinearLayout>(R.id.llBookTag).childCount)
        // The label is not fixed in the test but copied from the cached sys config, so it follows
        // whatever the server sends.
        assertEquals(CacheUtil.getSysConfig()!!.app_book_read_btn, a.findViewById<TextView>(R.id.btn_read).text.toString())

        // 反馈: pick a reason in the dialog and submit it
        settle(500)
        // The settle above lets the screen settle before the tap. getLatestDialog must be a
        // FeedBackDialog or the cast throws.
        a.findViewById<View>(R.id.tvToFeedback).performClick()
        val dialog = ShadowDialog.getLatestDialog() as FeedBackDialog
        val rv = dialog.findViewById<RecyclerView>(R.id.feedbackRv)
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        dialog.window!!.decorView.apply { measure(1080, 1920); layout(0, 0, 1080, 1920) }
        assertEquals(5, rv.adapter!!.itemCount)
        // The reason is picked through the radio button in row 1, the second reason of five.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RadioButton>(R.id.rbtab1).performClick()
        dialog.findViewById<View>(R.id.submitTv).performClick()
        waitToast("提交反馈成功")
        assertEquals(false, dialog.isShowing)

        // 开始阅读: the book asks for the video; the reward reaches the server, then the reader opens
        a.findViewById<View>(R.id.clUnlock).performClick()
        // next waits for the intent the book screen started; the first stop is the reward video,
        // not the reader.
        val video = next(info)
        assertEquals(PortraitActivity::class.java.name, video.component!!.className)
        // The reader's intent comes from the video activity; next also destroys the video activity
        // if it is finishing.
        val reader = next(launch(video))
        assertEquals(OnlineReadActivity::class.java.name, reader.component!!.className)
        waitToast("解锁成功，祝你阅读愉快")
        info.pause().stop().destroy()

        // With the reward recorded the book no longer asks for the video; the reader opens at the last-read chapter
        val readerScreen = launch(reader)
        waitFor("chapter 1") { readerScreen.get().findViewById<TextView>(R.id.tvTitle).text == "第一章 开张" }
        readerScreen.get().findViewById<View>(R.id.tv_next).performClick()
        waitFor("chapter 2") { readerScreen.get().findViewById<TextView>(R.id.tvTitle).text == "第二章 修鞋的老周" }
        // A second book screen for the same book now skips the video, so clUnlock's next intent is
        // the reader itself.
        val again = openBook(2)
        again.get().findViewById<View>(R.id.clUnlock).performClick()
        val direct = launch(next(again))
        assertEquals(OnlineReadActivity::class.java, direct.get().javaClass)
        waitFor("the last-read chapter") { direct.get().findViewById<TextView>(R.id.tvTitle).text == "第二章 修鞋的老周" }
    }

    @Test
    fun opensWhenNoAdConfigIsCached() {
        // as after a failed ad config request: the screen shows the book, with no ad slot
        CacheUtil.sysAd = null
        // Only the book name is checked; with sysAd null the screen must still load its details.
        assertEquals("青石巷的猫", openBook(2).get().findViewById<TextView>(R.id.tvBookName).text.toString())
    }
}
