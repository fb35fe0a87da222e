/*
 * Immutable result holder whose only value is the tips string.
 */
package com.zenterix.xingguangread.ui.main.model

data class AdvertSaveResult(
    val tips: String
)
