/*
 * Binds a phone through BindTelActivity while MainActivity runs. A varying number gets an SMS
 * code, and the send button turns into a countdown and stops taking clicks. A wrong code is
 * refused and the screen stays open, while the real code, read back from the server, binds the
 * number and finishes the activity. Resuming MainActivity makes 我的 read 修改绑定, and advancing the
 * looper 60 seconds ends the countdown.
 */
package com.zenterix.xingguangread.mine

import android.content.Intent
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.waitToast
import com.zenterix.xingguangread.ui.findbook.activity.BindTelActivity
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** BindTelActivity, started by its intent (nothing in the app opens it): SMS code (v2/sys/sms_send), countdown, bind (v2/sys/mobile_bind); 我的 then reads 修改绑定. */
@RunWith(RobolectricTestRunner::class)
class BindTelJobTest {
    @Test
    fun bindPhoneWithTheSmsCode() {
        val server = TestServer.use()
        val ctl = launchMain()
        val main = ctl.get()
        val mine = main.openMine()
        assertEquals("绑定手机", mine.mDatabind.tvBindMobile.text.toString())
        val bind = Robolectric.buildActivity(BindTelActivity::class.java, Intent(main, BindTelActivity::class.java)).setup().visible().get()
        val b = bind.mDatabind
        // nanoTime % 9000 plus 1000 gives four digits, so the number has 11 (for example
        // 13700004821) and varies between runs.
        val mobile = "1370000" + (1000 + System.nanoTime() % 9000)
        b.etTel.setText(mobile)
        b.tvSend.performClick()
        waitToast("发送成功")
        assertTrue(b.tvSend.text.toString(), b.tvSend.text.endsWith("s后重新获取"))
        assertFalse(b.tvSend.isClickable)

        val code = server.smsCode(mobile)!!
        // Picks a code that surely differs from the real one.
        b.etCode.setText(if (code == "000000") "111111" else "000000")
        b.tvConfirm.performClick()
        waitToast("验证码错误或已过期")
        assertFalse(bind.isFinishing)

        settle(500) // the confirm button takes one tap per 500 ms
        b.etCode.setText(code)
        b.tvConfirm.performClick()
        waitToast("绑定成功")
        assertTrue(bind.isFinishing)
        // Pause and resume make 我的 refresh its binding row.
        ctl.pause().resume()
        waitFor("the row to read 修改绑定") { mine.mDatabind.tvBindMobile.text == "修改绑定" }

        // Advances main-looper time by 60 seconds; b still belongs to the finished activity, whose
        // countdown is checked to have run out.
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals("重新获取", b.tvSend.text.toString())
        assertTrue(b.tvSend.isClickable)
        ctl.pause().stop().destroy()
    }
}
