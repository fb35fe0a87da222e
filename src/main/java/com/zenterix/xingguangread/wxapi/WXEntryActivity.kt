package com.zenterix.xingguangread.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenterix.xingguangread.base.EnvConfig
import com.zenterix.xingguangread.event.WechatLoginEvent
import com.zenterix.xingguangread.event.WechatLoginOpenIdEvent
import com.zenterix.xingguangread.util.EventUtil

/**
 * WeChat's callback screen: a granted sign-in (SendAuth.Resp) is posted as WechatLoginOpenIdEvent
 * with the user's open id and as WechatLoginEvent with its code; the screen closes at once.
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, EnvConfig.config?.appId, true)
        api.handleIntent(intent, this)
        finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventUtil.post(WechatLoginOpenIdEvent(resp.openId))
            EventUtil.post(WechatLoginEvent(resp.code))
        }
    }
}
