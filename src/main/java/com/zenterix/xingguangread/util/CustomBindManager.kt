package com.zenterix.xingguangread.util

import android.view.View
import android.widget.ImageView

/** Helpers the data-binding classes (and a few screens) call. */
object CustomBindManager {
    /** Runs [action] on a click, at most once per 500 ms. */
    @JvmStatic
    fun setOnClick(view: View, action: () -> Unit) {
        view.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                action.invoke()
            }
        })
    }

    @JvmStatic
    fun imageUrl(view: ImageView, url: String?) {
        ImageLoaderManager().loadImage(view.context, url, view)
    }
}
