/*
 * A stateless singleton that ignores the AppException and only writes a fixed dashed line to the
 * debug log.
 */
package com.zenterix.xingguangread.ui.main.fragment

import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.util.LogUtils

internal object MineFragmentLogErrorObserver : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        LogUtils.debugInfo("-----------")
    }
}
