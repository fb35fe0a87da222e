package me.hgj.jetpackmvvm.ext.util

import android.util.Log

const val TAG = "JetpackMvvm"

/** Whether the library's debug log is written at all. */
var jetpackMvvmLog = true
    private set

fun setJetpackMvvmLog(isLog: Boolean) {
    jetpackMvvmLog = isLog
}

fun String.loge(tag: String = TAG) {
    if (jetpackMvvmLog) Log.e(tag, this)
}
