package com.zenterix.xingguangread.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.zenterix.xingguangread.R

/**
 * LoadSir page shown when a load fails: a message (R.id.error_text, set through setCallBack)
 * and a click on the page retries.
 */
class ErrorCallback : Callback() {

    override fun onCreateView(): Int = R.layout.layout_error
}
