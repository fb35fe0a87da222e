/*
 * Same fields as ChapterFlow3 but a distinct type, so instances of the two never compare equal.
 */
package com.zenterix.xingguangread.ui.main.model

data class ChapterFlow4(
    val ad_ident: String,
    val ad_name: String,
    val source_ident: String,
    val use_status: Int
)
