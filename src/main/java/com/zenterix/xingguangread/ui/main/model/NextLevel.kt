/*
 * Holds four string fields: name, size and two titles.
 */
package com.zenterix.xingguangread.ui.main.model

data class NextLevel(
    val name: String,
    val size: String,
    val title_1: String,
    val title_2: String
)
