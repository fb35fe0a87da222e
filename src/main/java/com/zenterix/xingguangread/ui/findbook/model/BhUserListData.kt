/*
 * Holds one user list entry as a data class; only create_time and tag_name are var, so callers can
 * reassign those two after construction.
 */
package com.zenterix.xingguangread.ui.findbook.model

data class BhUserListData(
    val book_id: Int,
    val book_name: String,
    val book_type: Int,
    val clue: String,
    val day: String,
    var create_time: String,
    val find_status: Int,
    val id: Int,
    val is_hide: Int,
    val read_status: Int,
    val role_info: String,
    val man: String,
    val woman: String,
    val status_txt: String,
    val user_id: Int,
    var tag_name: String,
    val fk_reply: List<String>,
    val is_expire: Int
)
