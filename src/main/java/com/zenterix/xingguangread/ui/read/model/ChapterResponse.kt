package com.zenterix.xingguangread.ui.read.model

//上一章 本章 下一章 数据 之间的关系
data class ChapterResponse(
    val curr_info: CurrInfo,//当前章节信息
    val next_info: NextInfo,//下一章 按钮显示文案 等信息
    val prev_info: PrevInfo//上一章 按钮显示文案 等信息
)
