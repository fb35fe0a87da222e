package com.zenterix.xingguangread.ui.main.model

//信息流广告
data class ChapterFlow2(
    val ad_ident: String,
    val ad_name: String,
    val source_ident: String,
    val use_status: Int
)
