/*
 * Runs the app's start screen. It gets storage and phone permissions, fetches the ad
 * configuration, shows a full-screen splash ad and then opens MainActivity. initView starts the
 * login and config requests, then runs the permission check; once permissions pass, login() asks
 * for the ad config. The sysConfigAd observer picks the "start_splashad" entry through getDate and
 * stores it in adConf. adConf.first then chooses the csj path (loadSplashAd) or the gdt path
 * (initGdt, with this activity as SplashADListener). Each path falls back to the other or to
 * toMain on failure, and closing an ad also leads to MainActivity.
 */
package com.zenterix.xingguangread.ui.main.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.viewModels
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.hideStatusBar
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.App
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityWelcomeBinding
import com.zenterix.xingguangread.ui.main.model.AdConf
import com.zenterix.xingguangread.ui.main.model.StartOpenScreen
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.user.viewmodel.UserViewModel
import com.zenterix.xingguangread.util.AppSigning
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.PrefUtils
import com.zenterix.xingguangread.util.UIUtils
import com.zenterix.xingguangread.util.UniqueIDUtils
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import java.lang.ref.WeakReference
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

/**
 * 启动页
 */
class WelcomeActivity : BaseActivity<UserViewModel, ActivityWelcomeBinding>(), EasyPermissions.PermissionCallbacks, SplashADListener {
    private val userViewModel: UserViewModel by viewModels()
    /**
     * Supplies the login, system-config and ad-config results that the observers in createObserver
     * react to.
     */
    private val mainViewModel: MainActivityVM by viewModels()
    /**
     * Null until the sysConfigAd observer fills it. Its first string orders the two ad networks,
     * and position holds the ad-unit ids each network loads with.
     */
    var adConf: AdConf? = null

