/*
 * Exercises OnlineReadActivity against the test server, with every reader built from readerIntent
 * and made visible. The title, showing and tap helpers wrap the waits that reader actions need:
 * showing blocks on a chapter title, and tap sleeps past the bottom bar's tap limit before
 * clicking. The tests cover chapter paging with the catalogue and chapter feedback, and the
 * settings panel's font, background and night controls. The last test covers a locked chapter,
 * first with ad slots that give no video, then with slots that do. The ad config is cached again
 * after each slot change.
 */
package com.zenterix.xingguangread.read

import android.graphics.drawable.ColorDrawable
import com.zenterix.xingguangread.waitToast
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.ui.read.activity.CatalogueActivity
import com.zenterix.xingguangread.ui.read.activity.FeedbackActivity
import com.zenterix.xingguangread.ui.read.activity.OnlineReadActivity
import com.zenterix.xingguangread.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The reader against the server: chapters, catalogue, feedback, the settings panel, a locked chapter with and without a video. */
@RunWith(RobolectricTestRunner::class)
class ReaderJobTest {
    @Before
    fun setUp() {
        // setUpReading runs before each test, so every test starts with the default ad slots
        // cached.
        setUpReading()
    }

    /**
     * Chapter 0 leaves the reader on the book's last-read chapter. visible() attaches the window
     * so touch events and layout work.
     */
    private fun open(bookId: Int, chapter: Int = 0) =
        Robolectric.buildActivity(OnlineReadActivity::class.java, readerIntent(bookId, chapter)).setup().visible()

    private fun ActivityController<OnlineReadActivity>.title() = get().findViewById<TextView>(R.id.tvTitle).text.toString()
    /**
     * The title doubles as the wait's label, so a timeout names the chapter it expected.
     */
    private fun ActivityController<OnlineReadActivity>.showing(name: String) = waitFor(name) { title() == name }
    /**
     * Every click through this helper pays the 600 ms settle first; direct performClick calls
     * elsewhere skip it.
     */
    private fun ActivityController<OnlineReadActivity>.tap(id: Int) {
        settle(600) // the bottom bar lets one tap through each 500 ms
        get().findViewById<View>(id).performClick()
    }

    @Test
    fun chaptersCatalogueAndFeedback() {
        // Nothing of book 3 has been read yet, so the last-read chapter is the first.
        val reader = open(3)
        reader.showing("第一章 雨夜")
        assertTrue(reader.get().findViewById<TextView>(R.id.tv_content1).text.isNotBlank())
        reader.tap(R.id.tv_previous)
        // Going back from the first chapter only toasts; the title stays put.
        waitToast("当前已经是第一章")
        reader.tap(R.id.tv_next)
        reader.showing("第二章 柳字")
        reader.tap(R.id.tv_previous)
        reader.showing("第一章 雨夜")

        // 目录: all chapters, the locked one toasts its tips, another opens in the reader
        reader.tap(R.id.tv_list)
        val catalogue = launch(next(reader)).also { it.visible() }
        assertEquals(CatalogueActivity::class.java, catalogue.get().javaClass)
        // The count text shows 共4章 only once the chapter list has arrived.
        waitFor("catalogue") { catalogue.get().findViewById<TextView>(R.id.tv_count).text == "共4章" }
        val list = catalogue.get().findViewById<RecyclerView>(R.id.rl_catelogue)
        // Without measure and layout no row views exist to click.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        // Row 3 is the fourth chapter, which is locked. Tapping it toasts instead of starting the
        // reader.
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        waitToast("本章需看视频解锁，请在阅读页解锁")
        settle(1100) // one row tap each second
        // Row 2 is the third chapter, which is open.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        reader.newIntent(next(catalogue)) // the reader is singleTask
        reader.showing("第三章 旧账")

        // 反馈 on this chapter: a reason is required
        reader.tap(R.id.tv_toFeedback)
        val feedback = launch(next(reader))
        assertEquals(FeedbackActivity::class.java, feedback.get().javaClass)
        // The submit button is found by type rather than by id. The !! fails if the screen has no
        // plain Button.
        val submit = findButton(feedback.get().window.decorView)!!
        settle(600) // the binding sets the button's listener on the next frame; one tap each 500 ms
        submit.performClick()
        // Submitting with no reason picked only toasts, and the screen stays open.
        waitToast("请选择反馈项")
        feedback.get().findViewById<RadioButton>(R.id.rb2).performClick()
        settle(600)
        submit.performClick()
        waitToast("反馈成功")
        // A successful submit finishes the feedback screen.
        assertTrue(feedback.get().isFinishing)
    }

