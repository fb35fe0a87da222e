/*
 * Always caches the latest shelf size on the fragment. It shows the popup only if upLevel was set
 * beforehand, and clears the flag so that it is shown once.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.main.model.ShelfSizeResponse

internal class ShelfSizeSuccessHandler(private val owner: BookShelfFragment) : (ShelfSizeResponse) -> Unit {
    override fun invoke(it: ShelfSizeResponse) {
        owner.shelfSizeResponse = it
        if (owner.upLevel) {
            owner.upLevel = false
            owner.showPop(owner.shelfSizeResponse)
        }
    }
}
