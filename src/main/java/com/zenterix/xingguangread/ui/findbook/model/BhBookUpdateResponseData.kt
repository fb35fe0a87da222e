/*
 * Holds one notice record, with ids, status codes, sort order, and title/content text. All its
 * timestamps are plain strings and it includes a link with its display name.
 */
package com.zenterix.xingguangread.ui.findbook.model

data class BhBookUpdateResponseData(
    val book_id: Int,
    val content: String,
    val create_time: String,
    val create_user: Int,
    val id: Int,
    val memo: String,
    val read_status: Int,
    val show_time: String,
    val sortid: Int,
    val title: String,
    val type: Int,
    val update_time: String,
    val update_user: Int,
    val url: String,
    val url_name: String,
    val use_status: Int,
    val user_id: Int
)
