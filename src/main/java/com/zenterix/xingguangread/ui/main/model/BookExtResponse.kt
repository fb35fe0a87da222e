/*
 * Holds one book's extended details as read from JSON, with each @SerializedName mapping a
 * snake_case key onto a camelCase property.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

/**
 * Flags such as isCoo, isEnd and useStatus are Ints, not Booleans, tags is one String rather than
 * a list, and only coverPic is declared nullable.
 */
data class BookExtResponse(
    @SerializedName("author")
    val author: String,
    @SerializedName("book_key")
    val bookKey: String,
    @SerializedName("book_name")
    val bookName: String,
    @SerializedName("class_id")
    val classId: Int,
    @SerializedName("cover_pic")
    val coverPic: String?,
    @SerializedName("digest")
    val digest: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("is_coo")
    val isCoo: Int,
    @SerializedName("is_end")
    val isEnd: Int,
    @SerializedName("man")
    val man: String,
    @SerializedName("roles")
    val roles: String,
    @SerializedName("unlock_num")
    val unlockNum: Int,
    @SerializedName("use_status")
    val useStatus: Int,
    @SerializedName("woman")
    val woman: String,
    @SerializedName("tags")
    val tags: String
)
