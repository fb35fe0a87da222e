/*
 * Base activity for data-binding screens. Loading calls from the framework go to the app's
 * showLoadingExt and dismissLoadingExt helpers, and createObserver is an empty default, so
 * subclasses override it only when they observe data. Subclasses must supply layoutId and
 * initView.
 */
package com.zenterix.xingguangread.base

import android.os.Bundle
import android.view.KeyEvent
import androidx.databinding.ViewDataBinding
import com.zenterix.xingguangread.ext.dismissLoadingExt
import com.zenterix.xingguangread.ext.showLoadingExt
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {


    override fun createObserver() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
       return  super.onKeyDown(keyCode, event)
    }
    override fun showLoading(message: String) {
        showLoadingExt(this, message)
    }

    override fun dismissLoading() {
        dismissLoadingExt(this)
    }

    abstract override fun initView(savedInstanceState: Bundle?)

    abstract override fun layoutId(): Int
}
