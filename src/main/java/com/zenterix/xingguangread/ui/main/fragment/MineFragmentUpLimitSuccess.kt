/*
 * Copies zw_time_used, zw_time_limit, limit and limit_tips from a UserUpLimitResponse into the
 * fragment's fields. It then calls requesReward, so that call runs only after all four values are
 * stored.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.user.model.UserUpLimitResponse

internal class MineFragmentUpLimitSuccess(private val mineFragment: MineFragment) : Function1<UserUpLimitResponse, Unit> {
  override fun invoke(it: UserUpLimitResponse) {
    mineFragment.zw_time_useds=it.zw_time_used
    mineFragment.zw_time_limits=it.zw_time_limit
    mineFragment.limits=it.limit
    mineFragment.limit_tips=it.limit_tips
    mineFragment.requesReward()
  }
}
