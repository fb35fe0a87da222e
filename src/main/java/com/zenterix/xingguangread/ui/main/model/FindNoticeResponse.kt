/*
 * Immutable record of a book's id, name, cover, title, and tags, held both as a list and as a
 * single string.
 */
package com.zenterix.xingguangread.ui.main.model

data class FindNoticeResponse(

    val book_id: Int,
    val book_name: String,
    val cover_pic: String,
    val tag: List<String>,
    val tags: String,
    val title: String
)
