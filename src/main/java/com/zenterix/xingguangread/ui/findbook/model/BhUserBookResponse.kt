/*
 * Carries a single book_id, the only field of this response.
 */
package com.zenterix.xingguangread.ui.findbook.model

data class BhUserBookResponse(
    val book_id: Int
)
