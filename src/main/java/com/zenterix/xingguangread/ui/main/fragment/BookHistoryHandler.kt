/*
 * Hands a loaded shelf history response to the fragment's initBookHistory without changing it
 * first.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.main.model.BookShelfHistoryResponse

internal class BookHistoryHandler(private val owner: BookShelfFragment) : (BookShelfHistoryResponse) -> Unit {
    override fun invoke(it: BookShelfHistoryResponse) {
        owner.initBookHistory(it)
    }
}
