package com.zenterix.xingguangread.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.zenterix.xingguangread.R

/**
 * LoadSir page shown when a load returns nothing; a click on the page retries.
 */
class EmptyCallback : Callback() {

    override fun onCreateView(): Int = R.layout.layout_empty
}
