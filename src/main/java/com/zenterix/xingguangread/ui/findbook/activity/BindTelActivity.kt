/*
 * Binds a phone number in two steps. The send button checks the typed number and asks BindTelVM to
 * send an SMS code. The confirm button checks both the number and the code before calling bind.
 * Results arrive through smsResult and bindResult, which are observed in createObserver. A
 * successful send starts the countdown on the send button, and a successful bind shows the
 * returned tips message and closes the screen. The countdown helper exists only from initView
 * until onDestroy.
 */
package com.zenterix.xingguangread.ui.findbook.activity

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityBindTelBinding
import com.zenterix.xingguangread.ui.main.viewmodel.BindTelVM
import com.zenterix.xingguangread.util.CountDownTimeUtil
import com.zenterix.xingguangread.util.OnMultiClickListener
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil

class BindTelActivity : BaseActivity<BindTelVM, ActivityBindTelBinding>() {
    /**
     * Built around the send button in initView and cancelled in onDestroy; it is nullable because
     * it is not set until initView runs.
     */
    var mCountDownTimeUtil: CountDownTimeUtil? = null
    private val vm: BindTelVM by viewModels()
    override fun layoutId(): Int {
        return R.layout.activity_bind_tel
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(ImmersionBar.with(this)) {
            setFitsSystemWindows()
            statusBarColor(R.color.colorPrimary)
            statusBarDarkFont(false)
            init()
        }
        mCountDownTimeUtil = CountDownTimeUtil(mDatabind.tvSend)
        initHeadView()
        initEvent()
    }

    override fun createObserver() {
        //发送验证码
        vm.smsResult.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtil.showShort(this,"发送成功")
                // The countdown starts only once the send request succeeds, so a failed request
                // never starts it.
                mCountDownTimeUtil?.runTimer()
            }, {ToastUtil.showShort(this, it.errorMsg)})
        }
        //绑定手机号结果
        vm.bindResult.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtil.showShort(this,it.tips_msg)
                finish()
            }, {ToastUtil.showShort(this, it.errorMsg)})
        }
    }

    override fun onDestroy() {
        if (mCountDownTimeUtil != null) {
            // Stops the countdown before teardown so it does not keep running after the screen is
            // gone.
            mCountDownTimeUtil!!.cancel()
        }
        super.onDestroy()
    }
    private fun initEvent() {
        //发送验证码
        mDatabind.tvSend.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Only the length is checked, so any 11-character entry such as "12345678901" is
                // sent, while 10 or 12 characters show the invalid-number toast.
                if (mDatabind.etTel.text.length!=11){
                    ToastUtil.showShort(this@BindTelActivity,"请输入正确的手机号")
                }else{
                    vm.smsSend(mDatabind.etTel.text.toString())
                }
            }
        })
        //确认绑定
        mDatabind.tvConfirm.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                if (mDatabind.etTel.text.length!=11){
                    ToastUtil.showShort(this@BindTelActivity,"请输入正确的手机号")
                    return
                }
                // The code must be exactly 6 characters; a 5- or 7-character entry stops here and
                // bind is never called.
                if (mDatabind.etCode.text.length!=6){
                    ToastUtil.showShort(this@BindTelActivity,"请输入短信验证码")
                    return
                }
                vm.bind(mDatabind.etTel.text.toString(),mDatabind.etCode.text.toString())
            }
        })

    }

    /**
     *  初始化title
     */
    private fun initHeadView() {
        val headView = mDatabind.headView
        headView.setTitle("绑定手机号")
        headView.setTitleTextColor(R.color.white)
        headView.setBackBtnTint(headView.resources.getColor(R.color.white))//设置返回按钮颜色
        headView.setHeadViewBackgroundRes(R.color.colorPrimary)
        headView.setBackVisible(true) {
            finish()
        }

    }
}
