/*
 * Has the same fields as BookCoverAward, yet is not interchangeable with it without copying.
 */
package com.zenterix.xingguangread.ui.main.model

data class BookEndScreen(
    val ad_ident: String,
    val ad_name: String,
    val source_ident: String,
    val use_status: Int
)
