package com.zenterix.xingguangread.wechat

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenterix.xingguangread.base.EnvConfig

/**
 * 微信: sign-in, sharing a web page and the find-book mini program, through the WeChat SDK.
 * WeChat answers the sign-in at .wxapi.WXEntryActivity, which posts WechatLoginEvent.
 */
class WechatModel(context: Context?) {
    private val appId = EnvConfig.config?.appId
    private val api: IWXAPI = WXAPIFactory.createWXAPI(context, appId, true)

    init {
        api.registerApp(appId)
    }

    /** Asks WeChat for an auth code. */
    fun wechatLogin(context: Context?) {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        api.sendReq(req)
    }

    /** Shares the web page at [url] with its [title] and [description] to a WeChat chat. */
    fun share(context: Context?, openId: String?, title: String?, url: String?, description: String?) {
        val message = WXMediaMessage(WXWebpageObject(url))
        message.title = title
        message.description = description
        val req = SendMessageToWX.Req()
        req.transaction = "webpage" + System.currentTimeMillis()
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.userOpenId = openId
        api.sendReq(req)
    }

    /** Opens the mini program whose original id is [orgId]. */
    fun getWechatDate(context: Context?, orgId: String?) {
        val req = WXLaunchMiniProgram.Req()
        req.userName = orgId
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        api.sendReq(req)
    }
}
