package com.zenterix.xingguangread.ui.main.model

/**
 * 找书
 */
data class FindBooksResponse(
    val current_page: Int,
    val data: List<FindBooksData>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
