/*
 * Immutable record of ad_ident, ad_name, source_ident, and an integer use_status; as a data class
 * it compares by value.
 */
package com.zenterix.xingguangread.ui.main.model

data class FindhisFlow(

    val ad_ident: String,
    val ad_name: String,
    val source_ident: String,
    val use_status: Int
)
