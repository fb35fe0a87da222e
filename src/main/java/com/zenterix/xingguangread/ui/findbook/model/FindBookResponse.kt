/*
 * One page of FindBookData items with page numbers, page size and total count.
 */
package com.zenterix.xingguangread.ui.findbook.model

data class FindBookResponse(
    val current_page: Int,
    val `data`: List<FindBookData>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
