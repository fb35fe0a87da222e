/*
 * Carries ad and source identifiers, an ad name and an integer use status.
 */
package com.zenterix.xingguangread.ui.main.model

data class ChapterFlow1(
    val ad_ident: String,
    val ad_name: String,
    val source_ident: String,
    val use_status: Int
)
