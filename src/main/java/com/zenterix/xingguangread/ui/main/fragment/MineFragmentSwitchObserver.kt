/*
 * Sets the switchBt Switch from an xcxSwitchResponse: an xcx_switch of 0 unchecks it, and any
 * other value, such as 1 or 2, checks it.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.widget.Switch
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.model.xcxSwitchResponse

internal class MineFragmentSwitchObserver(private val fragment: MineFragment) : (xcxSwitchResponse) -> Unit {
    override fun invoke(it: xcxSwitchResponse) {
        if (it.xcx_switch == 0) {
            fragment.requireView().findViewById<Switch>(R.id.switchBt).isChecked = false;
        } else {
            fragment.requireView().findViewById<Switch>(R.id.switchBt).isChecked = true;
        }
    }
}
