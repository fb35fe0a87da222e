/*
 * Pairs a book_list of Book entries with a ui value, keeping snake_case names with no annotations.
 */
package com.zenterix.xingguangread.ui.main.model

data class BookShelfGroupResponse(
    val book_list: List<Book>,
    val ui: Ui
)
