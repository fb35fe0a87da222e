/*
 * Tests ReadOverActivity, the page reached by tapping 下一章 on a book's last chapter. endPage opens
 * the reader at that chapter through readerIntent and waits until the view model reports it. It
 * then taps next and returns the launched end page. One test uses book 2, which is unfinished: it
 * subscribes to updates, opens a suggested book, and walks the three shortcuts into a separate
 * MainActivity. The other test uses book 6 and checks the finished layout instead.
 */
package com.zenterix.xingguangread.read

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.ui.main.activity.MainActivity
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.ui.read.activity.OnlineReadActivity
import com.zenterix.xingguangread.ui.read.activity.ReadOverActivity
import com.zenterix.xingguangread.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** The end page after the last chapter: finished or to be continued, 更新提醒, suggestions, shortcuts. */
@RunWith(RobolectricTestRunner::class)
class ReadOverJobTest {
    @Before
    fun setUp() {
        // setUpReading points the app at the server and caches config, which readerIntent and the
        // reader depend on.
        setUpReading()
    }

    /** Reads the book's last chapter and taps 下一章. */
    private fun endPage(bookId: Int, last: Int): ActivityController<*> {
        // readerIntent overwrites chapter_num with last, so the reader opens on the final chapter
        // rather than the last-read one.
        val reader = Robolectric.buildActivity(OnlineReadActivity::class.java, readerIntent(bookId, last)).setup()
        // The wait is on the loaded chapter's number, not its title. Tapping next before chapter 4
        // is loaded would open chapter 4 instead of the end page.
        waitFor("the last chapter") { reader.get().viewModel.chapterInfo?.curr_info?.chapter_info?.chapter_num == last }
        // The reader's bottom bar lets one tap through each 500 ms, so 600 ms clears it.
        settle(600)
        reader.get().findViewById<View>(R.id.tv_next).performClick()
        // visible() attaches the window so the end page's views are laid out before the test reads
        // them.
        val over = launch(next(reader)).also { it.visible() }
        assertEquals(ReadOverActivity::class.java, over.get().javaClass)
        return over
    }

    /**
     * This reads a TextView by id as a String, for the text assertions on the end page.
     */
    private fun ActivityController<*>.text(id: Int) = get().findViewById<TextView>(id).text.toString()

    @Test
    fun toBeContinuedSubscribeSuggestionsAndShortcuts() {
        val over = endPage(2, 4)
        val a = over.get()
        // 订阅更新 appears once the book info has arrived, so it serves as the ready signal before the
        // layout checks.
        waitFor("book info") { over.text(R.id.remainTv) == "订阅更新" }
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.continueRlayout).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.readOverLayout).visibility)
        assertEquals("未完待续", over.text(R.id.overTips))

        // 更新提醒 subscribes and shows the new state
        a.findViewById<View>(R.id.remainTv).performClick()
        // The label turns to 已订阅 only after the subscribe request succeeds.
        waitFor("subscribed") { over.text(R.id.remainTv) == "已订阅" }
        assertEquals("作者更新后会第一时间通知你", over.text(R.id.tips))

        // a suggestion opens its book
        val list = a.findViewById<RecyclerView>(R.id.recyclerView)
        // An adapter can exist before the answer arrives, so the wait is on a non-zero count.
        // Measure and layout then create the row views.
        waitFor("suggestions") { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("星河拾光录", row.findViewById<TextView>(R.id.tv_book_name).text.toString()) // the best-rated book not yet read
        row.performClick()
        val book = next(over)
        assertEquals(BookInfoActivity::class.java.name, book.component!!.className)
        // book_id 1 is the book shown as 星河拾光录.
        assertEquals(1, book.getIntExtra("book_id", 0))

        // the shortcuts bring the main screen (singleTask) forward on 书架 / 书城 / 找书
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val bnv = main.get().findViewById<BottomNavigationView>(R.id.bnv)
        // Each pair is a shortcut view and the bottom-nav index it should select. The order 1, 2,
        // 0 changes the selection at every step, so a tap that does nothing fails.
        for ((shortcut, tab) in listOf(R.id.goShuchenLayout to 1, R.id.goSearchLayout to 2, R.id.goShujiaLayout to 0)) {
            a.findViewById<View>(shortcut).performClick()
            // newIntent hands the intent to the already-running MainActivity instead of building a
            // new one.
            main.newIntent(next(over))
            assertEquals(bnv.menu.getItem(tab).itemId, bnv.selectedItemId)
        }
    }

    @Test
    fun finishedBook() {
        // Book 6 has 4 chapters like book 2 but is finished, so the end page takes its other
        // layout.
        val over = endPage(6, 4)
        // readOverLayout becomes visible only after the book info arrives, which makes it the wait
        // condition.
        waitFor("book info") { over.get().findViewById<View>(R.id.readOverLayout).visibility == View.VISIBLE }
        assertEquals("已完结", over.text(R.id.tvOverStatus))
        assertEquals(View.GONE, over.get().findViewById<View>(R.id.continueRlayout).visibility)
    }
}
