package com.zenterix.xingguangread.ui.main.model

import com.zenterix.xingguangread.ui.user.model.MyUpdateEntity

/**
 * Shelf answer that carries the newest app version.
 */
data class BookShelfMyResponse(
    val version: MyUpdateEntity?
)
