/*
 * Wraps each server reply as a flag, a code, a message and a payload, and exposes them to
 * BaseResponse through the overridden getters.
 */
package com.zenterix.xingguangread.net.commond

import me.hgj.jetpackmvvm.network.BaseResponse

data class ApiResponse<T>(
    var success: Boolean,
    var code: Int,
    var msg: String,
    var data: T): BaseResponse<T>() {

    override fun isSucces(): Boolean {
        // Success depends only on code, so a reply with code 204 counts as failed.
        return  code == 200 //自定义请求成功的判断规则
    }

    override fun getResponseData(): T {
        return data
    }

    override fun getResponseCode(): Int {
        return code
    }

    override fun getResponseMsg(): String {
        return msg
    }
}
