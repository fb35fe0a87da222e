/*
 * Wraps one page of BhUserListData together with its paging counters.
 */
package com.zenterix.xingguangread.ui.findbook.model

data class BhUserListResponse(
    val current_page: Int,
    val data: List<BhUserListData>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
