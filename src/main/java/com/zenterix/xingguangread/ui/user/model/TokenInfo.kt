/*
 * Holds a token string alongside an integer expire value; neither field may be null.
 */
package com.zenterix.xingguangread.ui.user.model

data class TokenInfo(val expire: Int, val token: String)
