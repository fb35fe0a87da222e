/*
 * Immutable user record of ints and strings; mobile alone may be null, so readers must check it
 * before use.
 */
package com.zenterix.xingguangread.ui.user.model

data class UserInfo(
    val is_auth: Int,
    val user_id: Int,
    val nickname: String,
    val level: String,
    val mobile: String?,
    val is_wx_auth:Int,
    val avatar_url: String,
    val user_char_id: String)
