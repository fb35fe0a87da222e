/*
 * Clipboard copy and screen-size helpers; sizes come from getRealMetrics, so they cover the whole
 * display including system bars.
 */
package com.zenterix.xingguangread.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.DisplayMetrics

object UIUtils {
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /**
     * A new DisplayMetrics is filled on every call, so results follow the current rotation.
     */
    private fun metrics(activity: Activity): DisplayMetrics =
        DisplayMetrics().also { activity.windowManager.defaultDisplay.getRealMetrics(it) }

    fun getScreenWidthInPx(activity: Activity): Int = metrics(activity).widthPixels

    fun getScreenHeight(activity: Activity): Int = metrics(activity).heightPixels

    fun getScreenWidthDp(activity: Activity): Int = px2dip(activity, getScreenWidthInPx(activity))

    /**
     * Rounds to nearest: 1080 px at density 2.75 is 392.7, plus 0.5 truncates to 393 dp.
     */
    fun px2dip(context: Context, px: Int): Int =
        (px / context.resources.displayMetrics.density + 0.5f).toInt()
}
