/*
 * Manages phone-number binding. smsSend asks the service to send a code to a number, and bind
 * submits the number together with that code. Each call posts its outcome to its own LiveData,
 * smsResult or bindResult, for the screen to observe.
 */
package com.zenterix.xingguangread.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.net.transformationParams
import com.zenterix.xingguangread.ui.findbook.model.BindTelResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class BindTelVM : BaseViewModel(){


    /**
     * 验证码
     */
    val smsResult = MutableLiveData<ResultState<Any>>()

    /**
     * 发送验证码
     */
    fun smsSend(mobile: String) {
        // The block runs inside request, which posts the service reply to smsResult. The mobile
        // number is the only field the body carries.
        request({
            val params = HashMap<String, Any>()
            params["mobile"] = mobile
            val body = params.transformationParams()
            service.smsSend(body)
        }, smsResult, false)
    }



    /**
     * 绑定成功的返回信息
     */
    val bindResult = MutableLiveData<ResultState<BindTelResult>>()

    /**
     * 绑定
     */
    fun bind(mobile: String, code:String) {
        // Both mobile and sms_code go into one body. Unlike smsSend, this call passes true and a
        // loading text to request.
        request({
            val params = HashMap<String, Any>()
            params["mobile"] = mobile
            params["sms_code"] = code
            val body = params.transformationParams()
            service.bindTel(body)
        }, bindResult, true, "正在提交信息...")
    }


}
