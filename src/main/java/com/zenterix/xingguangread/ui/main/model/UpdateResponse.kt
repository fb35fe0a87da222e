/*
 * Holds an update check reply: the download link, whether the update is forced, and the prompt's
 * texts.
 */
package com.zenterix.xingguangread.ui.main.model

data class UpdateResponse(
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
