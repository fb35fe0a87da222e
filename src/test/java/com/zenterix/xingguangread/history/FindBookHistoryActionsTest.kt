/*
 * Tests row actions in FindBookHistoryNewActivity, using the helpers in FindBookHistoryJobTest's
 * companion. Setup runs startApp; each test then files requests with request and calls
 * server.resolveFindRequests so they leave 找书中. The screen is opened on a chosen tab through the
 * llstatus extra. One test urges and deletes a notice and a request, and checks that the confirm
 * dialog's negative button deletes nothing. The other takes a found book to the shelf and checks
 * that a request not found is refused.
 */
package com.zenterix.xingguangread.history

import android.content.DialogInterface
import com.zenterix.xingguangread.waitToast
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.history.FindBookHistoryJobTest.Companion.fragment
import com.zenterix.xingguangread.history.FindBookHistoryJobTest.Companion.latestDialog
import com.zenterix.xingguangread.history.FindBookHistoryJobTest.Companion.list
import com.zenterix.xingguangread.history.FindBookHistoryJobTest.Companion.request
import com.zenterix.xingguangread.history.FindBookHistoryJobTest.Companion.row
import com.zenterix.xingguangread.history.FindBookHistoryJobTest.Companion.started
import com.zenterix.xingguangread.history.FindBookHistoryJobTest.Companion.startApp
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.ui.findbook.activity.FindBookHistoryNewActivity
import com.zenterix.xingguangread.ui.findbook.fragment.FindBookFangFragment
import com.zenterix.xingguangread.ui.findbook.fragment.FindBookOverFragment
import com.zenterix.xingguangread.ui.findbook.fragment.FindBookUpdateFragment
import com.zenterix.xingguangread.ui.findbook.fragment.FindTabFragment
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.visibleTexts
import com.zenterix.xingguangread.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** My requests' actions: deleting a request or a notice (asked first), taking a found book to the shelf. */
@RunWith(RobolectricTestRunner::class)
class FindBookHistoryActionsTest {
    /**
     * Kept so each test can call resolveFindRequests on the same server TestServer.use() returned.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestServer.use()
        // startApp must finish before any request is sent, because request posts through
        // FindBookVM as the logged-in user.
        startApp()
    }

    /**
     * llstatus picks the tab the screen opens on. open(1) is 已找到, as the header and ViewPager2
     * checks below confirm.
     */
    private fun open(llstatus: Int) = Robolectric.buildActivity(FindBookHistoryNewActivity::class.java,
        Intent().putExtra("llstatus", llstatus)).setup().visible().get()

    @Test
    fun deleteAsksThenRemovesRequestAndNotice() {
        request("晚风与少年")
        request("灯塔守望者")
        // Both requests are resolved, and 灯塔守望者 is then urged so that it has a notice and a reply
        // that can be deleted.
        server.resolveFindRequests()
        val act = open(1) // 已找到, newest first
        val found = list(fragment<FindBookOverFragment>(act))
        // Urging the found request gives the 催更成功 toast and puts a notice on tab 2.
        row(found, "灯塔守望者").findViewById<View>(R.id.updateCaptomTv).performClick()
        waitToast("催更成功")
        act.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val notices = list(fragment<FindBookUpdateFragment>(act))
        row(notices, "《灯塔守望者》").findViewById<View>(R.id.tvdelete).performClick()
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Only the positive button deletes. The wait also needs 《晚风与少年》 still listed, so an
        // emptied list does not pass.
        waitToast("删除成功")
        waitFor("the notice to go") { visibleTexts(notices).let { t -> t.none { "《灯塔守望者》" in it } && t.any { "《晚风与少年》" in it } } }

        act.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val found2 = list(fragment<FindBookOverFragment>(act))
        // The urged row must show its reply before it is deleted. That way the final check can
        // tell that the reply did not carry over to the row that takes its place.
        waitFor("the urged row with its reply") { "已提醒作者尽快更新" in visibleTexts(row(found2, "灯塔守望者")) }
        row(found2, "灯塔守望者").findViewById<View>(R.id.tvdelete).performClick()
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // After the negative button the row stays. Time passes before the same row is tapped
        // again.
        settle(500)
        row(found2, "灯塔守望者").findViewById<View>(R.id.tvdelete).performClick()
        (latestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button this time removes the request from 已找到.
        waitFor("the request to go") { visibleTexts(found2).none { "灯塔守望者" in it } }
        // the row that takes its place shows no reply of the deleted one
        assertEquals(listOf("书名：晚风与少年"), visibleTexts(found2).filter { "书名" in it || "已提醒" in it })
    }

    @Test
    fun takeFoundBookToShelfOpensIt() {
        request("山海食记")
        request("书库里没有")
        server.resolveFindRequests()
        val act = open(1) // 已找到
        // With llstatus 1 the header reads 已找到 and the pager starts on page 1.
        assertEquals(listOf("返回", "已找到"), visibleTexts(act.findViewById(R.id.headView)))
        assertEquals(1, act.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
        val found = list(fragment<FindBookOverFragment>(act))
        row(found, "山海食记").findViewById<View>(R.id.tvUpdate).performClick()
        waitToast("提书成功")
        // The book taken to the shelf must open BookInfoActivity with book_id 5.
        assertEquals(5, started(act, BookInfoActivity::class.java).getIntExtra("book_id", 0))

        // a book not found cannot be taken: the server's refusal shows and nothing opens
        act.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        // The 找书中 page holds its own inner TabLayout, and its tab 1 is the not-found list shown by
        // FindBookFangFragment.
        fragment<FindTabFragment>(act).requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle(1100) // the lists ignore a row tap within 1 s of the last one
        row(list(fragment<FindBookFangFragment>(act)), "书库里没有").findViewById<View>(R.id.bt_to_read).performClick()
        waitToast("这本书还没有找到")
        // Passes when nothing starts or another screen starts; only a start of BookInfoActivity
        // fails it.
        assertNotEquals(BookInfoActivity::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
    }
}
