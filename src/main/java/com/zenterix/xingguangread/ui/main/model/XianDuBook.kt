package com.zenterix.xingguangread.ui.main.model

/**
 * Snake_case names mirror the response keys. The tag list may be empty.
 */
data class XianDuBook(
    val author: String, //作者
    val book_id: Int, //书籍Id
    val book_name: String, //书籍名称
    val cover_pic: String, //书籍封面
    val digest: String, //摘要
    val tag: List<String>  //标签
)
