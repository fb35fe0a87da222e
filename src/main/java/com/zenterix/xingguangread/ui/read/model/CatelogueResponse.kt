/*
 * One page of catalogue entries, with its page position and totals.
 */
package com.zenterix.xingguangread.ui.read.model

data class CatelogueResponse(
    val current_page: Int,
    val data: List<CatelogueData>,
    val last_page: Int,
    val per_page: Int,
    val total: Int
)
