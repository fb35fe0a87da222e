/*
 * Groups five non-null strings, including two URLs, into one immutable value with structural
 * equality.
 */
package com.zenterix.xingguangread.ui.user.model

data class UserShareInfo(val description:String,
                         val img_url:String,
                         val openid:String,
                         val title:String,
                         val url:String)
