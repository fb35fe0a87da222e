/*
 * Passes a loaded book-group response straight to the fragment's initBookGroup, which does all of
 * its display.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.main.model.BookShelfGroupResponse

internal class BookGroupHandler(private val owner: BookShelfFragment) : (BookShelfGroupResponse) -> Unit {
    override fun invoke(it: BookShelfGroupResponse) {
        owner.initBookGroup(it)
    }
}
