/*
 * Same four fields: ad identity and name, source identity, and integer use status.
 */
package com.zenterix.xingguangread.ui.main.model

data class ChapterCoverAward(
    val ad_ident: String,
    val ad_name: String,
    val source_ident: String,
    val use_status: Int
)
