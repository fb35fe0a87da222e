/*
 * One entry of the FindBookWenResponse list; avatar_url, man, woman and tag_name can be reassigned
 * after construction, while every other field is read-only.
 */
package com.zenterix.xingguangread.ui.findbook.model

data class FindBookWenData(
    val book_id: Int,
    val book_name: String,
    val book_type: Int,
    val btn: String,
    val clue: String,
    val find_status: Int,
    val id: Int,
    val is_hide: Int,
    val is_sub: Boolean,
    val nick_name: String,
    var avatar_url: String,
    val read_status: Int,
    val role_info: String,
    var man: String,
    var woman: String,
    val status: Int,
    val user_id: Int,
    var tag_name: String
)
