/*
 * Immutable record of four strings with value-based equality, hashing and copy.
 */
package com.zenterix.xingguangread.ui.main.model

data class CurLevel(
    val name: String,
    val size: String,
    val title_1: String,
    val title_2: String
)
