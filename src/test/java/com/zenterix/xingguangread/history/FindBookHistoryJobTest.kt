/*
 * Takes two requests of the test user through the tabs of FindBookHistoryNewActivity: 找书中, then
 * 已找到 or 未找到 after resolveFindRequests, then the notices on 已更新. 再次找文 then sends the not-found
 * request back to 找书中, and the test ends on the counts in FindBookHistoryActivity. The companion
 * holds helpers that both history test classes import. startApp caches login and config, and
 * request files a request through FindBookVM. fragment, list, row, latestDialog and started each
 * poll with waitFor until their target exists, so no list or dialog is read before it loads. Rows
 * are matched by visible text, not position, because lists reload.
 */
package com.zenterix.xingguangread.history

import android.Manifest
import com.zenterix.xingguangread.waitToast
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ui.findbook.activity.FindBookHistoryActivity
import com.zenterix.xingguangread.ui.findbook.activity.FindBookHistoryNewActivity
import com.zenterix.xingguangread.ui.findbook.fragment.FindBookFangFragment
import com.zenterix.xingguangread.ui.findbook.fragment.FindBookOverFragment
import com.zenterix.xingguangread.ui.findbook.fragment.FindBookUpdateFragment
import com.zenterix.xingguangread.ui.findbook.fragment.FindBookingFragment
import com.zenterix.xingguangread.ui.findbook.fragment.FindTabFragment
import com.zenterix.xingguangread.ui.findbook.viewmodel.FindBookVM
import com.zenterix.xingguangread.ui.main.activity.CommonWebActivity
import com.zenterix.xingguangread.ui.main.activity.WelcomeActivity
import com.zenterix.xingguangread.ui.main.fragment.MineFragment
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.visibleTexts
import com.zenterix.xingguangread.waitFor
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** My requests move from in progress to found / not found, and each row action reaches the server. */
@RunWith(RobolectricTestRunner::class)
class FindBookHistoryJobTest {
    /**
     * Kept so the test can call resolveFindRequests on the server TestServer.use() returned.
     */
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = TestServer.use()
        // startApp runs after the server is chosen, so the splash's login and config calls reach
        // it.
        startApp()
    }

    @Test
    fun myRequestsMoveThroughTheLists() {
        request("青石巷的猫")
        request("无人知晓的书")
        // 我的 → 找书中 row
        val mine = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        mine.supportFragmentManager.beginTransaction().add(android.R.id.content, MineFragment()).commitNow()
        mine.findViewById<View>(R.id.llzwz).performClick()
        val opened = shadowOf(mine).nextStartedActivity
        // The 找书中 entry opens the history screen with llstatus 0, and the same intent is used to
        // build that screen.
        assertEquals(0, opened.getIntExtra("llstatus", -1))
        val act = Robolectric.buildActivity(FindBookHistoryNewActivity::class.java, opened).setup().visible().get()
        val going = list(fragment<FindBookingFragment>(act))
        // Both new requests must show under 找书中; row keeps waiting until each one is present.
        row(going, "青石巷的猫")
        row(going, "无人知晓的书")

        // After this call, 青石巷的猫 is expected under 已找到 and 无人知晓的书 under 未找到, as the tabs below
        // check.
        server.resolveFindRequests()
        act.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val found = list(fragment<FindBookOverFragment>(act))
        // Each action on a found row must reach the server and show its toast: 催更 here, feedback
        // on tvTime next, then the quick review through a dialog.
        row(found, "青石巷的猫").findViewById<View>(R.id.updateCaptomTv).performClick()
        waitToast("催更成功")
        row(found, "青石巷的猫").findViewById<View>(R.id.tvTime).performClick()
        waitToast("反馈成功，我们会尽快处理")
        row(found, "青石巷的猫").findViewById<View>(R.id.btnTv).performClick() // 快捷催审
        latestDialog().findViewById<View>(R.id.bookViewFastCommitTv).performClick()
        waitToast("提交成功")

        // 已更新: the server's notices for both outcomes
        act.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        val notices = list(fragment<FindBookUpdateFragment>(act))
        // Notices are matched by text. The 求书已找到 notice opens BookInfoActivity, and the 求书结果
        // notice opens a CommonWebActivity whose url ends in /page/faq.
        row(notices, "求书已找到").findViewById<View>(R.id.tv_role_info).performClick()
        assertEquals(2, started(act, BookInfoActivity::class.java).getIntExtra("book_id", 0))
        row(notices, "求书结果").findViewById<View>(R.id.tv_role_info).performClick()
        assertTrue(started(act, CommonWebActivity::class.java).getStringExtra("url")!!.endsWith("/page/faq"))
        // 阅读 on a notice sends the notice's id: its book goes to the shelf and opens
        settle(1100) // one row tap each second
        row(notices, "求书已找到").findViewById<View>(R.id.tv_yuedu).performClick()
        waitToast("提书成功")
        assertEquals(2, started(act, BookInfoActivity::class.java).getIntExtra("book_id", 0))

        // back on 已找到 the list reloads: after the quick reply the row opens the found book
        act.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val found2 = list(fragment<FindBookOverFragment>(act))
        // The reloaded row must show 查看书籍 before btnTv is tapped again; after the quick reply,
        // that tap opens the book instead of the review dialog.
        waitFor("查看书籍") { visibleTexts(row(found2, "青石巷的猫")).contains("查看书籍") }
        row(found2, "青石巷的猫").findViewById<View>(R.id.btnTv).performClick()
        assertEquals(2, started(act, BookInfoActivity::class.java).getIntExtra("book_id", 0))

        // 找书中 → 未找到: feedback, then 再次找文 puts the request back in progress
        act.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        // 找书中 hosts an inner FindTabFragment with its own TabLayout: tab 0 is in progress and tab
        // 1 is 未找到.
        val tabs = fragment<FindTabFragment>(act).requireView().findViewById<TabLayout>(R.id.tabLayout)
        tabs.getTabAt(1)!!.select()
        val notFound = list(fragment<FindBookFangFragment>(act))
        row(notFound, "无人知晓的书").findViewById<View>(R.id.tvTime).performClick()
        waitToast("找文反馈已经成功")
        row(notFound, "无人知晓的书").findViewById<View>(R.id.btnTv).performClick()
        // With the row gone, the list keeps a single child, the 暂无数据 empty view.
        waitFor("the row to leave 未找到") { notFound.childCount == 1 && visibleTexts(notFound).contains("暂无数据") }
        tabs.getTabAt(0)!!.select()
        // Only the request sent again may come back under 找书中; the found one must not.
        waitFor("找书中 to hold only the request found again") {
            visibleTexts(list(fragment<FindBookingFragment>(act))).let { t -> t.any { "无人知晓的书" in it } && t.none { "青石巷的猫" in it } }
        }

        // 找书纪录: two tabs with the server's counts
        val history = Robolectric.buildActivity(FindBookHistoryActivity::class.java).setup().visible().get()
        // The second history screen's tab titles carry the server's counts, one in each state
        // after the steps above.
        waitFor("the counts") { visibleTexts(history.findViewById(R.id.tabLayout)) == listOf("找书中(1)", "已找到(1)") }
    }

    /**
     * Helpers imported by FindBookHistoryActionsTest as well; apart from all and list, each one
     * polls with waitFor instead of reading views at once.
     */
    companion object {
        /** The splash as the app runs it, up to the point where login and config are cached. */
        fun startApp() {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
            // The splash activity is not kept. Only its effects are waited for: a cached sys ad
            // config and a logged-in state in CacheUtil.
            Robolectric.buildActivity(WelcomeActivity::class.java).setup()
            waitFor("login and config") { CacheUtil.getSysAd() != null && CacheUtil.isLogin() }
        }

        /** A request of this user, sent as the want-find form sends it. */
        fun request(name: String) {
            // A new FindBookVM is made for each request, and the wait lasts until its
            // bhSaveResultNew holds ResultState.Success.
            val vm = FindBookVM()
            // Only the book name varies; every other argument is the same for each request this
            // helper sends.
            vm.getBhSaveNew(name, "", "", "线索", "1", 0)
            waitFor("request $name") { vm.bhSaveResultNew.value is ResultState.Success }
        }

        /**
         * Flattens a FragmentManager depth-first, listing each fragment and then all of its child
         * fragments, so fragments nested inside pages are found as well.
         */
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

        /**
         * Returns the first fragment of type T that already has a view, polling until one exists
         * because a tab's fragment may not be created yet.
         */
        inline fun <reified T : Fragment> fragment(act: FragmentActivity): T {
            var f: T? = null
            waitFor("${T::class.simpleName}") { f = all(act.supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }; f != null }
            return f!!
        }

        /**
         * The history lists use the lower-case id recyclerview, unlike the find screens'
         * recyclerView.
         */
        fun list(f: Fragment): RecyclerView = f.requireView().findViewById(R.id.recyclerview)

        /**
         * Searches only the RecyclerView's attached children, so a row laid out off screen or not
         * yet bound is not found, and the wait goes on.
         */
        fun row(rv: RecyclerView, text: String): View {
            var v: View? = null
            waitFor("a row with $text") {
                v = (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { r -> visibleTexts(r).any { it.contains(text) } }
                v != null
            }
            return v!!
        }

        /**
         * Waits until ShadowDialog's latest dialog is showing, so a dialog that was already
         * dismissed is not returned.
         */
        fun latestDialog(): android.app.Dialog {
            var d: android.app.Dialog? = null
            waitFor("a dialog") { d = org.robolectric.shadows.ShadowDialog.getLatestDialog(); d?.isShowing == true }
            return d!!
        }

        /**
         * nextStartedActivity takes each intent off Robolectric's queue, so intents for other
         * screens seen while polling are dropped until one for cls arrives.
         */
        fun started(act: android.app.Activity, cls: Class<*>): Intent {
            var i: Intent? = null
            waitFor("${cls.simpleName} to start") { i = shadowOf(act).nextStartedActivity; i?.component?.className == cls.name }
            return i!!
        }
    }
}