    /**
     * The search is depth-first and returns the first match. RadioButton and CheckBox extend
     * Button, so CompoundButton is excluded, or a reason option could be returned instead.
     */
    private fun findButton(v: View): Button? = when (v) {
        is Button -> v.takeIf { it !is CompoundButton }
        is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findButton(v.getChildAt(it)) }
        else -> null
    }

    @Test
    fun settingsPanel() {
        // Book 5 opens on its first chapter since none of it has been read.
        val reader = open(5)
        reader.showing("第一章 奇怪的订单")
        val a = reader.get()
        val scroll = a.findViewById<View>(R.id.readScroll)
        // The tap lands mid-width, 300 px down. A DOWN and UP pair 10 ms apart is what makes the
        // settings panel appear.
        val x = a.resources.displayMetrics.widthPixels / 2f
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 300f, 0))
        scroll.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 300f, 0))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.include_setting).visibility)

        // font size: −/+ by 2 within 14..36
        val size = a.findViewById<TextView>(R.id.tv_size)
        val content = a.findViewById<TextView>(R.id.tv_content1)
        // Twelve steps of 2 span 24, more than the 22 between 14 and 36. The floor is reached from
        // any size in range, and the extra clicks bring the limit toast.
        repeat(12) { a.findViewById<View>(R.id.read_setting_tv_font_minus).performClick() }
        assertEquals("14", size.text.toString())
        // textSize is in pixels, so the 14 sp setting is compared after multiplying by
        // scaledDensity.
        assertEquals(14f * a.resources.displayMetrics.scaledDensity, content.textSize, 0.01f)
        waitToast("已经是最小字体")
        repeat(12) { a.findViewById<View>(R.id.read_setting_tv_font_plus).performClick() }
        assertEquals("36", size.text.toString())
        waitToast("已经是最大字体")

        // five backgrounds, then night mode on and off again
        val page = a.findViewById<View>(R.id.cl_layout)
        // The page background must be a ColorDrawable or the cast throws.
        fun pageColor() = (page.background as ColorDrawable).color
        fun color(id: Int) = ContextCompat.getColor(a, id)
        val bgs = listOf(R.id.rb_bg1, R.id.rb_bg2, R.id.rb_bg3, R.id.rb_bg4, R.id.rb_bg5)
        val colors = listOf(R.color.read_bg_0, R.color.read_bg_1, R.color.read_bg_2, R.color.read_bg_3, R.color.read_bg_4)
        // Radio rb_bgN maps to color read_bg_(N-1); each click must recolor the page at once.
        bgs.forEachIndexed { i, id ->
            a.findViewById<RadioButton>(id).performClick()
            assertEquals(color(colors[i]), pageColor())
        }
        // The third background is picked before switching to night, so leaving night can be seen
        // to bring back read_bg_2 rather than a default.
        a.findViewById<RadioButton>(R.id.rb_bg3).performClick()
        // Two clicks on tv_setting lead to the night colors on both the page and the text.
        repeat(2) { a.findViewById<View>(R.id.tv_setting).performClick() }
        assertEquals(color(R.color.read_bg_night), pageColor())
        assertEquals(color(R.color.read_font_night), content.currentTextColor)
        a.findViewById<View>(R.id.tvBookReadMode).performClick()
        assertEquals(color(R.color.read_bg_2), pageColor())
        assertEquals(color(R.color.read_font_2), content.currentTextColor)
    }

    @Test
    fun lockedChapterUnlocksThroughTheVideo() {
        // no network fills the video: the chapter stays locked, here and on the server
        val server = TestServer.use()
        // finally puts the slots back even if an assertion fails, so the second half and later
        // tests get a filled video.
        try {
            server.setAdSlots("zhang_goad", "csj", 0, 0)
            // The reader reads slots from the cached ad config, so the changed slots take effect
            // only after caching again.
            cacheConfig()
            // Book 4 is opened directly at chapter 3, the locked chapter.
            val unfilled = open(4, 3)
            unfilled.showing("第三章 第十三级台阶")
            unfilled.tap(R.id.clUnlock)
            val portrait = launch(next(unfilled))
            // The reader is paused and stopped while the video runs and restarted after, as when
            // another activity covers it.
            unfilled.pause().stop()
            waitFor("the video to close") { portrait.get().isFinishing }
            unfilled.start().resume()
            settle(1000)
            // With no video shown the unlock stays visible and tappable, and the second content
            // view stays empty.
            assertEquals(View.VISIBLE, unfilled.get().findViewById<View>(R.id.clUnlock).visibility)
            assertTrue("unlock can be tapped again", unfilled.get().findViewById<View>(R.id.clUnlock).isEnabled)
            assertTrue(unfilled.get().findViewById<TextView>(R.id.tv_content2).text.isEmpty())
            unfilled.pause().stop().destroy()
        } finally {
            // These are the slot values this test restores when it ends.
            server.setAdSlots("zhang_goad", "csj", 887100010, 4001001001001010)
            cacheConfig()
        }

        // A new reader is opened so it reads the restored config from the start.
        val reader = open(4, 3)
        reader.showing("第三章 第十三级台阶")
        val a = reader.get()
        val unlock = a.findViewById<View>(R.id.clUnlock)
        assertEquals(View.VISIBLE, unlock.visibility)
        // This label is what the locked chapter shows for the unlock, including the number of
        // chapters unlocked.
        assertEquals("看15s小视频，解锁后续2章", a.findViewById<TextView>(R.id.tvUnlock).text.toString())
        assertTrue(a.findViewById<TextView>(R.id.tv_content2).text.isEmpty())

        reader.tap(R.id.clUnlock)
        val video = next(reader)
        assertEquals(PortraitActivity::class.java.name, video.component!!.className)
        val portrait = launch(video)
        waitFor("the video to close") { portrait.get().isFinishing }
        // The second content view filling in is the sign the unlock reached the server and the
        // chapter text loaded.
        waitFor("the unlocked chapter") { a.findViewById<TextView>(R.id.tv_content2).text.isNotEmpty() }
        assertEquals(View.GONE, unlock.visibility)
        waitToast("解锁成功，已解锁2章")
    }
}
