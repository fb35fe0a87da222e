/*
 * Gson fills these fields from JSON, with each @SerializedName mapping a snake_case key to its
 * property.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

/**
 * Only book_code_pop is var, so it can be reassigned after parsing.
 */
data class Shujia(
    @SerializedName("btn_text") val btnText: String,
    @SerializedName("input_text") val inputText: String,
    @SerializedName("tips_1") val tips1: String,
    @SerializedName("tips_2") val tips2: String,
    @SerializedName("tips_3") val tips3: String,
    @SerializedName("title_1") val title1: String,
    @SerializedName("title_2") val title2: String,
    @SerializedName("title_3") val title3: String,
    @SerializedName("book_code_pop") var book_code_pop: BookCodePop
)
