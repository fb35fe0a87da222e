package com.zenterix.xingguangread.ui.read.model

/**
 * @desc ：目录数据
 */
data class CatelogueData(
    val chapter_name: String,
    val chapter_num: Int,
    val id: Int,
    val click: Boolean,
    val click_tips: String
)
