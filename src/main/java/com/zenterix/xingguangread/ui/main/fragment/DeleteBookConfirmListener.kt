/*
 * When the delete-book dialog is confirmed, asks the bookshelf fragment's view model to delete
 * this history item's book by its book_id.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.main.model.BookShelfHistory
import com.zenterix.xingguangread.weight.dialog.DeleteBookDialog

class DeleteBookConfirmListener(private val fragment: BookShelfFragment,private val item: BookShelfHistory): DeleteBookDialog.OnClickListener {
    override fun confirm() {
        fragment.viewmodel.deleteBook(item.book_id)
    }
}
