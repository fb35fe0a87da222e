package com.zenterix.xingguangread.ui.findbook.model

/**
 * 进群的群链接
 */
data class BookGroupResponse(
    val title: String,
    val url: String
)
