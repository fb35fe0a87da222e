/*
 * Holds the same four fields as FindhisFlow, but as a separate type, so the two are not
 * interchangeable.
 */
package com.zenterix.xingguangread.ui.main.model

data class FindhisScreen(

    val ad_ident: String,
    val ad_name: String,
    val source_ident: String,
    val use_status: Int
)
