package com.zenterix.xingguangread.event

/**
 * A book number to fetch, posted sticky by MainActivity from a deep link for the shelf.
 */
data class GetBookEvent(val code: String?)
