/*
 * Holds the previous chapter's button text and number, kept as ChapterResponse.prev_info.
 */
package com.zenterix.xingguangread.ui.read.model

data class PrevInfo(
    val prev_btn: String,
    val prev_no: Int
)
