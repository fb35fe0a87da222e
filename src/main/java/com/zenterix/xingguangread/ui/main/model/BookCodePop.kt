/*
 * Gson's SerializedName binds title, content and tips to JSON keys of the same names.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

data class BookCodePop(    @SerializedName("title")  val title: String,    @SerializedName("content")  val content: String,    @SerializedName("tips")  val tips: String)
