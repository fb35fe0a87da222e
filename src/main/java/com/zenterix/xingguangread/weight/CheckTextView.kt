package com.zenterix.xingguangread.weight

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zenterix.xingguangread.R

/** A clickable piece of text in the accent colour that runs [onClick]. */
class CheckTextView(private val context: Context, private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(context, R.color.colorAccent)
    }
}
