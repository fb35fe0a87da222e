/*
 * Holds four values whose snake_case property names carry no @SerializedName, so any by-name
 * mapping must match these spellings exactly.
 */
package com.zenterix.xingguangread.ui.main.model

data class BookFlow(
    val ad_ident: String,
    val ad_name: String,
    val source_ident: String,
    val use_status: Int
)
