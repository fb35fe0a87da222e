/*
 * Immutable record of ad_ident, ad_name, source_ident and use_status, with the same shape as
 * FindhisFlow and FindhisScreen.
 */
package com.zenterix.xingguangread.ui.main.model

data class FindmyFlow(

    val ad_ident: String,
    val ad_name: String,
    val source_ident: String,
    val use_status: Int
)
