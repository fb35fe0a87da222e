/*
 * Submit failure handler: it puts the AppException's errorMsg in a short toast over the fragment's
 * activity.
 */
package com.zenterix.xingguangread.ui.main.fragment

import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.util.ToastUtil

internal class MineFragmentSubmitError(private val mineFragment: MineFragment) : Function1<AppException, Unit> {
  override fun invoke(it: AppException) {
    ToastUtil.showShort(mineFragment.mActivity, it.errorMsg)
  }
}
