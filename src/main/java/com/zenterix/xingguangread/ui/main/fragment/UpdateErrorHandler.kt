/*
 * A failed update check is reported only through a short toast of its errorMsg.
 */
package com.zenterix.xingguangread.ui.main.fragment

import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.util.ToastUtil

internal class UpdateErrorHandler(private val owner: BookShelfFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        ToastUtil.showShort(owner.mActivity, it.errorMsg)

    }
}
