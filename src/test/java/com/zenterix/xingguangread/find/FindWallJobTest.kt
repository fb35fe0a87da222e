/*
 * Walks the 找书墙 screen reached from the 我的 tab. It loads the first page of public requests and
 * then a second one, and follows a row, checking that the wall reloads with that row followed. It
 * then searches the wall by book name and follows the single match. launchMain must run first, and
 * tapRow spaces out the row taps.
 */
package com.zenterix.xingguangread.find

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ui.findbook.activity.FindBookActivity
import com.zenterix.xingguangread.ui.findbook.activity.SearchFindBookActivity
import com.zenterix.xingguangread.ui.findbook.adapter.FindBookListAdapter
import com.zenterix.xingguangread.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 我的 → 找书墙: public requests with paging, follow refreshes the wall, 搜一搜 finds by name and follows. */
@RunWith(RobolectricTestRunner::class)
class FindWallJobTest {
    /**
     * TestServer.use() runs before every test, so the wall and its search talk to that server.
     */
    @Before
    fun setUp() { TestServer.use() }

    @Test
    fun wallPagesFollowsAndSearches() {
        val main = launchMain()
        main.openMine().findViewById<View>(R.id.llfindBookList).performClick()
        val wall = main.opened(FindBookActivity::class.java)
        val list = wall.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = list.adapter as FindBookListAdapter
        // The first page holds 10 rows, and load-more must add to that count.
        waitFor("the first page") { rows.itemCount == 10 }
        wall.findViewById<SmartRefreshLayout>(R.id.smartLayout).autoLoadMore()
        waitFor("the second page") { rows.itemCount > 10 }

        // The name is read before the follow so the test can check that the reload keeps the same
        // book at position 1.
        val name = rows.data[1].book_name
        tapRow(wall.row(list, 1).findViewById<TextView>(R.id.btnTv))
        // A follow reloads the wall from page one, so the count drops back from two pages to 10.
        // The wait needs both that count and the followed flag on row 1.
        waitFor("the wall to reload with the follow") { rows.itemCount == 10 && rows.data[1].is_sub }
        val button = wall.row(list, 1).findViewById<TextView>(R.id.btnTv)
        assertEquals(name, rows.data[1].book_name)
        assertEquals("已+1", button.text.toString())
        // A followed row's button shows 已+1 and cannot be tapped again.
        assertFalse(button.isEnabled)

        wall.findViewById<View>(R.id.tv_search).performClick()
        val search = wall.opened(SearchFindBookActivity::class.java)
        search.findViewById<EditText>(R.id.et_search).setText("雪夜")
        search.findViewById<View>(R.id.ivSearch).performClick()
        val found = search.findViewById<RecyclerView>(R.id.recyclerView)
        // Both the count text and the adapter must show one match before the row is laid out and
        // read.
        waitFor("the result") { search.findViewById<TextView>(R.id.tvCount).text == "1条" && found.adapter!!.itemCount == 1 }
        val row = search.row(found, 0)
        assertEquals("书名：雪夜行舟", row.findViewById<TextView>(R.id.tv_book_name).text.toString())
        tapRow(row.findViewById<TextView>(R.id.btnTv))
        // The follow repeats the search, so the new result's first row comes back followed.
        waitFor("the search to repeat with the follow") { (found.adapter as FindBookListAdapter).data[0].is_sub }
        assertEquals("已+1", search.row(found, 0).findViewById<TextView>(R.id.btnTv).text.toString())
    }
}
