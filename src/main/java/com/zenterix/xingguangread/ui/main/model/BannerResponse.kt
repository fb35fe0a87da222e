/*
 * Six immutable fields; data class equality and copy cover all six together.
 */
package com.zenterix.xingguangread.ui.main.model

data class BannerResponse(
    val banner_type: Int,
    val book_id: Int,
    val id: Int,
    val image: String,
    val title: String,
    val url: String
)
