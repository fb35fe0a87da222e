package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.View

/** dp to whole pixels, rounded to nearest. */
fun Context.dp2px(dpValue: Int): Int = (dpValue * resources.displayMetrics.density + 0.5f).toInt()

fun View.dp2px(dpValue: Int): Int = context.dp2px(dpValue)
