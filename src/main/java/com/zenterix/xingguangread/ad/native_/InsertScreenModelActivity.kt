/*
 * Shows one full-screen ad inside its own activity. initView looks up an ad configuration by the
 * intent's Index extra and loads from the network named in first, falling back to the other
 * network on failure. The csj path loads a full-screen video and shows it once cached. The gdt
 * path loads a unified interstitial and shows it after render success. The shared fields first and
 * position choose the order and the ad unit ids, and the activity finishes when an ad closes or
 * completes, or when the fallback network also fails.
 */
package com.zenterix.xingguangread.ad.native_

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityInsertBinding
import com.zenterix.xingguangread.ui.main.model.AdConf
import com.zenterix.xingguangread.ui.main.model.Position
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.util.CacheUtil
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

class InsertScreenModelActivity : BaseActivity<MainActivityVM, ActivityInsertBinding>(),UnifiedInterstitialADListener{
    private var mttFullVideoAd: TTFullScreenVideoAd? = null
    private var iad: UnifiedInterstitialAD? = null
    var adConf: AdConf? = null
    private var mTTAd: TTNativeExpressAd? = null
    private var first: String = ""
    private var position: Position? = null
    private var context: Context? = null
    private var activity: Activity? = null

    /**
     * Only stores its arguments in the fields; loading starts from initView, which sets first and
     * position again from the cached configuration.
     */
    fun showAd(context: Context, first: String,position:Position,activity: Activity) {
        this.first = first
        this.context = context
        this.position = position
        this.activity = activity

    }



    /**
     * Requests a csj full-screen video for position.csj.id with the preload type; display waits
     * for the cached callback below.
     */
    private fun initCsj() {

        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        val adSlot: AdSlot =
            AdSlot.Builder()
                .setCodeId(position?.csj?.id.toString()) //广告位id
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build()
        mTTAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // A first value containing "gdt" means gdt was already tried, so an error here
                // ends the activity instead of going back to gdt; otherwise gdt is the fallback.
                if (first.contains("gdt")) {
                    finish()
                } else {
                    initGdt()
                }
            }

            override fun onFullScreenVideoCached() {

            }

            // Keeps the ad and attaches the listener whose close and complete callbacks finish the
            // activity; the ad is shown in the cached callback, not here.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                mttFullVideoAd = ad
                ad?.setFullScreenVideoAdInteractionListener(object :
                    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {

                    }

                    override fun onAdVideoBarClick() {

                    }

                    override fun onAdClose() {
                        finish()
                    }

                    override fun onVideoComplete() {
                        finish()
                    }

                    override fun onSkippedVideo() {

                    }
                })


            }

            // Shows the video as soon as it is cached, on this activity.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                ad?.showFullScreenVideoAd(this@InsertScreenModelActivity,
                    TTAdConstant.RitScenes.GAME_GIFT_BONUS,null
                )
            }
        })

    }

    /**
     * Closes and destroys any earlier interstitial before creating a new one. This activity is its
     * own listener, so results arrive in onNoAD, onRenderSuccess and onRenderFail.
     */
    private fun initGdt() {
        if (iad != null) {
            iad!!.close()
            iad!!.destroy()

        }
        iad = UnifiedInterstitialAD(this, position?.gdt?.id.toString(),this)
        iad!!.loadAD()
    }

    /**
     * Destroys the gdt interstitial; the csj ad reference is only cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mttFullVideoAd != null) {
            mttFullVideoAd = null
        }
        if (iad != null) {
            iad!!.destroy()
        }

    }


    override fun layoutId(): Int {
        return R.layout.activity_insert
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Requires the Index extra and a cached configuration whose first is non-null; each !!
        // throws otherwise.
        index = intent.getStringExtra(Index)!!
        adConf = getDate(index)
        position = adConf?.position
        first = adConf?.first!!
        // Loading starts with the network first names; the other one is the fallback.
        if (first.contains("gdt")) initGdt() else initCsj()
    }

    private var index: String = ""
    /**
     * Returns the first ad_conf entry whose index contains the requested one as a substring, or
     * null if none does; a request for "1" also matches an entry indexed "10". A missing cached ad
     * config throws.
     */
    private fun getDate(index: String): AdConf? {
        val sysAd = CacheUtil.getSysAd()
        var adConf: AdConf? = null
        for (item in sysAd?.ad_conf!!) {
            if (item.index.contains(index)) {
                adConf = item
                break
            }
        }
        return adConf
    }


    companion object {
        const val Index = "Index"
    }

    override fun onADReceive() {

    }

    override fun onVideoCached() {

    }

    /**
     * No fill is treated as a render failure, so the same fallback rule applies.
     */
    override fun onNoAD(adError: AdError?) {
        onRenderFail()
    }

    override fun onADOpened() {

    }

    override fun onADExposure() {

    }

    override fun onADClicked() {

    }

    override fun onADLeftApplication() {

    }

    override fun onADClosed() {
        finish()
    }

    /**
     * Shows the interstitial only after it has rendered.
     */
    override fun onRenderSuccess() {
        iad!!.show()
    }

    /**
     * Mirrors the csj error rule: when gdt went first, csj is tried next; otherwise gdt was
     * already the fallback and the activity ends.
     */
    override fun onRenderFail() {
        if (first.contains("gdt")) {
            initCsj()
        } else {
            finish()
        }

    }


}
