/*
 * Tests the 我的 tab of the launched app against the test server. The first test checks the rows and
 * titles loaded from the server, the WeChat share sent from 绑定手机, the feedback dialog, the
 * daily-limit dialog, the switch and the web pages the rows open. Resuming is what shows the
 * message hint and the switch state stored by the server. The second test taps 赚现金 again and
 * again, playing each reward video, until the day's limit toast appears.
 */
package com.zenterix.xingguangread.mine

import android.view.View
import com.zenterix.xingguangread.toastTexts
import com.zenterix.xingguangread.waitToast
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.net.service
import kotlinx.coroutines.runBlocking
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.ui.main.activity.CommonWebActivity
import com.zenterix.xingguangread.visibleTexts
import com.zenterix.xingguangread.waitFor
import com.zenterix.xingguangread.weight.dialog.SuggestionsDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer

/** The 我的 tab against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MineJobTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() { server = TestServer.use() }

    @Test
    fun mineTabShowsTheUserAndOpensItsRows() {
        val ctl = launchMain()
        val main = ctl.get()
        val mine = main.openMine()
        val b = mine.mDatabind
        // Waits until both the counts and the share URL have arrived, since they come in
        // separately.
        waitFor("counts and share") { b.tvTodayCount.text == "(0/3)今日上限" && mine.shareUrl.isNotEmpty() }
        val texts = visibleTexts(b.root)
        // v2/user/info (no WeChat yet), /v2/zw/conf wode titles, in their rows
        assertTrue(texts.toString(), texts.containsAll(listOf("绑定手机", "赚现金", "书友群", "检查更新", "意见反馈", "说说你的想法", "打开找书小程序")))
        assertEquals(View.GONE, b.llOutLogin.visibility)
        assertTrue(mine.shareUrl, mine.shareUrl.startsWith(server.baseUrl()))
        // the unread notices: the badge on 我的, and the hint once the screen comes back
        assertTrue(main.findViewById<BottomNavigationView>(R.id.bnv).getBadge(R.id.bvn_me)!!.number > 0)

        // 绑定手机 shares the server's share page to WeChat
        val sent = mine.wechatRequests()
        b.rlBindMobile.performClick()
        waitToast("正在打开微信")
        // single() fails unless exactly one request was sent.
        val share = sent.single() as SendMessageToWX.Req
        // The expected share values come straight from the same service call.
        val info = runBlocking { service.userShare() }.data
        assertEquals(info.url, (share.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals(info.title, share.message.title)
        assertEquals(info.description, share.message.description)

        b.llSuggestions.performClick()
        val dialog = ShadowDialog.getLatestDialog() as SuggestionsDialog
        dialog.findViewById<EditText>(R.id.edittext).setText("希望多些武侠书")
        dialog.findViewById<View>(R.id.btnExtract).performClick()
        waitToast("提交成功")

        b.tvTodayCount.performClick()
        settle(200)
        // The dialog shows exactly these two texts.
        assertEquals(listOf("今日求书上限", "每天可免费求书3次，看视频可增加求书次数"),
            visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView))

        assertTrue(!b.switchBt.isChecked)
        // The click is made while the switch reports itself pressed, as a user's tap would.
        b.switchBt.isPressed = true
        b.switchBt.performClick()
        b.switchBt.isPressed = false
        settle(800)

        b.lltvproblem.performClick()
        var web = shadowOf(main).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, web.component!!.className)
        assertEquals("常见问题", web.getStringExtra("title"))
        assertEquals(server.baseUrl() + "page/faq", web.getStringExtra("url"))
        // Resuming re-reads the unread notices and the switch state from the server.
        ctl.pause().resume()
        waitFor("the message hint") { b.ivMessageHint.visibility == View.VISIBLE }
        assertTrue("the server keeps the switch on", b.switchBt.isChecked)

        b.rlBookFriendsGroup.performClick()
        web = shadowOf(main).nextStartedActivity
        assertEquals("书友圈", web.getStringExtra("title"))
        assertEquals(server.baseUrl() + "page/friends", web.getStringExtra("url"))
        ctl.pause().stop().destroy()
    }

    /** 赚现金: v2/zw/quota/check → the reward video → v2/user/ad type 3, until the day's limit answers with its tips. */
    @Test
    fun earnCashRewardsUntilTheDailyLimit() {
        val ctl = launchMain()
        val main = ctl.get()
        val mine = main.openMine()
        var rewards = 0
        // Each round resets the toasts, so that the limit message can only come from this tap; the
        // loop ends when no activity starts and that toast is present.
        while (true) {
            ShadowToast.reset()
            mine.mDatabind.rlCapToday.performClick()
            var ad: android.content.Intent? = null
            waitFor("the reward video or the limit") {
                ad = shadowOf(main).nextStartedActivity
                ad != null || "今日看视频次数已用完，明天再来吧" in toastTexts()
            }
            if (ad == null) break
            assertEquals(3, ad!!.getIntExtra("ad_type", 0))
            // Both extras are read with 0 as the default, so a missing extra fails the check.
            assertEquals(99, ad!!.getIntExtra("fromType", 0))
            // Running PortraitActivity with that intent completes the reward flow, which then
            // shows the count toast.
            Robolectric.buildActivity(PortraitActivity::class.java, ad).setup()
            waitToast("求书次数+1")
            settle(500) // one tap per 500 ms
            rewards++
            assertTrue("the limit never came", rewards <= 3)
        }
        assertTrue(rewards >= 1)
        // Once the limit is reached, no video activity is started.
        assertNull(shadowOf(main).nextStartedActivity)
        ctl.pause().stop().destroy()
    }
}
