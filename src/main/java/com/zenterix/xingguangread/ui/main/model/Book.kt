/*
 * Holds one book record; truing_cover and truing_name are typed Any, so readers must cast them.
 */
package com.zenterix.xingguangread.ui.main.model

data class Book(
    val author: String,
    val book_id: Int,
    val book_name: String,
    val cover_pic: String,
    val digest: String,
    val tag: List<String>,
    val truing_cover: Any,
    val truing_name: Any,
    val tags: String
)
