/*
 * Plain value holder for an ad identity, name, source identity and use status.
 */
package com.zenterix.xingguangread.ui.main.model

data class CatalogueEndScreen(
    val ad_ident: String,
    val ad_name: String,
    val source_ident: String,
    val use_status: Int
)
