/*
 * Holds five display strings that Gson fills, with each SerializedName mapping a snake_case JSON
 * key to a camelCase property.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

data class Zhaoshu(
    @SerializedName("input_text")
    val inputText: String,
    @SerializedName("title_1")
    val title1: String,
    @SerializedName("title_2")
    val title2: String,
    @SerializedName("label_1")
    val label1: String,
    @SerializedName("label_2")
    val label2: String
)
