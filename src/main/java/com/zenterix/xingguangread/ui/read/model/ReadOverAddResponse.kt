/*
 * Holds four read-only fields, the over_name, over_tips and btn_text strings and an is_sub flag.
 */
package com.zenterix.xingguangread.ui.read.model

data class ReadOverAddResponse(
    val btn_text: String,
    val is_sub: Boolean,
    val over_name: String,
    val over_tips: String
)
