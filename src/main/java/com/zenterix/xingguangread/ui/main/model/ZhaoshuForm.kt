/*
 * Holds six strings that Gson reads, mapping snake_case JSON keys to camelCase properties.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

data class ZhaoshuForm(
    @SerializedName("btn_disabled")
    val btnDisabled: String,
    @SerializedName("tips_1")
    val tips1: String,
    @SerializedName("tips_2")
    val tips2: String,
    @SerializedName("tips_3")
    val tips3: String,
    @SerializedName("title_1")
    val title1: String,
    @SerializedName("title_2")
    val title2: String
)
