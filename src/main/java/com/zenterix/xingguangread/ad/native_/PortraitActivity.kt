/*
 * Shows one rewarded video ad from either the GDT SDK or the CSJ SDK, then sends the reader on to
 * the next step. initView calls initDate, which reads the intent extras and picks an ad config
 * from the cached system ad list by a key chosen by ad_type. If that config's on flag is 1, its
 * first string decides which SDK loads first, and a load or play failure can fall back to the
 * other SDK once. When the ad closes or every option has failed, ad_type decides the next step:
 * type 1 opens OnlineReadActivity with book_info, type 2 posts PostPage with chapter_num, and the
 * activity then finishes. All callbacks read the fields that initDate sets, so it must run before
 * any ad is requested.
 */
package com.zenterix.xingguangread.ad.native_

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityPortraitBinding
import com.zenterix.xingguangread.event.PostPage
import com.zenterix.xingguangread.event.UpAddVideoEvent
import com.zenterix.xingguangread.ui.main.model.AdConf
import com.zenterix.xingguangread.ui.main.model.Position
import com.zenterix.xingguangread.ui.read.activity.OnlineReadActivity
import com.zenterix.xingguangread.ui.read.model.BookInfoResponse
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.EventUtil
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil

/**
 * The activity is itself the GDT listener, so onADLoad through onError at the bottom receive the
 * results of the RewardVideoAD built in initGDT.
 */
