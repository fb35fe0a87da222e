package com.zenterix.xingguangread.ui.user.model

/**
 * An app version on offer: the fields of UpdateResponse plus the numeric versionCode.
 */
data class MyUpdateEntity(
    val versionCode: Int,
    val download_url: String,
    val must_mark: Int, //1:强制更新 0：不强制更新
    val version: String,
    val update_title: String,
    val update_content: String,
    val pop_title: String,
    val pop_tips: String,
    val update_way: String,
    val btn_txt: String
)
