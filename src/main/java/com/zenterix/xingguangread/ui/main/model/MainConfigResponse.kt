package com.zenterix.xingguangread.ui.main.model

/**
 * Extract settings: how many books a number may fetch and the tip shown with it.
 */
data class MainConfigResponse(
    val et_book_num: Int,
    val extract_num_msg: String
)
