/*
 * Response parsed by Gson that carries a book list and a UI block. Each @SerializedName ties a
 * camelCase property to its snake_case JSON key.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

data class PopularityResponse(
    @SerializedName("book_list")
    val bookList: List<Book>,
    @SerializedName("ui")
    val ui: Ui
) {
    data class Ui(
        @SerializedName("ui_desc")
        val uiDesc: String,
        @SerializedName("ui_ident")
        val uiIdent: String,
        @SerializedName("use_status")
        val useStatus: Int
    )

    data class Book(
        @SerializedName("author")
        val author: String,
        @SerializedName("book_id")
        val bookId: Int,
        @SerializedName("book_name")
        val bookName: String,
        @SerializedName("cover_pic")
        val coverPic: String,
        @SerializedName("digest")
        val digest: String,
        @SerializedName("tag")
        val tag: List<String>?,
        @SerializedName("tags")
        val tags: String,
        @SerializedName("truing_name")
        val truingName: String? = "",
        @SerializedName("truing_cover")
        val truingCover: String? = ""
    )
}
