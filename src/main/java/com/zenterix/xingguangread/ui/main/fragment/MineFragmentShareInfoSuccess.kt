/*
 * Copies url, title and description of a UserShareInfo into the fragment's shareUrl, shareTitle
 * and shareDescription, overwriting any earlier values.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.user.model.UserShareInfo

internal class MineFragmentShareInfoSuccess(private val mineFragment: MineFragment) : Function1<UserShareInfo, Unit> {
  override fun invoke(it: UserShareInfo) {
    mineFragment.shareUrl=it.url
    mineFragment.shareTitle=it.title
    mineFragment.shareDescription=it.description
  }
}
