/*
 * Puts the button fields, cur_level, next_level, up_info, title and show_level into one response
 * object.
 */
package com.zenterix.xingguangread.ui.main.model

data class ShelfSizeResponse(
    val btn_click: Int,
    val btn_txt: String,
    val cur_level: CurLevel,
    val next_level: NextLevel,
    val title: String,
    val up_info: UpInfo,
    val show_level: Int
)
