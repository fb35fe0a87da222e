/*
 * Loads one banner ad into a caller-supplied FrameLayout from one of two ad SDKs, picked by
 * whether the source string contains "gdt". Call showAd first: it stores the activity, position
 * and container that both loading paths read. The TTAdSdk path requests one express ad and puts
 * its view into the container only once rendering succeeds. The UnifiedBannerView path adds the
 * banner view at once and hides the container if no ad arrives. onDestory releases whichever ad
 * objects are held.
 */
package com.zenterix.xingguangread.ad.native_

import android.graphics.Point
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zenterix.xingguangread.ui.main.model.Position
import com.zenterix.xingguangread.ui.read.activity.OnlineReadActivity
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

class BannerModel : UnifiedBannerADListener {
    /**
     * Current UnifiedBannerView, replaced on each call to getBanner.
     */
    var bv: UnifiedBannerView? = null
    var container: FrameLayout? = null
    var first: String? = null
    var context: OnlineReadActivity? = null
    var position: Position? = null

    private var startTime: Long = 0

    /**
     * Holds the loaded express ad so that onDestory can release it.
     */
    private var mTTAd: TTNativeExpressAd? = null


    fun showAd(context: OnlineReadActivity, first: String, position: Position, container: FrameLayout) {
        this.container = container
        this.first = first
        this.context = context
        this.position = position
        // Any value containing "gdt" anywhere selects the UnifiedBannerView path; every other
        // value goes to initCsj.
        if (first.contains("gdt")) {
            initGdt()
        } else {
            initCsj()
        }
    }

    private fun initCsj() {
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)

        //设置Banner宽高,单位为dp
        val expressViewWidth = 600
        val expressViewHeight = 150
        //创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            .setCodeId(position?.csj?.id.toString()) //设置广告位id
            .setSupportDeepLink(true)
            .setAdCount(1) //请求广告数量
            .setExpressViewAcceptedSize(
                expressViewWidth.toFloat(),
                expressViewHeight.toFloat()
            ) //期望模板广告view的size,单位dp
            .setAdLoadType(TTAdLoadType.PRELOAD) //标注此次的广告请求用途为预加载
            .build()
        //请求广告，调用Banner 广告请求接口
        mTTAdNative.loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {

            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // Only the first ad is used; with an empty list the container is left as it was.
                if (ads.size == 0) {
                    return
                }
                mTTAd = ads[0]

                // The ad's view is not added here; it reaches the container only through
                // onRenderSuccess in bindAdListener.
                mTTAd!!.render()
                bindAdListener(mTTAd!!)
                startTime = System.currentTimeMillis()
            }
        })
    }

    private fun bindAdListener(mTTAd: TTNativeExpressAd) {
        mTTAd.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {

            }

            override fun onAdShow(view: View, type: Int) {

            }

            override fun onRenderFail(
                view: View,
                msg: String,
                code: Int
            ) {
            }

            override fun onRenderSuccess(
                view: View,
                width: Float,
                height: Float
            ) { //返回view的宽高 单位 dp
                // Clearing first keeps at most this one rendered ad view in the container.
                container?.removeAllViews()
                container?.addView(view)
            }
        })
    }

    fun onDestory() {
        if (bv != null)
            bv!!.destroy()
        if (mTTAd != null)
            mTTAd!!.destroy()
    }

    private fun initGdt() {
        getBanner()
    }


    /*
     * 获取Banner广告View的LayoutParams
     */
    private fun getUnifiedBannerLayoutParams(): FrameLayout.LayoutParams {
        val screenSize = Point()
        context?.windowManager?.defaultDisplay?.getSize(screenSize)
        // The height keeps a 6.4:1 ratio to the screen width in pixels, e.g. 1080 wide gives
        // round(168.75) = 169 high; if context is null the Point stays at 0,0 and the banner gets
        // zero size.
        return FrameLayout.LayoutParams(
            screenSize.x,
            Math.round(screenSize.x / 6.4f)
        )
    }

    /**
     * Hiding the container means a failed load takes up no space in the layout.
     */
    override fun onNoAD(adError: AdError?) {
        container?.visibility = View.GONE
    }

    override fun onADReceive() {

    }

    override fun onADExposure() {

    }

    override fun onADClosed() {
    }

    override fun onADClicked() {
    }

    override fun onADLeftApplication() {
    }

    private fun getBanner() {
        val posId: Long? = position?.gdt?.id

        // An earlier banner is removed and destroyed before the new one is made, so repeated
        // showAd calls do not stack banner views.
        if (null != bv) {
            container?.removeView(bv)
            bv!!.destroy()
        }
        bv = UnifiedBannerView(context, posId.toString(), this)
        container?.addView(bv, getUnifiedBannerLayoutParams())

        bv?.loadAD()
    }

}
