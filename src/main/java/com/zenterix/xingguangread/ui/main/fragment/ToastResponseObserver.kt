/*
 * Handles a ToastResponse for the bookshelf fragment. It first sets upLevel and calls
 * get_shelf_size, even when has_toast is false, and only then may show a toast.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.findbook.model.ToastResponse
import me.hgj.jetpackmvvm.util.ToastUtil

internal class ToastResponseObserver(private val fragment: BookShelfFragment): (ToastResponse) -> Unit {
    override fun invoke(it: ToastResponse) {
        fragment.upLevel = true
        fragment.viewmodel.get_shelf_size()
        if(it.has_toast){
            // If icon is true, showTwo is used with the success image. If it is false, a plain
            // short toast is shown.
            if(it.toast_info.icon){
                ToastUtil.showTwo(fragment.mActivity,it.toast_info.msg,
                    R.mipmap.toast_success)
            }else{
                ToastUtil.showShort(fragment.mActivity,it.toast_info.msg)
            }
        }
    }
}
