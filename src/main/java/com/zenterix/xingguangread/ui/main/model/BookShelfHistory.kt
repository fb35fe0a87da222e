/*
 * Describes one shelf history entry, whose book_id is an Int while BookExtResponse keeps id as a
 * String.
 */
package com.zenterix.xingguangread.ui.main.model

data class BookShelfHistory(
    val author: String,
    val book_id: Int,
    val book_name: String,
    val cover_pic: String,
    val sub_txt: String,
    val read: Read,
    val tags: String
)
