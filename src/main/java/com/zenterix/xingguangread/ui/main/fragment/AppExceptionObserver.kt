/*
 * Shows an AppException's errorMsg as a short toast in the bookshelf fragment's activity.
 */
package com.zenterix.xingguangread.ui.main.fragment

import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.util.ToastUtil

internal class AppExceptionObserver(private val fragment: BookShelfFragment): (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtil.showShort(fragment.mActivity,it.errorMsg)
    }
}
