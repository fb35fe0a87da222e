/*
 * Loads one template native ad into a FrameLayout given by the caller. It tries the
 * NativeExpressAD (gdt) network or the TTAdSdk (csj) network first, depending on whether the first
 * string contains "gdt". showAd stores all request state in fields that every later callback
 * reads, so it must run before any load. If the first network errors, has no fill or fails to
 * render, the other network is tried, and each fallback checks first, so the chain stops after one
 * switch. On success, and only when show is true, the container is cleared, given the ad view, and
 * a SiatDateEvent is posted with 1 for csj or 2 for gdt.
 */
package com.zenterix.xingguangread.ad.native_

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zenterix.xingguangread.event.SiatDateEvent
import com.zenterix.xingguangread.ui.main.model.AdConf
import com.zenterix.xingguangread.ui.main.model.Position
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.EventUtil
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.comm.util.AdError

class SiatModel:NativeExpressAD.NativeExpressADListener {

    var TAG = "SiatModel"
    private var context: Context?= null
    private var position: Position?= null
    private var show = false
    private var tab = 0
    private var first = ""
    var container : FrameLayout ?= null
    /**
     * 广点通模板广告视图
     */
    var nativeExpressADView: NativeExpressADView? = null

    var gdtNativeExpressADView1: NativeExpressADView? = null

    var gdtNativeExpressADView2: NativeExpressADView? = null

    var gdtNativeExpressADView3: NativeExpressADView? = null

    /**
     * 广点通模板广告
     */
    private var nativeExpressAD: NativeExpressAD? = null

    /**
     * 穿山甲广告
     */
    private var mTTAd: TTNativeExpressAd? = null
    var csjView: View? = null

    var csjView1: View? = null

    var csjView2: View? = null

    var csjView3: View? = null

    private var startTime: Long = 0

    /**
     * Each call overwrites the stored context, position, container, show and tab. Callbacks from
     * an earlier load that arrive later therefore act on the newest values. For example, first
     * "gdt_1" goes to initGdt, while "csj" or "" goes to initCsj.
     */
    fun showAd(
        context: Context,
        first: String,
        position: Position,
        container: FrameLayout,
        show: Boolean,
        tab: Int
    ){
        this.container = container
        this.first = first
        this.context = context
        this.position = position
        this.show = show
        this.tab = tab
        if(first.contains("gdt")){
            initGdt()
        }else{
            initCsj()
        }
    }

