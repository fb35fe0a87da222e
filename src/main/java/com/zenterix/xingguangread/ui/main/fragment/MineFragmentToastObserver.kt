/*
 * Shows a ToastResponse's message only when has_toast is true, using showTwo with the
 * toast_success image when icon is true and a plain short toast otherwise.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.findbook.model.ToastResponse
import me.hgj.jetpackmvvm.util.ToastUtil

internal class MineFragmentToastObserver(private val fragment: MineFragment) : (ToastResponse) -> Unit {
    override fun invoke(it: ToastResponse) {
        // When has_toast is false nothing is shown, even if toast_info carries a message.
        if (it.has_toast) {
            if (it.toast_info.icon) {
                ToastUtil.showTwo(
                    fragment.mActivity,
                    it.toast_info.msg,
                    R.mipmap.toast_success
                );
            } else {
                ToastUtil.showShort(fragment.mActivity, it.toast_info.msg);
            }
        }
    }
}
