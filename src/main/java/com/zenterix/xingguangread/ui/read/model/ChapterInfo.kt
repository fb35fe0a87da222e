/*
 * Holds one chapter's fields, and content_str is its only var, so it can be replaced after
 * construction.
 */
package com.zenterix.xingguangread.ui.read.model

data class ChapterInfo(
    val book_id: Int,
    val chapter_name: String,
    val chapter_num: Int,
    val content: List<String>,
    val id: Int,
    val latest: Boolean,
    var content_str: List<String>,// 内容
    val screen: Boolean,
    val use_status: Int
)
