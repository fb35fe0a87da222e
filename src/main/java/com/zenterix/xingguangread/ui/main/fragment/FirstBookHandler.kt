/*
 * Shows the first-book dialog only when the response carries a non-zero id, so an id of 0 is
 * silently ignored.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.main.model.FirstBookResponse

internal class FirstBookHandler(private val owner: BookShelfFragment): (FirstBookResponse) -> Unit {
    override fun invoke(it: FirstBookResponse) {
        if (it.id != 0) {
            owner.showFirstBookDialog(it)
        }
    }
}
