package com.zenterix.xingguangread.ui.main.activity

import android.os.Bundle
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityCommonWebBinding
import com.tencent.smtt.sdk.WebViewClient
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 网页: shows the page of the "url" extra under the "title" extra.
 */
class CommonWebActivity : BaseActivity<BaseViewModel, ActivityCommonWebBinding>() {

    override fun layoutId(): Int = R.layout.activity_common_web

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.headerView.setTitle(intent.getStringExtra("title"))
        mDatabind.headerView.setTitleTextColor(R.color.white)
        mDatabind.headerView.setHeadViewBackgroundRes(R.color.colorPrimary)
        mDatabind.headerView.setBackVisible(true) { finish() }
        mDatabind.webView.settings.javaScriptEnabled = true
        // Links open inside this page rather than in a browser.
        mDatabind.webView.webViewClient = WebViewClient()
        mDatabind.webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
