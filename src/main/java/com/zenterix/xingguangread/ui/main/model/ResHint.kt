/*
 * Pairs a title with tips text, keyed by matching JSON names.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

data class ResHint(
    @SerializedName("title")
    val title: String,
    @SerializedName("tips")
    val tips: String
)
