package me.hgj.jetpackmvvm.util

import android.app.Activity
import android.view.WindowManager

object SystemBarUtil {
    /** Shows the status bar, or hides it (full screen) when show is false. */
    @JvmStatic
    fun showSystemBar(activity: Activity, show: Boolean) {
        if (show) activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
