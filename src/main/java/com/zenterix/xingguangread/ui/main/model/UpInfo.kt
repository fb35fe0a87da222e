/*
 * Carries a title alongside a current count and a total count.
 */
package com.zenterix.xingguangread.ui.main.model

data class UpInfo(
    val cur_num: Int,
    val title_1: String,
    val total: Int
)
