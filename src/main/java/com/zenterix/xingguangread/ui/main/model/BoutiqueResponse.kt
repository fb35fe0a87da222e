/*
 * Holds one page of a book listing as decoded by Gson, whose SerializedName annotations bind each
 * snake_case JSON key to a property. The outer class carries the books, a Ui block and the paging
 * counters, with Book and Ui filled in the same pass.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

data class BoutiqueResponse(
    @SerializedName("book_list")
    val bookList: List<Book>,
    @SerializedName("ui")
    val ui: Ui,
    @SerializedName("total")
    val total: Int,
    @SerializedName("per_page")
    val per_page: Int,
    @SerializedName("current_page")
    val current_page: Int,
    @SerializedName("last_page")
    val last_page: Int
) {
    /**
     * The tag and tags fields come from separate JSON keys, the first as an array and the second
     * as a single string.
     */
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
        val tag: List<String>,
        @SerializedName("tags")
        val tags: String
    )

    data class Ui(
        @SerializedName("ui_desc")
        val uiDesc: String,
        @SerializedName("ui_ident")
        val uiIdent: String,
        @SerializedName("use_status")
        val useStatus: Int
    )
}
