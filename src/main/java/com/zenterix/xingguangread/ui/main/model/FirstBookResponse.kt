/*
 * Holds one book record as an immutable data class, so two records with identical field values
 * compare equal and copy() yields edited versions.
 */
package com.zenterix.xingguangread.ui.main.model

/**
 * Counts such as chapter_cnt are typed String rather than Int, so arithmetic needs parsing first,
 * while flags like is_end and use_status are Int.
 */
data class FirstBookResponse(
    val author: String,
    val btn_name: String,
    val book_id_new: Int,
    val book_key: String,
    val book_name: String,
    val chapter_cnt: String,
    val chapter_cnt_long: String,
    val class_id: Int,
    val cover_pic: String,
    val create_time: String,
    val create_user: Int,
    val digest: String,
    val id: Int,
    val is_chapter_err: Int,
    val is_coo: Int,
    val is_end: Int,
    val man: String,
    val memo: String,
    val roles: String,
    val sortid: Int,
    val tags: String,
    val truing_cover: String,
    val truing_name: String,
    val unlock_num: Int,
    val update_time: String,
    val update_user: Int,
    val use_status: Int,
    val woman: String,
    val xgxs_bid: Int
)
