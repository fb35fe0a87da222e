/*
 * After a book submit succeeds, shows a success toast with its icon, reloads the history and
 * clears the book-number field.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.R

import me.hgj.jetpackmvvm.util.ToastUtil

internal class SubmitBookSuccessHandler(private val owner: BookShelfFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        ToastUtil.showTwo(owner.mActivity, "提书成功", R.mipmap.toast_success)
        owner.viewmodel.getHistory()
        owner.mDatabind.etBookNum.setText("")

    }
}
