package com.zenterix.xingguangread.ad.native_

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.zenterix.xingguangread.ui.main.model.Position
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError

/**
 * Shows one interstitial over the given activity, from the network `first` names (GDT when it
 * contains "gdt", else CSJ); when that one has no ad, the other network is tried once.
 */
class InsertScreenModel : UnifiedInterstitialADListener {
    private var activity: Activity? = null
    private var first: String = ""
    private var position: Position? = null
    private var iad: UnifiedInterstitialAD? = null

    fun showAd(activity: Activity, first: String, position: Position) {
        this.activity = activity
        this.first = first
        this.position = position
        if (first.contains("gdt")) {
            initGdt()
        } else {
            initCsj()
        }
    }

    private fun initCsj() {
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot = AdSlot.Builder()
            .setCodeId(position?.csj?.id.toString())
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        mTTAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // CSJ went first only when first does not name GDT; then GDT is the fallback.
                if (!first.contains("gdt")) {
                    initGdt()
                }
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
            }

            override fun onFullScreenVideoCached() {
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                val host = activity ?: return
                ad?.showFullScreenVideoAd(host, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null)
            }
        })
    }

    private fun initGdt() {
        val host = activity ?: return
        iad?.destroy()
        iad = UnifiedInterstitialAD(host, position?.gdt?.id.toString(), this)
        iad!!.loadAD()
    }

    fun onDestroy() {
        iad?.destroy()
        iad = null
        activity = null
    }

    override fun onNoAD(adError: AdError?) {
        // GDT went first only when first names it; then CSJ is the fallback.
        if (first.contains("gdt")) {
            initCsj()
        }
    }

    override fun onRenderFail() {
        onNoAD(null)
    }

    override fun onRenderSuccess() {
        iad?.show()
    }

    override fun onADReceive() {}
    override fun onVideoCached() {}
    override fun onADOpened() {}
    override fun onADExposure() {}
    override fun onADClicked() {}
    override fun onADLeftApplication() {}
    override fun onADClosed() {}
}
