/*
 * Handles an AdvertSaveResult by showing its tips text as a short toast on the fragment's
 * mActivity.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.main.model.AdvertSaveResult
import me.hgj.jetpackmvvm.util.ToastUtil

internal class MineFragmentAdvertSaveObserver(private val fragment: MineFragment) : (AdvertSaveResult) -> Unit {
    override fun invoke(it: AdvertSaveResult) {
        ToastUtil.showShort(fragment.mActivity, it.tips);
    }
}
