/*
 * Shows a web page in a WebView: initView adjusts the status bar and window format, then init
 * applies the WebView settings and syncs cookies. initData loads the gift_url from the cached
 * system config into the same WebView. The settings only take effect for that load if init has
 * already run.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.graphics.PixelFormat
import android.os.Bundle

import com.gyf.immersionbar.ktx.immersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseFragment
import com.zenterix.xingguangread.databinding.FragmentWelfareBinding
import com.zenterix.xingguangread.ui.main.viewmodel.FindBooksVM
import com.zenterix.xingguangread.util.CacheUtil
import com.tencent.smtt.sdk.CookieSyncManager
import com.tencent.smtt.sdk.WebSettings

/**
 * 福利
 */
class WelfareFragment : BaseFragment<FindBooksVM, FragmentWelfareBinding>(){

    override fun layoutId(): Int {
        return R.layout.fragment_welfare
    }

    override fun initView(savedInstanceState: Bundle?) {

        // 标题栏适配
        immersionBar {
            setFitsSystemWindows()
            statusBarColor(R.color.colorPrimary)
            statusBarDarkFont(false)
        }
        // This sets the format on the host activity's window, so the whole activity is affected.
        // The safe calls skip it when the fragment has no activity.
        activity?.window?.setFormat(PixelFormat.TRANSLUCENT);

        init()
    }

    private fun initDatas() {
    }

    override fun initData() {
        super.initData()
        // When getSysConfig returns null, the safe call hands null to loadUrl.
        val sysConfig = CacheUtil.getSysConfig()
        // WebView加载web资源
        mDatabind.welfareWebView.loadUrl(sysConfig?.gift_url)

    }

    private fun init() {
       val webSetting: WebSettings = mDatabind.welfareWebView.settings
        webSetting.allowFileAccess = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting.setSupportZoom(true)
        webSetting.builtInZoomControls = true
        webSetting.useWideViewPort = true
        webSetting.setSupportMultipleWindows(false)
        webSetting.setAppCacheEnabled(true)
        webSetting.domStorageEnabled = true
        webSetting.javaScriptEnabled = true
        webSetting.setGeolocationEnabled(true)
        // Long.MAX_VALUE leaves the app cache with no practical size cap from this code.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE)
        webSetting.useWideViewPort = true

        // Together with useWideViewPort, this lays out the page at its wide width and then zooms
        // out to fit the screen.
        webSetting.loadWithOverviewMode = true // 缩放至屏幕的大小
        webSetting.builtInZoomControls = true // 设置支持缩放
        webSetting.setSupportZoom(true)

        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND)


        // 同步cookies
        // createInstance must run before getInstance, or no manager exists to return.
        CookieSyncManager.createInstance(context)
        CookieSyncManager.getInstance().sync()

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()

    }



}