    private var fetchSplashADTime: Long = 0
    /**
     * Only the first three entries are ever checked or requested by checkPermission.
     */
    private val perm = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.SYSTEM_ALERT_WINDOW)
    /**
     * Request code that onPermissionsGranted and onPermissionsDenied match before acting.
     */
    var PERMISSION_CODE = 10
    /**
     * Load timeout in milliseconds passed to the csj loadSplashAd call.
     */
    private val AD_TIME_OUT = 4000
    var canJump = true
    private var needStartDemoList = true
    /**
     * toMain always waits this long, 2000 ms, before starting MainActivity, whether or not an ad
     * was shown.
     */
    private val minSplashTimeWhenNoAD = 2000
    private val handler = Handler(Looper.getMainLooper())

    override fun layoutId(): Int {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        return R.layout.activity_welcome
    }

    override fun initView(savedInstanceState: Bundle?) {
        //已被带到前台时直接关闭
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }
        val mImmersionBar = ImmersionBar.with(this)
        //隐藏状态栏
        hideStatusBar()
        //透明状态栏
        mImmersionBar.transparentStatusBar()
        mImmersionBar.init()
        // These requests start at once, alongside the permission check below; their results arrive
        // through the observers registered in createObserver.
        mainViewModel.login()
        mainViewModel.getSysConfig()
        // Both flags are reset to true on every launch that reaches this point.
        PrefUtils.putBoolean(this, "showUpdatePop", true)
        PrefUtils.putBoolean(this, "goXcx", true)
        Log.e("gdtt", "sha1值为${AppSigning.getSha1(this)}")
        initData()
    }

    override fun createObserver() {
        mainViewModel.loginResult.observe(this) { resultState ->
            parseState(resultState, {
                // expire is in seconds and is scaled to milliseconds, so expire 7200 gives now +
                // 7,200,000 ms as the token deadline.
                CacheUtil.tokenTime = System.currentTimeMillis() + (it.token_info.expire * 1000)
                CacheUtil.user = it
                CacheUtil.first = false
            }, {
                ToastUtil.showShort(this, it.getErrorMsg())
            })
        }

        // A second observer on the same LiveData, so each success also runs this store of the
        // user.
        mainViewModel.loginResult.observe(this) { resultState ->
            parseState(resultState, {
                CacheUtil.user = it
            })
        }

        mainViewModel.configResult.observe(this) { resultState ->
            parseState(resultState, {
                CacheUtil.sysConfig = it
            })
        }

        // Decides the splash flow once the ad config arrives.
        mainViewModel.sysConfigAd.observe(this) { resultState ->
            parseState(resultState, {
                CacheUtil.sysAd = it
                adConf = getDate("start_splashad")
                when {
                    (adConf?.on ?: 1) == 0 -> {
                        toMain()
                    }
                    adConf?.first?.contains("csj") == true -> {
                        showAd()
                    }
                    else -> {
                        initGdt()
                    }
                }
            }, {
                // If the ad config request fails, ads are skipped.
                toMain()
            })
        }

        mainViewModel.adSwitcherResult.observe(this) { resultState ->
            parseState(resultState, {
            })
        }
    }

    /**
     * 动态权限处理
     */
    private fun initData() {
        // Below Android M, permissions are granted at install, so the ad config is requested
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission()
        } else {
            login()
        }
    }

    private fun checkPermission() {
        if (EasyPermissions.hasPermissions(this, perm[0], perm[1], perm[2])) {
            login()
        } else {
            // EasyPermissions shows splash_hint as the rationale. The outcome comes back through
            // onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
            EasyPermissions.requestPermissions(this, getString(R.string.splash_hint), PERMISSION_CODE, perm[0], perm[1], perm[2])
        }
    }

    //获取广告配置
    private fun login() {
        // Only requests the ad configuration, and the sysConfigAd observer handles the result.
        mainViewModel.sysAd()
    }

    fun showAd() {
        loadSplashAd()
    }

    private var start_open_screen: StartOpenScreen? = null

    //加载开屏广告
    private fun loadSplashAd() {
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(this)
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getRealMetrics(metrics)
        // The express size is given in dp and the image size in px, and both cover the whole
        // screen.
        val splashWidthDp = UIUtils.getScreenWidthDp(this)
        val splashWidthPx = UIUtils.getScreenWidthInPx(this)
        val splashHeightPx = UIUtils.getScreenHeight(this)
        val splashHeightDp = UIUtils.px2dip(this, splashHeightPx)
        val adSlot = AdSlot.Builder()
                .setCodeId(adConf?.position?.csj?.id.toString()) //广告位id
                .setExpressViewAcceptedSize(splashWidthDp.toFloat(), splashHeightDp.toFloat()) //必传参数，表示请求的模板广告的大小
                .setImageAcceptedSize(splashWidthPx, splashHeightPx) //必传参数，表示请求的模板广告的大小
                .setAdLoadType(TTAdLoadType.PRELOAD) //推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .build()
        // The listener copies mIsSplashClickEye as it is now, which is false.
        val listener: CSJSplashAd.SplashAdListener = SplashAdListener(this, mIsSplashClickEye)

        mTTAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess() {
            }

            // The fallback cannot loop. With first "gdt,csj", gdt has already failed before csj
            // ran, so this goes to main. With first "csj", this tries gdt, whose onNoAD then goes
            // to main because first lacks "gdt".
            override fun onSplashLoadFail(error: CSJAdError) {
                //开屏加载失败
                Log.e("gdttt ", "穿山甲的错误信息${error.msg}")
                if (adConf?.first?.contains("gdt") == true) {
                    toMain()
                } else {
                    initGdt()
                }
            }

            // The ad is drawn into rootView, and the listener is attached so that closing it opens
            // MainActivity.
            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                //开屏渲染成功回调
                mSplashAd = ad
                findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
                mSplashAd!!.showSplashView(findViewById<FrameLayout>(R.id.rootView))
                findViewById<FrameLayout>(R.id.rootView).visibility = View.VISIBLE
                mSplashAd!!.setSplashAdListener(listener)
            }

            // Uses the same fallback rule as a load failure.
            override fun onSplashRenderFail(ad: CSJSplashAd, csjAdError: CSJAdError) {
                //开屏渲染失败回调
                Log.e("gdttt ", "穿山甲的错误信息CSJSplashAd${csjAdError.msg}")
                if (adConf?.first?.contains("gdt") == true) {
                    toMain()
                } else {
                    initGdt()
                }
            }
        }, AD_TIME_OUT)
    }

    private var mSplashAd: CSJSplashAd? = null
    private var mIsSplashClickEye: Boolean = false

    /**
     * Keeps the activity only through a WeakReference, so the listener held by the SDK does not
     * keep the activity alive.
     */
    class SplashAdListener(activity: Activity?, isSplashClickEye: Boolean) : CSJSplashAd.SplashAdListener {
        var mContextRef: WeakReference<Activity?>
        private val mIsSplashClickEye: Boolean

        init {
            mContextRef = WeakReference(activity)
            mIsSplashClickEye = isSplashClickEye
        }

        override fun onSplashAdShow(ad: CSJSplashAd) {
            showToast(mContextRef.get(), "开屏广告展示")
        }

        override fun onSplashAdClick(ad: CSJSplashAd) {
            showToast(mContextRef.get(), "开屏广告点击")
        }

        /**
         * Close types 1, 2 and 3 are told apart only for the message, and every close type ends in
         * MainActivity.
         */
        override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
            when (closeType) {
                1 -> showToast(mContextRef.get(), "开屏广告点击跳过 ")
                2 -> showToast(mContextRef.get(), "开屏广告点击倒计时结束")
                3 -> showToast(mContextRef.get(), "点击跳转")
            }
            goToMainActivity(mIsSplashClickEye)
        }

        /**
         * Does nothing if the activity has been collected. Otherwise it opens MainActivity at
         * once, without toMain's delay, fade or "form" extra.
         */
        private fun goToMainActivity(isSplashClickEye: Boolean) {
            if (mContextRef.get() == null) {
                return
            }
            val intent = Intent(mContextRef.get(), MainActivity::class.java)
            mContextRef.get()!!.startActivity(intent)
            mContextRef.get()!!.finish()
        }

        private fun showToast(context: Context?, msg: String?) {
            if (context == null || TextUtils.isEmpty(msg)) {
                return
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets EasyPermissions sort the results and call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the system settings that the dialog below opened: the permissions are checked
        // again, and the splash goes on once they are granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) checkPermission()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (PERMISSION_CODE == requestCode) {
            // The device identifier is generated only once, while the cached value is still empty.
            if (TextUtils.isEmpty(CacheUtil.getUUID())) {
                //获取设备唯一标识符
                val UUID = UniqueIDUtils.getUniqueID(App.instance.applicationContext)
                CacheUtil.settUUID(UUID)
            }
            // Loading the ad config waits until permissions are granted.
            login()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        //用户拒绝授权，并点了不再提醒时，打开系统设置的提示框
        if (PERMISSION_CODE == requestCode) {
            // For a permanent denial, the settings dialog is shown, and onActivityResult checks
            // again on return. Any other denial closes the app's start screen with a toast.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                AppSettingsDialog.Builder(this).setTitle(getString(R.string.splash_hint)).build().show()
            } else {
                ToastUtil.showShort(this, "APP未授权，无法正常使用")
                finish()
            }
        }
    }

    //跳转到主页面
    fun toMain() {
        // Navigation is posted on rootView after the 2000 ms minimum, so both the ad-close and
        // no-ad paths wait here.
        mDatabind.rootView.postDelayed({
            val intent = Intent(this, MainActivity::class.java)
            // Extra "form" tells MainActivity which screen launched it.
            intent.putExtra("form", "WelcomeActivity")
            startActivity(intent)
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            // Any ad view left in rootView is removed before this activity finishes.
            if (findViewById<FrameLayout>(R.id.rootView) != null) {
                // 移除所有的子view
                findViewById<FrameLayout>(R.id.rootView).removeAllViews()
            }
            finish()
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }, minSplashTimeWhenNoAD.toLong())
    }

    private var splashAD: SplashAD? = null
    private var splashHolder: ImageView? = null

    fun initGdt() {
        // This activity receives the SplashAD callbacks. fetchFullScreenAndShowIn loads the ad and
        // shows it in rootView in one step.
        splashAD = SplashAD(this, adConf?.position?.gdt?.id.toString(), this)
        //获取全面屏广告
        splashAD!!.fetchFullScreenAndShowIn(findViewById<FrameLayout>(R.id.rootView))
    }

    /***************************广告逻辑回调方法实现*********************************/

    /**
     * 广告关闭或倒计时结束时回调
     */
    override fun onADDismissed() {
        // Dismissal, whether by closing the ad or when its countdown ends, goes through toMain and
        // its delay.
        this.toMain()
    }

    /**
     * 广告被点击时回调
     */
    override fun onADClicked() {
    }

    /**
     * 广告拉取成功时回调
     */
    override fun onADLoaded(expireTimestamp: Long) {
    }

    /**
     * 广告展示时回调
     */
    override fun onADExposure() {
    }

    override fun onADPresent() {
    }

    /**
     * 广告倒计时回调
     */
    override fun onADTick(millisUntilFinished: Long) {
    }

    /**
     * 广告拉取失败时
     *
     * @param adError
     */
    override fun onNoAD(adError: AdError?) {
        /** 广点通优先时改用穿山甲，否则跳转主页  */
        Log.e("gdttt", adError?.errorMsg ?: "")
        // When gdt was listed first, csj is tried as the fallback, and its own failure then goes
        // to main.
        if (adConf?.first?.contains("gdt") == true) {
            showAd()
        } else {
            toMain()
        }
    }

    /**
     * 找出指定广告
     */
    fun getDate(index: String): AdConf? {
        // Needs CacheUtil.sysAd to be set, as the sysConfigAd observer does just before calling
        // this, or !! throws. It returns the first entry whose index contains the key as a
        // substring, and null if none does.
        var found: AdConf? = null
        for (ad in CacheUtil.sysAd!!.ad_conf) {
            if (ad.index.contains(index)) {
                found = ad
                break
            }
        }
        return found
    }
}
