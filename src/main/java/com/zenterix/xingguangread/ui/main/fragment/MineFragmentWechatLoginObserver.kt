/*
 * On a WechatLoginInfoResponse, asks the fragment's viewModel to fetch user info and makes the
 * llOutLogin layout visible. None of the response's fields are read.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.view.View
import android.widget.RelativeLayout
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.model.WechatLoginInfoResponse

internal class MineFragmentWechatLoginObserver(private val fragment: MineFragment) : (WechatLoginInfoResponse) -> Unit {
    override fun invoke(it: WechatLoginInfoResponse) {
        fragment.viewModel.getUserInfo()
        fragment.requireView().findViewById<RelativeLayout>(R.id.llOutLogin).visibility =
            View.VISIBLE
    }
}
