/*
 * Binds PopularityResponse.Book entries to item_popularity rows. convert loads the cover through
 * ImageLoaderManager, then sets the title and the tag text.
 */
package com.zenterix.xingguangread.ui.main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.model.PopularityResponse
import com.zenterix.xingguangread.util.ImageLoaderManager

class PopularityListAdapter:BaseQuickAdapter<PopularityResponse.Book,BaseViewHolder>(R.layout.item_popularity) {
    override fun convert(holder: BaseViewHolder, item: PopularityResponse.Book) {
        ImageLoaderManager().loadRoundImage(
            context,
            item.coverPic,
            holder.getView(R.id.image),
            2
        )

        holder.setText(R.id.tv_title,item.bookName)

        // A null tags value becomes an empty string before it is bound, so tabsTv shows blank text
        // for books without tags.
        holder.setText(R.id.tabsTv,item.tags?:"")
    }
}
