/*
 * Pairs a ChapterInfo with its LockInfo, and ChapterResponse holds it as curr_info.
 */
package com.zenterix.xingguangread.ui.read.model

data class CurrInfo(
    val chapter_info: ChapterInfo,//章节信息
    val lock_info: LockInfo //限制信息
)
