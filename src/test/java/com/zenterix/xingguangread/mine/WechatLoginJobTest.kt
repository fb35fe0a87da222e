/*
 * Links and unlinks a WeChat account from 我的. Tapping the user id asks WeChat for an auth code.
 * The test then builds WeChat's auth reply itself and sends it through the SDK's own message
 * channel, which starts WXEntryActivity. After that activity runs, 我的 shows the linked account,
 * and the preferences hold the server's user id and the shown WeChat id. 退出登录 then brings back the
 * original user id and hides the linked rows.
 */
package com.zenterix.xingguangread.mine

import android.content.Context
import android.os.Bundle
import android.view.View
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.net.service
import kotlinx.coroutines.runBlocking
import com.zenterix.xingguangread.waitFor
import com.zenterix.xingguangread.wxapi.WXEntryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WeChat login from 我的: WeChat's auth reply at .wxapi.WXEntryActivity → v2/user/wx_login; then 退出登录 → v2/user/wx_logout. */
@RunWith(RobolectricTestRunner::class)
class WechatLoginJobTest {
    @Before
    fun setUp() { TestServer.use() }

    @Test
    fun wechatLoginLinksTheAccountAndLogoutUnlinksIt() {
        val ctl = launchMain()
        val mine = ctl.get().openMine()
        val b = mine.mDatabind
        // Kept so that it can be compared with the id shown after logout.
        val id = b.tvUserId.text.toString()
        b.tvUserId.performClick() // asks WeChat (not installed here) for an auth code

        // WeChat's reply, sent the way WeChat sends it, through the SDK's own channel
        val app = RuntimeEnvironment.getApplication()
        val reply = Bundle()
        // nanoTime makes the open id and the code differ on each run.
        val openId = "o-" + System.nanoTime()
        SendAuth.Resp().apply { code = "code-" + System.nanoTime(); state = "wechat_login"; errCode = BaseResp.ErrCode.ERR_OK
            this.openId = openId }.toBundle(reply)
        // The token key marks the bundle as a message, the form in which WeChat delivers replies.
        reply.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
        // The SDK channel starts an activity in the target package; Robolectric records it instead
        // of running it.
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; content = "weixin://sendresp"; bundle = reply })
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(WXEntryActivity::class.java.name, intent.component!!.className)
        // The entry activity is run by hand with the recorded intent.
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()

        waitFor("the linked account") { b.wecharIdTv.visibility == View.VISIBLE }
        assertTrue(b.wecharIdTv.text.startsWith("wx_"))
        assertTrue(b.tvUserName.text.startsWith("微信用户"))
        assertEquals(View.GONE, b.tvUserId.visibility)
        assertEquals(View.VISIBLE, b.llOutLogin.visibility)
        // the open id from WeChat's reply goes with later shares; the server's ids are kept
        assertEquals(openId, mine.userOpenId)
        val prefs = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        // "mid" holds the server's user id, and "openid" holds the shown wx_ id, not the open id
        // that WeChat returned.
        assertEquals(runBlocking { service.userInfo() }.data.user_id.toString(), prefs.getString("mid", null))
        assertEquals(b.wecharIdTv.text.toString(), prefs.getString("openid", null))

        b.llOutLogin.performClick()
        waitFor("the account shown unlinked") { b.tvUserId.visibility == View.VISIBLE }
        // Unlinking brings back the exact id shown before login.
        assertEquals(id, b.tvUserId.text.toString())
        assertEquals(View.GONE, b.llOutLogin.visibility)
        assertEquals(View.GONE, b.wecharIdTv.visibility)
        ctl.pause().stop().destroy()
    }
}
