/*
 * Checks the daily find-request quota from two places, the 找书 tab list and the 找书墙 search. Each
 * test launches the app with launchMain and follows three rows with tapRow, waiting each time for
 * the reloaded data to show the follow, and then tries a fourth. On the tab, the limit dialog's
 * button opens PortraitActivity, and the fourth follow goes through only after the 求书次数+1 toast.
 * On the wall, the fourth follow is made from SearchFindBookActivity, and only the limit dialog's
 * texts are checked.
 */
package com.zenterix.xingguangread.find

import android.view.View
import com.zenterix.xingguangread.toastTexts
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.ui.findbook.activity.FindBookActivity
import com.zenterix.xingguangread.ui.findbook.activity.SearchFindBookActivity
import com.zenterix.xingguangread.ui.findbook.adapter.FindBookListAdapter
import com.zenterix.xingguangread.ui.main.adapter.FindBooksListAdapter
import com.zenterix.xingguangread.visibleTexts
import com.zenterix.xingguangread.waitFor
import com.zenterix.xingguangread.weight.UpViewDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The daily quota (3 a day): past it the server answers 808; the 找书 tab offers a reward video for one more. */
@RunWith(RobolectricTestRunner::class)
class FindQuotaTest {
    /**
     * TestServer.use() is called before every test, so launchMain and every request below go to
     * that server.
     */
    @Before
    fun setUp() { TestServer.use() }

    @Test
    fun findTabPastQuotaRewardVideoGivesOneMore() {
        val main = launchMain()
        val page = main.openTab(2)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = list.adapter as FindBooksListAdapter
        // The tab list must hold 9 rows before any row is read or tapped.
        waitFor("the list") { rows.itemCount == 9 }
        // Finds the first row whose is_sub is false, taps its follow button and returns that row's
        // book_name. Callers match rows by name because a reload can move the row to another
        // position.
        fun follow(): String {
            val at = rows.data.indexOfFirst { !it.is_sub }
            tapRow(main.row(list, at).findViewById<TextView>(R.id.tv_sub))
            return rows.data[at].book_name
        }
        // Three follows use up the quota of 3. Each one waits until the data shows that book
        // followed, so the next follow() picks a different row.
        repeat(3) {
            val name = follow()
            waitFor("follow ${it + 1}") { rows.data.any { r -> r.book_name == name && r.is_sub } }
        }
        // The fourth follow is over the quota, so UpViewDialog opens instead. The name is kept so
        // the follow can be checked after the reward.
        val fourth = follow()
        waitFor("the limit dialog") { (ShadowDialog.getLatestDialog() as? UpViewDialog)?.isShowing == true }
        // bookViewCommitTv is the dialog button that leads to the reward video.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.bookViewCommitTv).performClick()
        val video = main.opened(PortraitActivity::class.java)
        // The video screen must be opened with ad_type 3. The 0 here is only the default returned
        // when the extra is missing.
        assertEquals(3, video.intent.getIntExtra("ad_type", 0))
        waitFor("the reward") { "求书次数+1" in toastTexts() }

        // With one extra request granted, the same kind of follow now succeeds for the fourth
        // book.
        follow()
        waitFor("the fourth follow") { rows.data.any { it.book_name == fourth && it.is_sub } }
    }

    @Test
    fun wallSearchPastQuotaShowsTheLimitDialog() {
        val main = launchMain()
        main.openMine().findViewById<View>(R.id.llfindBookList).performClick()
        val wall = main.opened(FindBookActivity::class.java)
        val list = wall.findViewById<RecyclerView>(R.id.recyclerView)
        val rows = list.adapter as FindBookListAdapter
        // The wall's first page must hold 10 rows.
        waitFor("the wall") { rows.itemCount == 10 }
        // Three follows on the wall use up the quota, so the next follow, made from the search
        // screen, is the fourth.
        for (i in 0 until 3) {
            val name = rows.data[i].book_name
            tapRow(wall.row(list, i).findViewById<TextView>(R.id.btnTv))
            waitFor("follow ${i + 1}") { rows.data.any { it.book_name == name && it.is_sub } }
        }
        // Index 5 lies past the three rows followed above, so following this book is a new
        // request.
        val target = rows.data[5].book_name
        wall.findViewById<View>(R.id.tv_search).performClick()
        val search = wall.opened(SearchFindBookActivity::class.java)
        search.findViewById<EditText>(R.id.et_search).setText(target)
        search.findViewById<View>(R.id.ivSearch).performClick()
        val found = search.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the result") { (found.adapter as FindBookListAdapter).data.isNotEmpty() }
        tapRow(search.row(found, 0).findViewById<TextView>(R.id.btnTv))
        // Only the dialog's texts are checked here, so any showing dialog is accepted without a
        // cast.
        waitFor("the limit dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val texts = visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("上限提示", "今日求书次数已用完，看视频可增加次数")))
    }
}
