/*
 * Holds the next chapter's button text and number, kept as ChapterResponse.next_info.
 */
package com.zenterix.xingguangread.ui.read.model

data class NextInfo(
    val next_btn: String,
    val next_no: Int
)
