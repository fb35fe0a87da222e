/*
 * Same four fields as HomeFlow, yet a distinct type, so the two never mix.
 */
package com.zenterix.xingguangread.ui.main.model

data class MineFlow(
    val ad_ident: String,
    val ad_name: String,
    val source_ident: String,
    val use_status: Int
)
