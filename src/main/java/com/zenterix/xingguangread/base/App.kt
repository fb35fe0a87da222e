/*
 * Application class that runs app-wide startup: MMKV storage, default SmartRefreshLayout header
 * and footer, the shared AppViewModel, LoadSir state pages, push, two ad SDKs and Bugly crash and
 * upgrade handling. attachBaseContext runs first and installs MultiDex and Tinker; onCreate then
 * does the rest in a fixed order. Ad and Bugly settings are read from EnvConfig.config at that
 * moment, and the companion exposes the instance, view model and context to the rest of the app.
 */
package com.zenterix.xingguangread.base

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.multidex.MultiDex
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ext.getProcessName
import com.zenterix.xingguangread.ui.main.activity.MainActivity
import com.zenterix.xingguangread.umeng.helper.PushHelper
import com.zenterix.xingguangread.viewmodel.AppViewModel
import com.zenterix.xingguangread.weight.loadCallBack.EmptyCallback
import com.zenterix.xingguangread.weight.loadCallBack.ErrorCallback
import com.zenterix.xingguangread.weight.loadCallBack.LoadingCallback
import com.kingja.loadsir.core.LoadSir
import com.qq.e.comm.managers.GDTAdSdk
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import me.hgj.jetpackmvvm.base.BaseApp
import me.hgj.jetpackmvvm.ext.util.setJetpackMvvmLog

class App : BaseApp() {

       /**
        * Read only once, when onCreate reaches initAdDate, so it must be assigned before then to
        * reach TTAdSdk.init; left unset it is passed as null.
        */
       var initCallback: TTAdSdk.InitCallback? = null
    override fun onCreate() {
        super.onCreate();
        // MMKV data lives in the mmkv subfolder of the app's private files directory, and it is
        // set up first in onCreate.
        MMKV.initialize(filesDir.absolutePath + "/mmkv");
        initSmartLayout()
        instance = this
        //全局获取 Application类中的 ViewModel (且与Application的生命周期一致)
        appViewModelInstance = getAppViewModelProvider()[AppViewModel::class.java]

        //初始化 打印调试开关
        setJetpackMvvmLog(true)

        // Registers the three global state pages; any view LoadSir manages starts on
        // LoadingCallback until it is switched.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())//加载
            .addCallback(ErrorCallback())//错误
            .addCallback(EmptyCallback())//空
            .setDefaultCallback(LoadingCallback::class.java)//设置默认状态页
            .commit()

        // Must be set before initAdDate and initGT, which pass mContext to the ad SDKs; reading
        // the lateinit earlier would throw.
        mContext = applicationContext
        val pName = mContext.packageName
        val processName = getProcessName(android.os.Process.myPid())
        val userStrategy = CrashReport.UserStrategy(mContext)
        userStrategy.isUploadProcess = processName == null || processName == pName
        UMConfigure.setLogEnabled(true) //具体见集成文档
        PushHelper.preInit(this)
        initPushSDK()
        initAdDate()
        initBugly(this)
        initGT(this)

    }

    private fun initPushSDK() {
        PushHelper.init(this)
    }

    private fun initAdDate() {
        Log.e("peizhi", EnvConfig.config?.csjId.toString())
        val config = TTAdConfig.Builder()
            .appId(EnvConfig.config?.csjId)
            .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
            .appName(getString(R.string.app_name))
            .titleBarTheme(1)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
            .directDownloadNetworkType(4) //允许直接下载的网络状态集合
            .supportMultiProcess(false) //是否支持多进程，true支持
            .asyncInit(true)
            .build()
        TTAdSdk.init(mContext, config,initCallback)
    }

    private fun initGT(context: Context) {
        // Reads gdtId from whichever environment EnvConfig holds right now; a later initConfig
        // does not re-run this.
        GDTAdSdk.init(mContext, EnvConfig.config?.gdtId)
        Log.e("peizhi", EnvConfig.config?.gdtId.toString())
    }

    private fun initBugly(context: Context) {
        // Every Beta setting below is made before Bugly.init on the last line of this method.
        Beta.autoInit = true
        Beta.autoCheckUpgrade = true
        Beta.smallIconId = R.mipmap.ic_launcher
        Beta.defaultBannerId = R.mipmap.ic_launcher
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        Beta.showInterruptedStrategy = false
        // Only MainActivity may show the upgrade dialog, which uses the dialog_update layout.
        Beta.canShowUpgradeActs.add(MainActivity::class.java)
        //开启wifi状态，静默下载更新包
        Beta.autoDownloadOnWifi = true
        Beta.upgradeDialogLayoutId = R.layout.dialog_update
        // Debug is on only for a non-PRD config: TEST gives !(false) = true, PRD gives false, and
        // a null config falls back to true and so gives false.
        Bugly.init(context, "YOUR_BUGLY_APP_ID", !(EnvConfig.config?.isPRD ?: true))
    }



    /**
     * 初始化 SmartRefreshLayout
     */
    private fun initSmartLayout() {
        //1.设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            ClassicsHeader(context)
        }
        //2.设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20F)
        }
    }

    /**
     * Filled in during onCreate; reading any of these lateinit fields before then throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        /**
         * Application对象
         */
        lateinit var instance: App
        //全局的AppViewModel
        lateinit var appViewModelInstance: AppViewModel
        lateinit var mContext: Context
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate so classes in secondary dex files can load during startup; Tinker
        // is installed at the same early point.
        MultiDex.install(base)
        Beta.installTinker() // 调用接口
    }

    private fun initAd() {
    }

}
