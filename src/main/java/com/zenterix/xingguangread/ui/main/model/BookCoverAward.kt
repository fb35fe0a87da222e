/*
 * Four-field value class with the same fields as BookEndScreen, but a distinct type.
 */
package com.zenterix.xingguangread.ui.main.model

data class BookCoverAward(
    val ad_ident: String,
    val ad_name: String,
    val source_ident: String,
    val use_status: Int
)
