/*
 * Describes one UI entry by identifier, description and an integer use status.
 */
package com.zenterix.xingguangread.ui.main.model

data class Ui(
    val ui_desc: String,
    val ui_ident: String,
    val use_status: Int
)
