package me.hgj.jetpackmvvm.util

import android.util.Log
import me.hgj.jetpackmvvm.ext.util.TAG
import me.hgj.jetpackmvvm.ext.util.jetpackMvvmLog

/**
 * Debug log, written only while setJetpackMvvmLog(true) is on.
 */
object LogUtils {
    @JvmStatic
    fun debugInfo(msg: String?) = debugInfo(TAG, msg)

    @JvmStatic
    fun debugInfo(tag: String, msg: String?) {
        if (jetpackMvvmLog && msg != null) Log.d(tag, msg)
    }
}
