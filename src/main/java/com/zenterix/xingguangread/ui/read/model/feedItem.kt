package com.zenterix.xingguangread.ui.read.model

/**
 * One feedback reason of a [feed] list, the same fields as a FeedbackDateResponse.
 */
data class feedItem(
    val id: Int,
    val name: String,
    val select: Boolean
)
