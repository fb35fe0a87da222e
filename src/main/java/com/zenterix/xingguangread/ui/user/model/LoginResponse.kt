/*
 * Groups one TokenInfo with one UserInfo as a single immutable value, compared and copied field by
 * field.
 */
package com.zenterix.xingguangread.ui.user.model

data class LoginResponse(val token_info: TokenInfo, val user_info: UserInfo)
