/*
 * On success, the UserInfo passed in is ignored and a new request goes through the fragment's
 * viewModel.getUserInfo().
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.user.model.UserInfo

internal class MineFragmentRefreshSuccess(private val mineFragment: MineFragment) : Function1<UserInfo, Unit> {
  override fun invoke(it: UserInfo) {
    //重新获取用户信息
    mineFragment.viewModel.getUserInfo()
  }
}
