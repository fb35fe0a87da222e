/*
 * Wraps the NoticeList found under notice_list in a book-update response.
 */
package com.zenterix.xingguangread.ui.findbook.model

data class BhBookUpdateResponse(
    val notice_list: NoticeList
)
