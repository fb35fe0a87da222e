/*
 * Groups a book id with a chapter id and a chapter number.
 */
package com.zenterix.xingguangread.ui.main.model

data class Read(
    val book_id: Int,
    val chapter_id: Int,
    val chapter_num: Int
)
