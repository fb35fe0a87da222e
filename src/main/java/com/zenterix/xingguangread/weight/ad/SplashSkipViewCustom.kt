/*
 * A class whose only state is a nullable TextView field, initially null.
 */
package com.zenterix.xingguangread.weight.ad

import android.widget.TextView

class SplashSkipViewCustom {
    private var tvTime: TextView? = null

}
