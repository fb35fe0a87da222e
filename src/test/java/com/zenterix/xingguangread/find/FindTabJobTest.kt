package com.zenterix.xingguangread.find

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ui.main.adapter.FindBooksListAdapter
import com.zenterix.xingguangread.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The 找书 tab's hottest list, featured card, 最多/最新 lists with load-more, and 我也要. */
@RunWith(RobolectricTestRunner::class)
class FindTabJobTest {
    @Before
    fun setUp() { TestServer.use() }

    @Test
    fun listsLoadMoreAndFollow() {
        val main = launchMain()
        val page = main.openTab(2)
        val card = page.findViewById<View>(R.id.include)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        val hot = page.findViewById<RecyclerView>(R.id.recyclerView_hottest_today)
        waitFor("the featured card and both lists") { card.isShown && list.adapter!!.itemCount == 9 && hot.adapter!!.itemCount > 0 }
        assertEquals("TOP1", main.row(hot, 0).findViewById<TextView>(R.id._tv_no).text.toString())
        val cardName = card.findViewById<TextView>(R.id.tvBookName).text.toString()
        assertTrue(cardName, cardName.startsWith("书名："))

        // load-more appends page 2 under the 9 rows that page 1 left beside the card
        page.findViewById<SmartRefreshLayout>(R.id.smartLayout).autoLoadMore()
        waitFor("page 2") { list.adapter!!.itemCount > 9 }

        // 我也要 on the card: /v2/zw/sub, then the lists reload with the card followed
        val btn = card.findViewById<Button>(R.id.btnSub)
        btn.performClick()
        waitFor("the card to show the follow") { btn.text == "已+1" && !btn.isEnabled }

        // 我也要 on a row: the reloaded row shows it
        val adapter = list.adapter as FindBooksListAdapter
        val name = adapter.data[0].book_name
        tapRow(main.row(list, 0).findViewById<TextView>(R.id.tv_sub))
        waitFor("the row to show the follow") { adapter.data.any { it.book_name == name && it.is_sub } }
        val at = adapter.data.indexOfFirst { it.book_name == name }
        val sub = main.row(list, at).findViewById<TextView>(R.id.tv_sub)
        assertEquals("已+1", sub.text.toString())
        assertTrue(!sub.isEnabled)

        // 最新 reloads page 1 newest first: another request takes the card
        page.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        waitFor("the newest list") { card.findViewById<TextView>(R.id.tvBookName).text.toString() != cardName }
        assertEquals(9, list.adapter!!.itemCount)
    }
}
