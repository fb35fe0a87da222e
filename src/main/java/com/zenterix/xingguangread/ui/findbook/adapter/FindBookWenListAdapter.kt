/*
 * Binds each FindBookWenData row to the item_find_book_wen layout. It fills the texts and loads
 * the round avatar, shows the tag only when present, and disables the button for subscribed items.
 * Button taps are forwarded to the optional onclickListener with the row's id.
 */
package com.zenterix.xingguangread.ui.findbook.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.findbook.model.FindBookWenData
import com.zenterix.xingguangread.util.ImageLoaderManager

class FindBookWenListAdapter() :
    BaseQuickAdapter<FindBookWenData, BaseViewHolder>(R.layout.item_find_book_wen) {

    interface OnClickListener {
        fun yuedu(id: Int)
    }

    /**
     * Set by the host screen; while null, button taps are ignored.
     */
    var onclickListener: OnClickListener? = null

    override fun convert(holder: BaseViewHolder, item: FindBookWenData) {
        holder.setText(R.id.tvnickName, item.nick_name)
            .setText(R.id.button1, item.btn)
            .setText(R.id.tvbookname, "书名：" + item.book_name)
            .setText(R.id.tv_role_info, "男主：" + item.man)
            .setText(R.id.tv_role_info2, "女主：" + item.woman)
            .setText(R.id.tvother, "其他线索：" + item.clue)
            .setText(R.id.tvtagname, item.tag_name)
            .setEnabled(R.id.button1, !item.is_sub)

        ImageLoaderManager().loadRoundImage(
            context,
            item.avatar_url,
            holder.getView<ImageView>(R.id.tvavatar),
            999
        )

        // Both branches are needed because holders are recycled, so a row hidden earlier would
        // otherwise stay GONE for a later item that has a tag.
        if (TextUtils.isEmpty(item.tag_name)) {
            holder.getView<TextView>(R.id.tvtagname).visibility = View.GONE
        } else {
            holder.getView<TextView>(R.id.tvtagname).visibility = View.VISIBLE
        }

        // The listener is replaced on every bind, so it always captures the current item's id
        // rather than a recycled row's old one.
        holder.getView<TextView>(R.id.button1).setOnClickListener {
            onclickListener?.yuedu(item.id)
        }
    }
}
