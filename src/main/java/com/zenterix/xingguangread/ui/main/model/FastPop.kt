/*
 * Text fields Gson fills by reflection, so a missing JSON key leaves that non-null field null.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

data class FastPop(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("btn_txt")
    val btn_txt: String
)
