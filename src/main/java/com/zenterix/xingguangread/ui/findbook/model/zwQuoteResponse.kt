package com.zenterix.xingguangread.ui.findbook.model

/**
 * The want-find quota: button text and tip text, and 1 in btn_click / tips_click enables them.
 */
data class zwQuoteResponse(
    val btn_txt: String,
    val ad_tips: String,
    val btn_click: Int,
    val tips_click: Int
)
