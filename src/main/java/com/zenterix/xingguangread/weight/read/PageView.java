package com.zenterix.xingguangread.weight.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The page area of the paged reader layout (activity_read). Nothing draws pages into it yet; it
 * only holds its place in the layout.
 */
public class PageView extends View {

    public PageView(Context context) {
        super(context);
    }

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
