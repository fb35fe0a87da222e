/*
 * Fills each item_boutique_book row from a BoutiqueResponse.Book. convert loads the cover through
 * ImageLoaderManager, then copies bookName, digest and tags unchanged into three text views.
 */
package com.zenterix.xingguangread.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.model.BoutiqueResponse
import com.zenterix.xingguangread.util.ImageLoaderManager

class BoutiqueListAdapter : BaseQuickAdapter<BoutiqueResponse.Book, BaseViewHolder>(R.layout.item_boutique_book) {
    override fun convert(holder: BaseViewHolder, item: BoutiqueResponse.Book) {

        ImageLoaderManager().loadRoundImage(
            context,
            item.coverPic,
            holder.getView(R.id.image),
            2
        )

        // The three views are always overwritten, so a recycled row shows only the current book's
        // text.
        holder.setText(R.id.tv_book_name, item.bookName)
            .setText(R.id.tv_boutique_desc, item.digest)
            .setText(R.id.tv_type, item.tags)
    }
}
