/*
 * Data holder for one recommended book, with its author, cover, digest and tag list.
 */
package com.zenterix.xingguangread.ui.read.model

data class RecommendResponse(
    val author: String,
    val book_id: Int,
    val book_name: String,
    val cover_pic: String,
    val digest: String,
    val tag: List<String>
)
