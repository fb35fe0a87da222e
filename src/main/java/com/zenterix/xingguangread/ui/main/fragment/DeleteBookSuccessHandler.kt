/*
 * After a delete succeeds, shows a toast with the success icon and requests the history again; the
 * response body itself is ignored.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.R

import me.hgj.jetpackmvvm.util.ToastUtil

internal class DeleteBookSuccessHandler(private val owner: BookShelfFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        ToastUtil.showTwo(owner.mActivity, "删除成功", R.mipmap.toast_success)
        owner.viewmodel.getHistory()

    }
}
