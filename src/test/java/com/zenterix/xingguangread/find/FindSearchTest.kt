/*
 * Drives both search screens for find requests: the 找书 tab's search, which opens
 * SearchFindBookWenActivity, and the 找书墙 search in SearchFindBookActivity. Each test first runs
 * launchMain, then checks three things. An empty query only raises the 请输入搜索内容 toast. A match
 * shows a count and rows that can be followed. A query with no match puts a 发起求书 offer in tvEmpty,
 * and its single ClickableSpan opens WantFindActivity.
 */
package com.zenterix.xingguangread.find

import android.content.Intent
import android.text.Spanned
import com.zenterix.xingguangread.toastTexts
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.ui.findbook.activity.SearchFindBookActivity
import com.zenterix.xingguangread.ui.findbook.activity.SearchFindBookWenActivity
import com.zenterix.xingguangread.ui.findbook.activity.WantFindActivity
import com.zenterix.xingguangread.ui.findbook.adapter.FindBookWenListAdapter
import com.zenterix.xingguangread.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The search on the 找书 tab, and the search rules: blank text is refused, no match offers 发起求书. */
@RunWith(RobolectricTestRunner::class)
class FindSearchTest {
    /**
     * Every test runs against the server that TestServer.use() returns, and it is called before
     * launchMain.
     */
    @Before
    fun setUp() { TestServer.use() }

    @Test
    fun findTabSearchShowsCountRowsAndFollows() {
        val main = launchMain()
        val page = main.openTab(2)
        page.findViewById<View>(R.id.ivSearch).performClick()
        waitFor("the blank rule") { "请输入搜索内容" in toastTexts() }
        // A blank query is refused on the tab itself, so no result screen may have been started.
        assertNull(shadowOf(main).nextStartedActivity)

        page.findViewById<EditText>(R.id.et_search).setText("月背")
        // Lets 600 ms pass between typing and the search tap, as the wall test below also does.
        settle(600)
        page.findViewById<View>(R.id.ivSearch).performClick()
        val result = main.opened(SearchFindBookWenActivity::class.java)
        val list = result.findViewById<RecyclerView>(R.id.recyclerView)
        // tvCount shows the number of matches followed by 条, and this query must give exactly one.
        waitFor("the result") { result.findViewById<TextView>(R.id.tvCount).text == "1条" }
        assertEquals("书名：月背来信", result.row(list, 0).findViewById<TextView>(R.id.tvbookname).text.toString())
        tapRow(result.row(list, 0).findViewById<TextView>(R.id.button1))
        // Following from the result screen runs the search again, so the first row comes back with
        // is_sub set and its button reads 已+1.
        waitFor("the search to repeat with the follow") { (list.adapter as FindBookWenListAdapter).data[0].is_sub }
        assertEquals("已+1", result.row(list, 0).findViewById<TextView>(R.id.button1).text.toString())
    }

    @Test
    fun findTabSearchWithNoMatchOffersWantFind() {
        launchMain() // the splash and main screen cache the config this screen reads
        // The result screen is built directly with SEARCH_CONTENT in its intent, so the query
        // comes only from that extra and no typing is involved.
        val search = Robolectric.buildActivity(SearchFindBookWenActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), SearchFindBookWenActivity::class.java)
                .putExtra(SearchFindBookWenActivity.SEARCH_CONTENT, "无人求过的书")).setup().visible().get()
        // tvEmpty is looked up again on each call. The ?. in the wait below covers the time before
        // the view is there.
        fun empty() = search.window.decorView.findViewById<TextView>(R.id.tvEmpty)
        waitFor("the offer") { empty()?.text?.toString() == "没有找到相关求书，发起求书，找到后第一时间通知你" }
        (empty().text as Spanned).getSpans(0, empty().text.length, ClickableSpan::class.java).single().onClick(empty())
        // The offer text must hold exactly one ClickableSpan (single() throws otherwise). Calling
        // its onClick stands in for a tap on 发起求书.
        assertEquals(WantFindActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
    }

    @Test
    fun wallSearchRefusesBlankAndOffersWantFindOnNoMatch() {
        launchMain() // the splash and main screen cache the config this screen reads
        // The wall search is built on its own, so the first tap runs against an empty query field.
        val search = Robolectric.buildActivity(SearchFindBookActivity::class.java).setup().visible().get()
        search.findViewById<View>(R.id.ivSearch).performClick()
        waitFor("the blank rule") { "请输入搜索内容" in toastTexts() }

        search.findViewById<EditText>(R.id.et_search).setText("无人求过的书")
        settle(600)
        search.findViewById<View>(R.id.ivSearch).performClick()
        // 0条 in tvCount marks a finished search with no match; only then is tvEmpty checked for
        // the offer.
        waitFor("no match") { search.findViewById<TextView>(R.id.tvCount).text == "0条" }
        val empty = search.window.decorView.findViewById<TextView>(R.id.tvEmpty)
        assertEquals("没有找到相关求书，发起求书，找到后第一时间通知你", empty.text.toString())
        (empty.text as Spanned).getSpans(0, empty.text.length, ClickableSpan::class.java).single().onClick(empty)
        assertEquals(WantFindActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)
    }
}
