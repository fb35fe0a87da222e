/*
 * Issues the main screen's network calls and exposes each outcome as observable state. Every
 * public method hands a suspend block to the request helper, which runs it and posts a ResultState
 * for the response to the LiveData passed alongside it, so the screen observes that field and then
 * calls the method. Methods with parameters first fill a HashMap and turn it into the request body
 * with transformationParams, while the others call the service with no arguments. Login also reads
 * and writes the cached device UUID, so the first login on a device with no cached UUID stores the
 * identifier that later logins send.
 */
package com.zenterix.xingguangread.ui.main.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zenterix.xingguangread.base.App
import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.net.transformationParams
import com.zenterix.xingguangread.ui.findbook.model.ToastResponse
import com.zenterix.xingguangread.ui.main.model.AdSwitch
import com.zenterix.xingguangread.ui.main.model.FirstBookResponse
import com.zenterix.xingguangread.ui.main.model.SysConfigResponse
import com.zenterix.xingguangread.ui.main.model.SystemAdResponse
import com.zenterix.xingguangread.ui.main.model.ZwCfg
import com.zenterix.xingguangread.ui.user.model.LoginResponse
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.DeviceUtil
import com.zenterix.xingguangread.util.UniqueIDUtils
import com.meituan.android.walle.WalleChannelReader
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.state.ResultState

class MainActivityVM : BaseViewModel() {

    val configResult = MutableLiveData<ResultState<SysConfigResponse>>()

    val zwCfgResult = MutableLiveData<ResultState<ZwCfg>>()

    val sysConfigAd = MutableLiveData<ResultState<SystemAdResponse>>()

    val msgCountResult = MutableLiveData<ResultState<Int>>()

    val upAdResult = MutableLiveData<ResultState<ToastResponse>>()

    val loginResult = MutableLiveData<ResultState<LoginResponse>>()

    val adSwitcherResult = MutableLiveData<ResultState<AdSwitch>>()

    var bookExtResult = MutableLiveData<ResultState<FirstBookResponse>>()


    fun login() {
        request({
            val map = HashMap<String, Any>()

            var userName: String? = null
            // A cached user ID is used when present; when it is empty, the name is the "user_name"
            // value that WalleChannelReader reads from the APK channel info, which may be null.
            if (TextUtils.isEmpty(CacheUtil.getUserID()))
                userName = WalleChannelReader.get(App.instance.applicationContext, "user_name")
            else userName = CacheUtil.getUserID()

             var uuid : String ?= null
            // A UUID is generated only when the cache holds none, and it is saved at once, so
            // repeated logins send the same value.
            if (TextUtils.isEmpty(CacheUtil.getUUID())) {

                uuid = UniqueIDUtils
                    .getUniqueID(App.instance.applicationContext)
                CacheUtil.settUUID(uuid)
                ("生成UUID："+uuid).loge()
            } else {
                uuid= CacheUtil.getUUID()
                ("mmkv中获取UUID："+uuid).loge()

            }
            map["uuid"] = uuid
            // Falls back to an empty string when neither the cache nor the channel info yields a
            // name.
            map["user_name"] = userName ?: ""
            map["version"] = DeviceUtil.getVersionName(App.instance.applicationContext)
            val body = map.transformationParams()
            service.login(body)
        }, loginResult, false)
    }

    /**
     * Sends page as the request's "page" field, and the reply lands in adSwitcherResult.
     */
    fun getAdSwitcher(page: Int) {
        request({
            val map = HashMap<String, Any>()
            map["page"] = page
            val body = map.transformationParams()
            service.adSwitch(body)
        }, adSwitcherResult, false)
    }


    fun getSysConfig() {
        request({ service.cfg() }, configResult, false)
    }

    fun getFirstBook() {
        request({ service.zwFirst() }, bookExtResult, false)
    }

    fun getZwCfg() {
        request({ service.zwcfg( ) }, zwCfgResult, false)
    }

    fun sysAd() {
        request({ service.sysAd() }, sysConfigAd, false)
    }

    fun msgCount() {
        request({ service.msgCount() }, msgCountResult, false)
    }

    /**
     * Sends the four values under snake_case keys, and the parsed reply is posted to upAdResult.
     */
    fun upAd(adType: Int, mBookId: Int, chapterId: Int, chapterNum: Int) {
        request({
            val map = HashMap<String, Any>()
            map["ad_type"] = adType
            map["book_id"] = mBookId
            map["chapter_id"] = chapterId
            map["chapter_num"] = chapterNum
            val body = map.transformationParams()
            service.upAd(body)

        }, upAdResult, false)
    }
}
