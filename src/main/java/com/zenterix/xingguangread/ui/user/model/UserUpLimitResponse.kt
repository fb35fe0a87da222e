/*
 * Pairs a limit and its tips text with two zw_time counters; all are non-null.
 */
package com.zenterix.xingguangread.ui.user.model

data class UserUpLimitResponse(val limit:Int,
  val limit_tips:String,
  val zw_time_limit:Int,
  val zw_time_used:Int)
