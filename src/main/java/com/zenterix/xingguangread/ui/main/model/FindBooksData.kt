package com.zenterix.xingguangread.ui.main.model

/**
 * 找书
 */
data class FindBooksData(
    val id: Int,
    val user_id: Int,
    val book_id: Int,
    val level: Int,
    val sub_count: Int,
    val max_chapter: Int,
    val data_type: Int,
    val source: Int,
    val book_tag_id: Int,
    val feedback_status: Int,
    val is_recommend: Int,
    val bind_time: Long,
    val is_hot: Int,
    val read_status: Int,
    val find_status: Int,
    val is_hide: Int,
    val book_type: Int,
    val book_name :String,
    val role_info:String,
    val clue:String,
    val nick_name:String,
    val avatar_url:String,
    val woman:String,
    val man:String,
    val top_num_str:String,
    val day:String,
    val create_time:String,
    val tag_name:String,
    val hot_txt:String,
    val is_sub:Boolean,
    val btn:String

)
