/*
 * Each public method hands load a callback that turns the decoded bitmap into the view's content:
 * plain, rounded corners or a circle. load fetches and decodes on a new thread, then posts the
 * callback to the view so it runs on the UI thread. There is no cache or cancellation, so two
 * loads into one view race and whichever finishes last is shown.
 */
package com.zenterix.xingguangread.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import java.net.URL

/**
 * Loads a picture from a URL into an ImageView on a plain background thread. When the load fails
 * the view keeps what it shows (its placeholder).
 */
class ImageLoaderManager {

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        load(url, imageView) { imageView.setImageBitmap(it) }
    }

    /** [radius] in dp. */
    fun loadRoundImage(context: Context, url: String?, imageView: ImageView, radius: Int) {
        load(url, imageView) {
            imageView.setImageDrawable(RoundedBitmapDrawableFactory.create(context.resources, it).apply {
                // Converts dp to px, e.g. radius 8 at density 2.0 gives 16 px corners.
                cornerRadius = radius * context.resources.displayMetrics.density
            })
        }
    }

    fun loadCircleImage(context: Context, url: String?, imageView: ImageView) {
        load(url, imageView) {
            imageView.setImageDrawable(RoundedBitmapDrawableFactory.create(context.resources, it).apply {
                isCircular = true
            })
        }
    }

    private fun load(url: String?, imageView: ImageView, show: (Bitmap) -> Unit) {
        // A null or empty URL returns at once and leaves the view unchanged.
        if (url.isNullOrEmpty()) return
        Thread {
            val bitmap = try {
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                // Any network or decode error is dropped here.
                null
            }
            // A null bitmap skips the update; post moves show onto the view's UI thread, where
            // views must be touched.
            if (bitmap != null) imageView.post { show(bitmap) }
        }.start()
    }
}
