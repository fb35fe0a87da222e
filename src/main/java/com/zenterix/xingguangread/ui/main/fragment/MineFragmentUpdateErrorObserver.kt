/*
 * Handles an AppException by showing its errorMsg as a short toast on the fragment's mActivity,
 * keeping no state.
 */
package com.zenterix.xingguangread.ui.main.fragment

import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.util.ToastUtil

internal class MineFragmentUpdateErrorObserver(private val fragment: MineFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtil.showShort(fragment.mActivity, it.errorMsg);
    }
}
