/*
 * After a book is added, shows the result dialog, reloads the shelf history, then clears the
 * book-number input.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.main.model.BookExtResponse

internal class AddBookSuccessHandler(private val owner: BookShelfFragment) : (BookExtResponse) -> Unit {
    override fun invoke(it: BookExtResponse) {
        owner.showAddBookDialog(it)
        owner.viewmodel.getHistory()
        owner.mDatabind.etBookNum.setText("")

    }
}
