/*
 * Holds one UI entry with its description, identifier, use status and nested UiSet.
 */
package com.zenterix.xingguangread.net.commond

data class UI(
    val ui_desc: String,
    val ui_ident: String,
    val ui_set: UiSet,
    val use_status: Int
)
