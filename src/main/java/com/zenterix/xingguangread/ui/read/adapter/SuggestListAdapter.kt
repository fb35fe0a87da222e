/*
 * Binds recommended book rows with a rounded cover, the book name, digest and author. All three
 * texts take the font color of the PageStyle given through setStyle, so the list follows the
 * current reading theme.
 */
package com.zenterix.xingguangread.ui.read.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.read.model.RecommendResponse
import com.zenterix.xingguangread.util.ImageLoaderManager
import com.zenterix.xingguangread.weight.read.model.PageStyle

/**
 及对应的图书推荐列表
 */
class SuggestListAdapter :
    BaseQuickAdapter<RecommendResponse, BaseViewHolder>(R.layout.item_boutique_book) {
    /**
     * setStyle must be called before any row is bound, or reading this lateinit field in convert
     * throws.
     */
    private lateinit var mPageStyle: PageStyle
    override fun convert(holder: BaseViewHolder, item: RecommendResponse) {
        ImageLoaderManager().loadRoundImage(
            context,
            item.cover_pic,
            holder.getView<ImageView>(R.id.image),
            2
        )
        holder.setText(R.id.tv_book_name, item.book_name)
            .setText(R.id.tv_boutique_desc, item.digest)
            .setText(R.id.tv_type, item.author)
        // fontColor holds a color resource id, turned into a color value through context.getColor.
        holder.setTextColor(R.id.tv_book_name, context.getColor(mPageStyle.fontColor))
            .setTextColor(R.id.tv_boutique_desc, context.getColor(mPageStyle.fontColor))
            .setTextColor(R.id.tv_type, context.getColor(mPageStyle.fontColor))
        if(item.tag.size>0){

        }

    }
    /**
     * Only stores the style; rows already on screen keep their color until rebound.
     */
    fun setStyle(pageStyle: PageStyle) {
        this.mPageStyle=pageStyle
    }
}
