package com.zenterix.xingguangread.util

import android.content.Context

object DeviceUtil {
    /** versionName of the installed app, "" when it cannot be read. */
    fun getVersionName(context: Context?): String = try {
        context?.packageManager?.getPackageInfo(context.packageName, 0)?.versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
