/*
 * Fills in and submits the want-find form opened from the 找书 tab, then finds the request under 我的
 * → 找书中. The test waits for the quota text on the submit button and for the tag data to load. It
 * then picks a tag from the OptionPicker by position and checks that a blank book name is refused.
 * Last, it submits a name unlikely to repeat and looks for it in FindBookHistoryNewActivity.
 */
package com.zenterix.xingguangread.find

import android.view.View
import com.zenterix.xingguangread.toastTexts
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.ui.findbook.activity.FindBookHistoryNewActivity
import com.zenterix.xingguangread.ui.findbook.activity.WantFindActivity
import com.zenterix.xingguangread.visibleTexts
import com.zenterix.xingguangread.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** 我要找书 → the form: tag picker, quota text, book name required, submit → my in-progress list. */
@RunWith(RobolectricTestRunner::class)
class WantFindJobTest {
    /**
     * TestServer.use() runs before the test, so the form and the history list use that server.
     */
    @Before
    fun setUp() { TestServer.use() }

    @Test
    fun pickTagSubmitAndSeeItInProgress() {
        val main = launchMain()
        main.openTab(2).findViewById<View>(R.id.ll_sen_find_books).performClick()
        val want = main.opened(WantFindActivity::class.java)
        val btn = want.findViewById<Button>(R.id.btnWantFind)
        // The button text carries the number of requests left today, and a fresh user has 3.
        waitFor("the quota") { btn.text == "提交求书（今日还可求3次）" }
        assertTrue(btn.isEnabled)
        assertEquals("看视频可增加1次求书机会", want.findViewById<TextView>(R.id.tvAddCount).text.toString())

        // Waits for want.data to be set before the picker is opened, since the picker's items are
        // checked right after.
        waitFor("the tags") { want.data != null }
        want.findViewById<View>(R.id.clType).performClick()
        val picker = ShadowDialog.getLatestDialog() as OptionPicker
        // The picker's tag list is the first ListView under its window.
        val tags = picker.window!!.decorView.first<ListView>()!!
        assertEquals(listOf("玄幻", "都市", "武侠", "悬疑", "科幻", "青春", "古言"),
            (0 until tags.adapter.count).map { tags.adapter.getItem(it).toString() })
        // Position 3 in the list checked above is 悬疑. Checking it and pressing ok must write that
        // tag into tvTag.
        tags.setItemChecked(3, true)
        picker.okView.performClick()
        assertEquals("悬疑", want.findViewById<TextView>(R.id.tvTag).text.toString())

        btn.performClick()
        // With the tag picked but the book name blank, the submit is refused with a toast.
        waitFor("the name rule") { "请输入书名" in toastTexts() }

        // System.nanoTime() % 10000 adds a suffix from 0 to 9999, so the name is unlikely to match
        // a request left on the same server by an earlier run.
        val name = "海上钟声" + System.nanoTime() % 10000
        want.findViewById<EditText>(R.id.edBookName).setText(name)
        want.findViewById<EditText>(R.id.edRoleinfo).setText("林舟")
        settle(600)
        btn.performClick()
        waitFor("the saved toast") { "求书已提交，找到后会第一时间通知你" in toastTexts() }
        // A saved request closes the form.
        waitFor("the form to close") { want.isFinishing }

        // 我的 → 找书中: the request is there, with its tag
        main.openMine().findViewById<View>(R.id.llzwz).performClick()
        val history = main.opened(FindBookHistoryNewActivity::class.java)
        // Rows are matched on text that contains the name, since a row's text can carry more than
        // the name alone.
        waitFor("the request in progress") { visibleTexts(history.window.decorView).any { it.contains(name) } }
        assertTrue(visibleTexts(history.window.decorView).contains("悬疑"))
    }

}
