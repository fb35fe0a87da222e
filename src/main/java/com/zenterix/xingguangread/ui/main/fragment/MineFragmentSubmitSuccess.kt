/*
 * After a successful submit, shows a toast with the fixed text 提交成功 and the toast_success icon.
 * The result value is not used.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.R
import me.hgj.jetpackmvvm.util.ToastUtil

internal class MineFragmentSubmitSuccess(private val mineFragment: MineFragment) : Function1<Any, Unit> {
  override fun invoke(it: Any) {
    ToastUtil.showTwo(mineFragment.mActivity, "提交成功", R.mipmap.toast_success)
  }
}
