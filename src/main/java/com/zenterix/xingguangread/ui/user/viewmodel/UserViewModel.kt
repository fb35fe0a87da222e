/*
 * Each public method starts one call through the request helper and hands it the LiveData field
 * that receives that call's ResultState. Every method returns Unit, so the UI gets results by
 * observing these fields. Methods share no state beyond their own result field and need no call
 * order. Only suggest and wechatLogin pass isShowDialog as true. Calls that send data build a
 * HashMap and pass it through transformationParams before it reaches the service.
 */
package com.zenterix.xingguangread.ui.user.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.net.transformationParams
import com.zenterix.xingguangread.ui.findbook.model.FindMessageResponse
import com.zenterix.xingguangread.ui.main.model.AdvertSaveResult
import com.zenterix.xingguangread.ui.main.model.FindNoticeResponse
import com.zenterix.xingguangread.ui.main.model.UpdateResponse
import com.zenterix.xingguangread.ui.main.model.WechatLoginInfoResponse
import com.zenterix.xingguangread.ui.main.model.ZwCfg
import com.zenterix.xingguangread.ui.main.model.xcxSwitchResponse
import com.zenterix.xingguangread.ui.user.model.HtmlResponse
import com.zenterix.xingguangread.ui.user.model.LoginResponse
import com.zenterix.xingguangread.ui.user.model.UserInfo
import com.zenterix.xingguangread.ui.user.model.UserShareInfo
import com.zenterix.xingguangread.ui.user.model.UserUpLimitResponse

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 描述　: 我的
 */

class UserViewModel : BaseViewModel() {

    /**
     * Each field is a var set to a fresh, empty MutableLiveData. An observer registered before a
     * field is reassigned keeps watching the old instance. Fields of the same type stay separate:
     * userLogoutResult and userResult both carry UserInfo, but a logout result never reaches
     * userResult observers.
     */
    var suggestResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var loginResult: MutableLiveData<ResultState<LoginResponse>> = MutableLiveData()
    var userResult: MutableLiveData<ResultState<UserInfo>> = MutableLiveData()
    var userLogoutResult: MutableLiveData<ResultState<UserInfo>> = MutableLiveData()
    var userShareResult: MutableLiveData<ResultState<UserShareInfo>> = MutableLiveData()
    var wechatLoginInfoResult: MutableLiveData<ResultState<WechatLoginInfoResponse>> = MutableLiveData()
    var messageUpdateResult: MutableLiveData<ResultState<Any>> = MutableLiveData()
    var findMessageResultNew:  MutableLiveData<ResultState<FindMessageResponse>> = MutableLiveData()
    var findNoticeResultNew:  MutableLiveData<ResultState<FindNoticeResponse>> = MutableLiveData()

    var advertSaveResult: MutableLiveData<ResultState<AdvertSaveResult>> = MutableLiveData()
    var bookGroupResult: MutableLiveData<ResultState<HtmlResponse>> = MutableLiveData()
    var updateResultNew: MutableLiveData<ResultState<UpdateResponse>> = MutableLiveData()
    var userUpLimitResult: MutableLiveData<ResultState<UserUpLimitResponse>> = MutableLiveData()
    var xcxStateResult: MutableLiveData<ResultState<xcxSwitchResponse>> = MutableLiveData()
    var xcxSetStateResult: MutableLiveData<ResultState<xcxSwitchResponse>> = MutableLiveData()
    var wodeConfigResult: MutableLiveData<ResultState<ZwCfg>> = MutableLiveData()

    /**
     * content is sent unchanged under the key "content". An empty string is not rejected here.
     */
    fun suggest(content:String) {
        request({
            service.suggest(transformationParams(hashMapOf(
                "content" to content,
            )))
        }, suggestResult, isShowDialog = true,loadingMessage = "正在提交数据...")
    }

    /**
     * The argument is named content but goes out under the key "code", the only parameter this
     * call sends.
     */
    fun wechatLogin(content:String) {
        request({
            service.wechatLogin(transformationParams(hashMapOf(
                "code" to content,
            )))
        }, wechatLoginInfoResult, isShowDialog = true,loadingMessage = "正在提交数据...")
    }

    /**
     * Sends no parameters of its own. The answer goes only to userResult, and other fields are not
     * updated.
     */
    fun getUserInfo() {
        request({
            service.userInfo()
        }, userResult, isShowDialog = false,loadingMessage = "正在登录中...")
    }

    fun wechatLogout() {
        request({
            service.wx_logout()
        }, userLogoutResult, isShowDialog = false,loadingMessage = "正在登录中...")
    }

    fun getUserShare() {
        request({
            service.userShare()
        }, userShareResult, isShowDialog = false,loadingMessage = "正在登录中...")
    }

    /**
     * No loadingMessage is given here, so request falls back to its own default for this call and
     * for the other calls that omit it.
     */
    fun msgUpdate() {
        request({
            service.msgUpdate()
        }, messageUpdateResult, isShowDialog = false)
    }

    fun getFindMessageNew() {
        request({
            service.userCountNew()
        }, findMessageResultNew, isShowDialog = false)
    }

    fun getFindNewInfo() {
        request({
            service.found_notice()
        }, findNoticeResultNew, isShowDialog = false)
    }

    /**
     * The read result lands in xcxStateResult. That field is kept apart from the one
     * set_xcx_switch fills, although both carry xcxSwitchResponse.
     */
    fun get_xcx_switch() {
        request({
            service.get_xcx_switch()
        }, xcxStateResult, isShowDialog = false)
    }
    /**
     * No value is sent, so the state to set is not chosen by this method. Its answer lands in
     * xcxSetStateResult, so observers of xcxStateResult are not notified and need get_xcx_switch
     * called again to see the change.
     */
    fun set_xcx_switch() {
        request({
            service.set_xcx_switch()
        }, xcxSetStateResult, isShowDialog = false)
    }


    /**
     * The three Longs are sent as given, under keys matching their parameter names. Nothing here
     * checks that end_time is not before start_time or that duration matches their difference.
     */
    fun advertSave( start_time:Long, end_time:Long, duration:Long) {
        request({
            service.advertSave(transformationParams(hashMapOf(
                "start_time" to start_time,
                "end_time" to end_time,
                "duration" to duration,
            )))
        }, advertSaveResult, isShowDialog = false)
    }

    fun bookGroup() {
        request({
            service.bookGroup()
        }, bookGroupResult, isShowDialog = false,loadingMessage = "正在获取书友群信息")
    }

    fun checkUpdate() {
        request({
            service.checkUpdate()
        }, updateResultNew, isShowDialog = false)
    }

    /**
     * The answer arrives as a UserUpLimitResponse in userUpLimitResult. Nothing is sent with the
     * call.
     */
    fun quotaCheck() {
        request({
            service.quotaCheck()
        }, userUpLimitResult, isShowDialog = false,loadingMessage = "正在获取书友群信息")
    }

    /** The config of the mine page ("wode" of /v2/zw/conf). */
    fun getWodeConfig() {
        request({ service.zwcfg() }, wodeConfigResult, isShowDialog = false)
    }



}
