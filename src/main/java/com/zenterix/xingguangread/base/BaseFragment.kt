/*
 * Fragment counterpart of BaseActivity: loading calls go to the shared loading helpers, and
 * lazyLoadData, createObserver and initData are empty defaults, while subclasses must supply
 * layoutId and initView.
 */
package com.zenterix.xingguangread.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.zenterix.xingguangread.ext.dismissLoadingExt
import com.zenterix.xingguangread.ext.showLoadingExt
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {


    override fun lazyLoadData() {}
    override fun createObserver() {


    }

    override fun showLoading(message: String) {
        showLoadingExt(this, message)
    }

    override fun dismissLoading() {
        dismissLoadingExt(this)
    }

    override fun initData() {

    }

    /**
     * 300 is the value the base fragment reads for its lazy-load timing.
     */
    override fun lazyLoadTime(): Long {
        return 300
    }

    override fun onPause() {
        super.onPause()
    }

    abstract override fun initView(savedInstanceState: Bundle?)

    abstract override fun layoutId(): Int
}
