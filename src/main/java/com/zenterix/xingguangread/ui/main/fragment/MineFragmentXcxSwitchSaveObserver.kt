/*
 * When xcx_switch is exactly 1, stores goXcx as true in preferences. Any other value leaves the
 * stored goXcx unchanged, so nothing here sets it back to false.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.main.model.xcxSwitchResponse
import com.zenterix.xingguangread.util.PrefUtils

internal class MineFragmentXcxSwitchSaveObserver(private val fragment: MineFragment) : (xcxSwitchResponse) -> Unit {
    override fun invoke(it: xcxSwitchResponse) {
        if (it.xcx_switch == 1) {
            PrefUtils.putBoolean(fragment.mActivity, "goXcx", true)
        }
    }
}
