package com.zenterix.xingguangread.util

import android.app.Activity
import android.text.Html
import android.widget.TextView

object HtmlFromUtils {
    /** Shows [html] (e.g. text with <br> and <font> tags) as styled text. */
    fun setTextFromHtml(activity: Activity, textView: TextView?, html: String?) {
        @Suppress("DEPRECATION")
        textView?.text = Html.fromHtml(html ?: "")
    }
}