    private fun initCsj(){
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
        // Requests one preloaded ad at the full screen width in pixels with height 0, and the
        // width becomes 0f if context is null. The code id is position.csj.id turned into a
        // string, so a null csj gives "null".
        val adSlot = AdSlot.Builder()
            .setCodeId(position?.csj?.id.toString())
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(context?.resources?.displayMetrics?.widthPixels?.toFloat()?:0f, 0f)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        mTTAdNative.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener{
            override fun onError(code: Int, message: String) {

                Log.e("csjerrrror",message)
                // The container is cleared only when this ad was meant to be shown; the fallback
                // below runs either way.
                if (show) {
                    container?.removeAllViews()
                }
                // Falls back to gdt only when csj was tried first. A gdt-first request that has
                // already reached csj stops here, so the two networks never alternate endlessly.
                if(!first.contains("gdt")){
                    initGdt()
                }
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty list leaves the container as it was and starts no fallback.
                if (ads.size == 0) {
                    return
                }
                mTTAd = ads[0]
                // The listener is bound before render so that onRenderSuccess and onRenderFail
                // reach this class.
                mTTAd?.let { bindAdListener(it) }
                startTime = System.currentTimeMillis()
                mTTAd?.render()
            }
        })
    }

    private fun bindAdListener(mTTAd: TTNativeExpressAd) {
        mTTAd?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {}
            override fun onAdShow(view: View?, type: Int) {}
            override fun onRenderFail(view: View?, message: String?, code: Int) {
                Log.e("csjerrrror", "dgtonRenderFail"+message)
                if(!first.contains("gdt")){
                    initGdt()
                }
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                // csj waits for this callback before showing and adds the rendered view it
                // receives. The gdt path instead adds its view right after requesting render.
                if (show) {
                    container!!.removeAllViews()
                    container!!.addView(view)
                    EventUtil.post(SiatDateEvent(1,true,tab))
                }
            }

        })
    }

    private fun initGdt() {
        refreshAd()
    }

    fun refreshAd() {
        // A new NativeExpressAD is built on every call with this class as its listener. The width
        // falls back to 350 when context is null, and the code id is position.gdt.id turned into a
        // string.
        nativeExpressAD = NativeExpressAD(
            context,
            ADSize(context?.resources?.displayMetrics?.widthPixels?:350, -2),
            position?.gdt?.id.toString(),
            this
        )
        nativeExpressAD!!.setVideoOption(
            VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build()
        )
        // Asks for one ad; the result arrives in onADLoaded or onNoAD.
        nativeExpressAD!!.loadAD(1)
    }

    override fun onNoAD(adError: AdError?) {
        Log.e("csjerrrror", "dgtononNoAD"+adError?.errorMsg)
            // Mirrors the csj error path: it switches to csj only when gdt was tried first, so a
            // csj-first request ends here.
            if(first.contains("gdt")){
                initCsj()
            }
    }

    override fun onADLoaded(ads: MutableList<NativeExpressADView>?) {

        nativeExpressADView = ads?.get(0)
        // When the bound data's pattern type is 2, mediaListener is attached so its onVideoError
        // can trigger the same csj fallback.
        if (nativeExpressADView!!.getBoundData().adPatternType == 2) {
            nativeExpressADView!!.setMediaListener(mediaListener)
        }
        nativeExpressADView!!.render()
        // The view is added directly after render is requested, without waiting for
        // onRenderSuccess, which does nothing in this class.
        if (show) {
            if (container!!.childCount > 0) {
                container!!.removeAllViews()
            }
            container!!.addView(nativeExpressADView)
            EventUtil.post(SiatDateEvent(2,true,tab))
        }
    }

    /**
     * Returns the first AdConf whose index contains the argument as a substring, so "1" also
     * matches "10". Returns null when nothing matches or no ad config is cached.
     */
    fun getDate(index:String):AdConf?{
        CacheUtil.getSysAd()?.ad_conf?.forEach {
            if(it.index.contains(index)){
              return it
            }
        }
        return null
    }

    private val mediaListener: NativeExpressMediaListener =
        object : NativeExpressMediaListener {
            override fun onVideoInit(nativeExpressADView: NativeExpressADView) {
                Log.i(TAG, "onVideoInit: ")
            }

            override fun onVideoLoading(nativeExpressADView: NativeExpressADView) {
                Log.i(TAG, "onVideoLoading")
            }

            override fun onVideoCached(nativeExpressADView: NativeExpressADView) {
            }

            override fun onVideoReady(
                nativeExpressADView: NativeExpressADView,
                v: Long
            ) {
                Log.i(TAG, "onVideoReady")
            }

            override fun onVideoStart(nativeExpressADView: NativeExpressADView) {
                Log.i(TAG, "onVideoStart: ")
            }

            override fun onVideoPause(nativeExpressADView: NativeExpressADView) {
                Log.i(TAG, "onVideoPause: ")
            }

            override fun onVideoComplete(nativeExpressADView: NativeExpressADView) {
                Log.i(TAG, "onVideoComplete: ")
            }

            override fun onVideoError(
                nativeExpressADView: NativeExpressADView,
                adError: AdError
            ) {
                // A video error counts like a load failure and moves a gdt-first request to csj.
                if (first.contains("gdt")) {
                    initCsj()
                }
            }

            override fun onVideoPageOpen(nativeExpressADView: NativeExpressADView) {
                Log.i(TAG, "onVideoPageOpen")
            }

            override fun onVideoPageClose(nativeExpressADView: NativeExpressADView) {
                Log.i(TAG, "onVideoPageClose")
            }
        }

    /**
     * A gdt render failure follows the same one-switch rule as onNoAD.
     */
    override fun onRenderFail(view: NativeExpressADView?) {
        if (first.contains("gdt")) {
            initCsj()
        }
    }

    override fun onRenderSuccess(view: NativeExpressADView?) {
    }

    override fun onADExposure(view: NativeExpressADView?) {
    }

    override fun onADClicked(view: NativeExpressADView?) {
    }

    override fun onADClosed(view: NativeExpressADView?) {
    }

    override fun onADLeftApplication(view: NativeExpressADView?) {
    }


    /**
     * Releases only the most recently loaded ad of each network. Views already added to container
     * stay there until the caller removes them.
     */
    fun destroy(){
        nativeExpressADView?.destroy()
        mTTAd?.destroy()
    }
}