class PortraitActivity : BaseActivity<ProtraitVM, ActivityPortraitBinding>(),
    RewardVideoADListener {


    /**
     * Only upAdResult is read from this view model, in createObserver.
     */
    val viewModel by viewModels<ProtraitVM>()

    var book_info: BookInfoResponse? = null
    private var mBookId = 0

    private var chapter_id = 0
    private var chapter_num = 0

    /**
     * Chooses the config key in initDate and the step after the ad: 1 opens the reader, 2 posts
     * PostPage, and 3 or 4 only finish.
     */
    private var ad_type = 0
    /**
     * Copied from the chosen config; only the value 1 starts any ad loading.
     */
    private var on = 0
    /**
     * Read from the fromType extra, defaulting to 0, and sent back in every UpAddVideoEvent.
     */
    var fromTypes = 0
    fun getOn(): Int {
        return on
    }

    fun setOn(on: Int) {
        this.on = on
    }

    /**
     * Decides both the provider order and the fallback: containing "csj" loads CSJ first, and
     * containing "gdt" decides what happens after a failure.
     */
    private var first = ""
    fun getFirst(): String {
        return first
    }

    fun setFirst(first: String) {
        this.first = first
    }


    private var position: Position? = null
    fun getPosition(): Position? {
        return position
    }

    fun setPosition(position: Position?) {
        this.position = position
    }

    var TAG = "jiliship"
    /**
     * Set to true once GDT reports a loaded ad.
     */
    private var adLoad = false
    private var rewardVideoAD: RewardVideoAD? = null

    /**
     * Keys for intent extras, plus integer constants.
     */
    companion object {
        const val adType = "ad_type"
        const val fromType = "fromType"
        const val BOOKSHELF = 91
        const val BOOKINFO = 100
        const val FINDBOOKS = 120
        const val ONLINE = 111
        const val MINEFRAGMENT = 99
        const val SEARCHFINDBOOKWENACTIVITY = 78
        const val WANTFINDACTIVITY = 80

        const val BOOK_ID = "book_id"
        const val BOOK_Info = "book_info"
        const val chapterId = "chapter_id"
        const val chapterNum = "chapter_num"
    }


    fun getAdLoad(): Boolean {
        return adLoad
    }

    fun setAdLoad(adLoad: Boolean) {
        this.adLoad = adLoad
    }

    override fun layoutId(): Int = R.layout.activity_portrait


    override fun initView(savedInstanceState: Bundle?) {
        initDate()
    }


    private fun initDate() {

        val intent = this.intent
        // A missing extra gives 0, which matches no branch below, so on stays 0 and no ad is
        // requested.
        ad_type = this.intent.getIntExtra(adType, 0)
        // Book and chapter extras are read only for types 1 and 2, because only those use them
        // after the ad closes.
        if (ad_type == 1 || ad_type == 2) {
            book_info = intent.getParcelableExtra(BOOK_Info)
            mBookId = this.intent.getIntExtra(BOOK_ID, 0)
            chapter_id = this.intent.getIntExtra(chapterId, 0)
            chapter_num = this.intent.getIntExtra(chapterNum, 0)
        }

        fromTypes = this.intent.getIntExtra(fromType, 0)


        when (ad_type) {
            1 -> {
                // If no config entry matches the key, getDate returns null and the !! throws a
                // NullPointerException.
                val shuGoad = getDate("shu_goad")
                on = shuGoad?.on!!
                first = shuGoad.first
                position = shuGoad.position
            }
            2 -> {
                val zhangGoad = getDate("zhang_goad")
                on = zhangGoad?.on!!
                first = zhangGoad.first
                position = zhangGoad.position
            }
            3 -> {
                val zhaoGoad = getDate("zhao_goad")
                on = zhaoGoad?.on!!
                first = zhaoGoad.first
                position = zhaoGoad.position
            }
            4 -> {
                val shelfGoad = getDate("shelf_goad")
                on = shelfGoad?.on!!
                first = shelfGoad.first
                position = shelfGoad.position
            }
        }
        // With first "gdt", GDT loads, a GDT error moves to CSJ, and a CSJ error then finishes
        // because first contains "gdt". With first "csj", CSJ loads, a CSJ error moves to GDT, and
        // a GDT error then finishes. An empty first starts GDT and finishes on its error.
        if (on == 1) {
            if (!first.contains("csj")) {
                initGDT()
            } else {
                initCSJ()
            }
        }

    }

    /**
     * Returns the first entry whose index contains the key as a substring, or null if none
     * matches; the !! throws when the cache has no ad_conf list.
     */
    private fun getDate(index : String): AdConf? {
        val adConfs = CacheUtil.getSysAd()?.ad_conf
        var adConf: AdConf? = null
        for (adx in adConfs!!) {
            if (adx.index.contains(index)) {
                adConf = adx
                break

            }
        }
         return adConf
    }

    /**
     * A missing position or gdt id becomes the string "null" through Kotlin's nullable toString.
     * Load results arrive in onADLoad or onError.
     */
    fun initGDT() {
        rewardVideoAD = RewardVideoAD(
            this,
            position?.gdt?.id.toString(),
            this
        )
        rewardVideoAD?.loadAD()
    }

    /**
     * Holds the CSJ ad between its load callback and its cached callback, where it is shown and
     * then cleared.
     */
    private var mttRewardVideoAd //广告实体
            : TTRewardVideoAd? = null

    /**
     * Set only by onRewardVerify; onAdClose continues to the next step only when this is true.
     */
    private var verify = false
    fun getVerify(): Boolean {
        return verify
    }

    fun setVerify(verify: Boolean) {
        this.verify = verify
    }

    /**
     * Loading only delivers the ad; it is played in onRewardVideoCached once the video has
     * finished caching.
     */
    private fun initCSJ() {
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        //创建广告请求参数AdSlot,具体参数含义参考文档
        val adSlot = AdSlot.Builder()
            .setCodeId(position?.csj?.id.toString()) //广告位id
            .setOrientation(TTAdConstant.VERTICAL) // 激励视频播放方向
            .setAdLoadType(TTAdLoadType.PRELOAD) //用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
            .build()
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // Applies the same fallback rule as the GDT onError, with the roles swapped: if first
            // names "gdt", GDT was already tried, so the step after the ad runs; otherwise GDT is
            // tried next.
            override fun onError(code: Int, message: String) {
                Log.e(TAG, "穿山甲错误信息为$message,错误码为$code")
                if (first.contains("gdt")) {
                    when (ad_type) {
                        1 -> {
                            startActivity(
                                Intent(
                                    this@PortraitActivity, OnlineReadActivity::class.java
                                ).putExtra("bookInfo", book_info)
                            )
                            finish()
                        }
                        2 -> {
                            EventUtil.post(
                                PostPage(
                                    chapter_num
                                )
                            )
                        }
                    }
                    finish()
                } else {
                    initGDT()
                }
            }

            //请求广告成功后，会返回一个广告对象ad(rewardVideoAd)，接下来就是播放广告前的条件校验及播放广告
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                Log.d(TAG, "Callback --> onAdClose")
                // The ad is kept rather than shown here, because showing waits for the cached
                // callback below.
                mttRewardVideoAd = ad
                //设置广告的交互监听回调
                mttRewardVideoAd!!.setRewardAdInteractionListener(object :
                    TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        Log.d(TAG, "Callback --> onAdShow")
                    }

                    override fun onAdVideoBarClick() {
                        Log.d(TAG, "Callback --> onAdVideoBarClick")
                    }

                    // If the user closes the ad without a verified reward, the activity only
                    // finishes, so neither the reader nor PostPage is reached.
                    override fun onAdClose() {
                        Log.d(TAG, "Callback --> onAdClose")
                        if (verify) {
                            Log.d(TAG, "Callback --> onAdCloseupAd+$ad_type")
                            when (ad_type) {
                                1 -> {
                                    startActivity(
                                        Intent(
                                            this@PortraitActivity, OnlineReadActivity::class.java
                                        ).putExtra("bookInfo", book_info)
                                    )
                                    finish()
                                }
                                2 -> {
                                    EventUtil.post(
                                        PostPage(
                                            chapter_num
                                        )
                                    )
                                }
                            }
                            finish()
                        } else {
                            finish()
                        }
                    }

                    override fun onVideoComplete() {
                        Log.d(TAG, "Callback --> rewardVideoAd complete")
                    }

                    // Playback failure uses the same rule as a CSJ load error, so a failed video
                    // can still fall back to GDT.
                    override fun onVideoError() {
                        Log.d(TAG, "Callback --> onVideoError")
                        if (first.contains("gdt")) {
                            when (ad_type) {
                                1 -> {
                                    startActivity(
                                        Intent(
                                            this@PortraitActivity, OnlineReadActivity::class.java
                                        ).putExtra("bookInfo", book_info)
                                    )
                                    finish()
                                }
                                2 -> {
                                    EventUtil.post(
                                        PostPage(
                                            chapter_num
                                        )
                                    )
                                }
                            }
                            finish()
                        } else {
                            initGDT()
                        }
                    }

                    // The CSJ path posts the reward event only here and only when verified, while
                    // the GDT path posts it on close without checking a reward.
                    override fun onRewardVerify(
                        rewardVerify: Boolean,
                        rewardAmount: Int,
                        rewardName: String,
                        errorCode: Int,
                        errorMsg: String
                    ) {
                        setVerify(rewardVerify)
                        if (getVerify()) {
                            EventUtil.post(
                                UpAddVideoEvent(
                                    fromTypes,
                                    true
                                )
                            )
                        }
                    }

                    override fun onSkippedVideo() {}
                    // Only logs; reward handling for CSJ depends on onRewardVerify.
                    override fun onRewardArrived(
                        isRewardValid: Boolean,
                        rewardType: Int,
                        extraInfo: Bundle
                    ) {
                        Log.d(TAG, "Callback --> onRewardArrived")
                        if (!isRewardValid) {
                            // 没获得奖励
                            return
                        }

                    }
                })
            }

            override fun onRewardVideoCached() {
                Log.d(TAG, "Callback --> onRewardVideoCached")
            }

            // The ad plays only if onRewardVideoAdLoad stored it; clearing it afterwards means a
            // repeated cached callback finds null and shows nothing.
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                Log.d(TAG, "Callback --> TTRewardVideoAd")
                //当视频广告流转成功就去展示广告吧
                if (mttRewardVideoAd != null) {
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd!!.showRewardVideoAd(
                            this@PortraitActivity,
                            TTAdConstant.RitScenes.CUSTOMIZE_SCENES,
                            "scenes_test"
                        )
                    }
                    //清除掉视频广告流转成功的对象
                    mttRewardVideoAd = null
                }
            }
        })

    }

    /**
     * On success, a toast appears only when has_toast is set, with the success icon when
     * toast_info.icon is true and as plain text otherwise; on failure the error message is shown.
     */
    override fun createObserver() {

        viewModel.upAdResult.observe(this, Observer { resultState ->
            parseState(resultState, { x ->
                if (x.has_toast){
                    if (x.toast_info.icon){
                        ToastUtil.showTwo(this@PortraitActivity,x.toast_info.msg, R.mipmap.toast_success)
                    }else{
                        ToastUtil.showShort(this@PortraitActivity,x.toast_info.msg)
                    }
                }
            }, { e ->
                ToastUtil.showShort(this@PortraitActivity, e.errorMsg)
            })
        })
    }

    /**
     * Drops the reference to the CSJ ad so the destroyed activity no longer holds it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null
        }
    }

    /**
     * Plays the ad only if it has not been shown and is still valid. Otherwise it shows a long
     * toast and the activity stays open, with no navigation.
     */
    override fun onADLoad() {
        setAdLoad(true)

        if (!rewardVideoAD!!.hasShown()) {
            if (rewardVideoAD!!.isValid) {
                // 此时调用showAD接口展示广告不会有 出错回调（onError 5004）：Video is not cached，即此时一定有广告素材存在
                rewardVideoAD!!.showAD()

            } else {
                Toast.makeText(
                    this@PortraitActivity,
                    "激励视频广告已过期，请再次请求广告后进行广告展示！",
                    Toast.LENGTH_LONG
                ).show()
            } //广告过期后弹窗
        } else {
            Toast.makeText(
                this@PortraitActivity,
                "此条广告已经展示过，请再次请求广告后进行广告展示！",
                Toast.LENGTH_LONG
            ).show()
        }

    }

    override fun onVideoCached() {}

    override fun onADShow() {}

    override fun onADExpose() {}

    override fun onReward(info: Map<String, Any>) {}
    override fun onADClick() {}
    override fun onVideoComplete() {}
    /**
     * Posts the reward event with fromTypes, then runs the same next step as the CSJ close path.
     */
    override fun onADClose() {

        EventUtil.post(
            UpAddVideoEvent(
                fromTypes,
                true
            )
        )
        when (ad_type) {
            1 -> {
                startActivity(
                    Intent(
                        this@PortraitActivity, OnlineReadActivity::class.java
                    ).putExtra("bookInfo", book_info)
                )
                finish()
            }
            2 -> {
                EventUtil.post(
                    PostPage(
                        chapter_num
                    )
                )
            }
        }
        finish()
    }

    /**
     * A GDT failure moves to CSJ only when first contains "gdt". Otherwise GDT was the fallback
     * after CSJ, so the next step runs and the activity finishes.
     */
    override fun onError(adError: AdError) {

        if (first.contains("gdt")) {
            initCSJ()
        } else {
            when (ad_type) {
                1 -> {
                    startActivity(
                        Intent(
                            this@PortraitActivity, OnlineReadActivity::class.java
                        ).putExtra("bookInfo", book_info)
                    )
                    finish()
                }
                2 -> {
                    EventUtil.post(
                        PostPage(
                            chapter_num
                        )
                    )
                }
            }
            finish()
        }
    }
}
