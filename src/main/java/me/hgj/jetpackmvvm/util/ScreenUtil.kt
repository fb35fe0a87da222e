package me.hgj.jetpackmvvm.util

import android.content.Context

object ScreenUtil {
    /** The screen's width and height in pixels, in that order. */
    @JvmStatic
    fun getScreenSize(context: Context): IntArray {
        val metrics = context.resources.displayMetrics
        return intArrayOf(metrics.widthPixels, metrics.heightPixels)
    }
}
