/*
 * Binds FindBooksData entries to item_find_books_hottest_today rows. convert sets the author, the
 * button and rank text, and four labelled fields, each built by getString so its two-character
 * label is grey. It then styles the tv_sub button by is_sub and loads the avatar through
 * ImageLoaderManager.
 */
package com.zenterix.xingguangread.ui.main.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.model.FindBooksData
import com.zenterix.xingguangread.util.ImageLoaderManager

class FindBooksHottestTodayListAdapter :
    BaseQuickAdapter<FindBooksData, BaseViewHolder>(R.layout.item_find_books_hottest_today) {

    override fun convert(holder: BaseViewHolder, item: FindBooksData) {

        holder.setText(R.id.tv_author_name, item.nick_name)
            .setText(R.id.tv_sub, item.btn)
            .setText(R.id._tv_no, item.top_num_str)
            .setText(R.id.tvBookName, getString("书名：\t${item.book_name}"))
            .setText(R.id.tv_tag_name, getString("类型：\t${item.tag_name}"))
            .setText(R.id.tv_man, getString("男主：\t${item.man}"))
            .setText(R.id.tv_women, getString("女主：\t${item.woman}"))
            .setEnabled(R.id.tv_sub, !item.is_sub)

        val subView = holder.getView<TextView>(R.id.tv_sub)

        // Underline is added to the paint's other flags, anti-aliasing among them.
        subView.paint.flags = subView.paint.flags or Paint.UNDERLINE_TEXT_FLAG

        // Both branches set a colour so that a recycled row never keeps the previous item's
        // colour. An unsubscribed item gets the accent colour on an enabled button; a subscribed
        // one gets grey on a disabled button.
        if (!item.is_sub) {
            subView.setTextColor(context.getColor(R.color.colorAccent))
        }else {
            subView.setTextColor(context.getColor(R.color._999999))
        }

        ImageLoaderManager().loadRoundImage(
            context,
            item.avatar_url,
            holder.getView(R.id.image),
            999
        )
    }

    /**
     * Colours characters 0 and 1 grey, so for "书名：\tX" only the label 书名 changes and the colon and
     * value keep the view's colour. With INCLUSIVE_EXCLUSIVE, text inserted at the start joins the
     * span but text added at its end does not.
     */
    fun getString(text: String): SpannableStringBuilder {

        val styled = SpannableStringBuilder(text)
        styled.setSpan(
            ForegroundColorSpan(Color.parseColor("#666666")),
            0,
            2,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return styled
    }
}
