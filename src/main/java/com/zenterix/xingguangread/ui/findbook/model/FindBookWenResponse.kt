/*
 * One page of FindBookWenData entries with page numbers, page size and the search_words string.
 */
package com.zenterix.xingguangread.ui.findbook.model

data class FindBookWenResponse(
    val current_page: Int,
    val list: List<FindBookWenData>,
    val last_page: Int,
    val per_page: Int,
    val search_words: String
)
