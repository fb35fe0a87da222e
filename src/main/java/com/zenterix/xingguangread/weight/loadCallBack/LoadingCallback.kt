package com.zenterix.xingguangread.weight.loadCallBack

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.zenterix.xingguangread.R

/**
 * LoadSir page shown while a screen loads; a click on it does not reload.
 */
class LoadingCallback : Callback() {

    override fun onCreateView(): Int = R.layout.layout_loading

    override fun onReloadEvent(context: Context?, view: View?): Boolean = true
}
