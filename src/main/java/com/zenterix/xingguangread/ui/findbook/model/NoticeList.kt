/*
 * One page of BhBookUpdateResponseData items with page numbers, page size and total count.
 */
package com.zenterix.xingguangread.ui.findbook.model

data class NoticeList(
    val current_page: Int,
    val data: List<BhBookUpdateResponseData>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
