/*
 * Pairs a list of BookShelfHistory entries with a ui value whose type is the UI class imported
 * from net.commond.
 */
package com.zenterix.xingguangread.ui.main.model

import com.zenterix.xingguangread.net.commond.UI

data class BookShelfHistoryResponse(
    val book_list: List<BookShelfHistory>,
    val ui: UI
)
