/*
 * NestedScrollView that calls one registered listener when a downward scroll leaves no more
 * content below.
 */
package com.zenterix.xingguangread.weight

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/** A scroll view that tells its listener when it has been scrolled to the bottom. */
class ScrollBottomScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NestedScrollView(context, attrs) {
    private var listener: OnScrollBottomListener? = null

    fun registerOnScrollViewScrollToBottom(listener: OnScrollBottomListener) {
        // Only one listener is held; registering again replaces the previous one.
        this.listener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // t > oldt limits this to downward scrolls; canScrollVertically(1) false means the bottom
        // edge is reached.
        if (t > oldt && !canScrollVertically(1)) listener?.srollToBottom()
    }

    interface OnScrollBottomListener {
        fun srollToBottom()
    }
}
