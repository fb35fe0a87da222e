/*
 * Holds one book entry as a data class; avatar_url, man and woman are var, so they can be
 * reassigned after construction.
 */
package com.zenterix.xingguangread.ui.findbook.model

data class FindBookData(
    val book_id: Int,
    val book_name: String,
    val book_type: Int,
    val btn: String,
    val clue: String,
    val find_status: Int,
    val id: Int,
    val is_hide: Int,
    val is_sub: Boolean,
    val nickname: String,
    var avatar_url: String,
    val read_status: Int,
    val role_info: String,
    var man: String,
    var woman: String,
    val status: Int,
    val user_id: Int
)
