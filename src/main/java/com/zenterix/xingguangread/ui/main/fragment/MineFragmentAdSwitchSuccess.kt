/*
 * Receives an AdSwitch result and tests whether its t2 field is null or empty.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.main.model.AdSwitch

internal object MineFragmentAdSwitchSuccess : Function1<AdSwitch, Unit> {
  override fun invoke(it: AdSwitch) {
    if (!it.t2.isNullOrEmpty()) {
    }
  }
}
