/*
 * Binds each shelf-history entry to an item_book_shelf_history row. The cover loads through
 * ImageLoaderManager, then the name and sub text are set. The read-history line shows the entry's
 * tags when there are any, and otherwise its reading progress.
 */
package com.zenterix.xingguangread.ui.main.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.model.BookShelfHistory
import com.zenterix.xingguangread.util.ImageLoaderManager

class BookHistoryAdapter :
    BaseQuickAdapter<BookShelfHistory, BaseViewHolder>(R.layout.item_book_shelf_history) {

    override fun convert(holder: BaseViewHolder, item: BookShelfHistory) {

        ImageLoaderManager().loadRoundImage(
            context,
            item.cover_pic,
            holder.getView(R.id.image),
            2
        )
        // Names longer than six characters are cut to their first six, so a nine-character name
        // shows only its first six.
        val bookName =
            if (item.book_name.length > 6)
                item.book_name.substring(0, 6)
            else item.book_name

        holder.setText(R.id.tvBookName, bookName)
            .setText(R.id.tvupdate, item.sub_txt)
            .setVisible(R.id.tvupdate, !TextUtils.isEmpty(item.sub_txt))

        val tags = item.tags
        // Non-empty tags take priority over progress and are cut to five characters. A null read
        // or chapter_num 0 shows 未读过, and chapter_num 12 shows 读至第12章.
        if (!tags.isNullOrEmpty()) {

            val tagStr = if (tags.length > 5) tags.substring(0, 5) else tags
            holder.setText(R.id.tvReadHistory, tagStr)
        } else {

            val read = item.read
            if (read == null || read.chapter_num == 0) {
                holder.setText(R.id.tvReadHistory, "未读过")
            } else {
                holder.setText(R.id.tvReadHistory, "读至第${read.chapter_num}章")
            }
        }
    }
}
