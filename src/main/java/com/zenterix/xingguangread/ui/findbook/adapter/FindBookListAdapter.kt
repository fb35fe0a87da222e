/*
 * Binds FindBookData records into item_find_book rows as plain labelled text: nickname, button
 * text, book name, leads and clue.
 */
package com.zenterix.xingguangread.ui.findbook.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.findbook.model.FindBookData

class FindBookListAdapter(): BaseQuickAdapter<FindBookData, BaseViewHolder>(R.layout.item_find_book) {


    override fun convert(holder: BaseViewHolder, item: FindBookData) {
        // The button is enabled only while is_sub is false. This adapter attaches no click
        // handler, so any tap handling is left to the host.
        holder.setText(R.id.tvTime, item.nickname)
            .setText(R.id.btnTv, item.btn)
            .setText(R.id.tv_book_name, "书名：${item.book_name}")
            .setText(R.id.tv_role_info, "男女主：${item.role_info}")
            .setText(R.id.tv_clue, "其他线索：${item.clue}")
            .setEnabled(R.id.btnTv, !item.is_sub)
    }

}
