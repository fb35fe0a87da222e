/*
 * Checks on BindTelActivity alone that a 10-digit phone is refused before any SMS is sent, and
 * that a 5-digit code is refused before binding.
 */
package com.zenterix.xingguangread.mine

import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.waitToast
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.ui.findbook.activity.BindTelActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Phone binding rules: the phone must have 11 digits and the code 6 before anything is sent. */
@RunWith(RobolectricTestRunner::class)
class BindTelRulesTest {
    @Test
    fun shortPhoneOrCodeIsRefusedOnTheScreen() {
        val server = TestServer.use()
        val b = Robolectric.buildActivity(BindTelActivity::class.java).setup().visible().get().mDatabind
        b.etTel.setText("1370000123")
        b.tvSend.performClick()
        waitToast("请输入正确的手机号")
        settle(500)
        // The server recorded no code for that number, and the send label never became a
        // countdown.
        assertNull(server.smsCode("1370000123"))
        assertEquals("获取验证码", b.tvSend.text.toString())

        b.etTel.setText("13700001234")
        // Valid 11-digit phone, but only 5 code digits.
        b.etCode.setText("12345")
        b.tvConfirm.performClick()
        waitToast("请输入短信验证码")
    }
}
