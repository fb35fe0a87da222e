package com.zenterix.xingguangread.weight

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A gap of [gap] dp between the rows of a vertical list. */
class VerticalGapItemDecoration(private val gap: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = (gap * view.resources.displayMetrics.density).toInt()
        }
    }
}
