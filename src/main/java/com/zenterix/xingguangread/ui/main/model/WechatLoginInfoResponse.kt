/*
 * Carries the user's profile, with integer flags telling whether profile data and a WeChat binding
 * exist.
 */
package com.zenterix.xingguangread.ui.main.model

data class WechatLoginInfoResponse(
    val avatar_url: String,
    val is_auth: Int, // 是否拥有用户信息  0：没有 1：有
    val is_wx_auth: Int, //是否已绑定微信用户信息 0：没有绑定  1：已绑定
    val level: String,
    val mobile: String,
    val nickname: String,
    val user_id: Int,
    val mid: Int,
    val openId: String
)
