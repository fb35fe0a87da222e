/*
 * Carries configuration values; without @SerializedName, property names themselves must match any
 * serialized keys.
 */
package com.zenterix.xingguangread.ui.main.model

/**
 * zw_xcx_switch alone is var, so it can be reassigned after construction.
 */
data class SysConfigResponse(
    val app_bh_cfg: AppBhCfg,
    val app_qa_url: String,
    val app_book_read_btn: String,
    val gift_switch: Int,
    val gift_url: String,
    var zw_xcx_switch: Int,
    val zw_xcx_path: String,
    val zw_xcx_orgid: String,
    val zw_xcx_appid: String,
    val sy_title: String,
    val sy_url: String
)
