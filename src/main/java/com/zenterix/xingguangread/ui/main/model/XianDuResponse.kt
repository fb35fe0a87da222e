/*
 * Pairs a list of XianDuBook entries with a UI object.
 */
package com.zenterix.xingguangread.ui.main.model

import com.zenterix.xingguangread.net.commond.UI

data class XianDuResponse(
    val book_list: List<XianDuBook>,
    val ui: UI
)
