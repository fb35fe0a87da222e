/*
 * Binds FindBooksData entries to item_find_books rows. convert sets the author, the button text
 * and four labelled fields built by getString. It shows the type tag only when tag_name is
 * non-empty, disables tv_sub for subscribed items and loads the avatar through ImageLoaderManager.
 */
package com.zenterix.xingguangread.ui.main.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.model.FindBooksData
import com.zenterix.xingguangread.util.ImageLoaderManager

class FindBooksListAdapter :
    BaseQuickAdapter<FindBooksData, BaseViewHolder>(R.layout.item_find_books) {

    override fun convert(holder: BaseViewHolder, item: FindBooksData) {
        // Unlike the hottest-today row, tv_sub's colour and underline are not set here; only its
        // enabled state follows is_sub. The visibility of tvType is set on every bind, so a
        // recycled row is hidden again when tag_name is empty.
        holder.setText(R.id.tv_author_name, item.nick_name)
            .setText(R.id.tv_sub, item.btn)
            .setText(R.id.tvBookName, getString("书名：\t${item.book_name}"))
            .setText(R.id.tv_other, getString("其他：\t${item.clue}"))
            .setText(R.id.tv_man, getString("男主：\t${item.man}"))
            .setText(R.id.tv_women, getString("女主：\t${item.woman}"))
            .setVisible(R.id.tvType, !TextUtils.isEmpty(item.tag_name))
            .setEnabled(R.id.tv_sub, !item.is_sub)
            .setText(R.id.tvType, item.tag_name)

        ImageLoaderManager().loadRoundImage(
            context,
            item.avatar_url,
            holder.getView(R.id.image),
            999
        )
    }

    /**
     * Greys the first two characters, which is the label in text such as "其他：\tX", using the same
     * span as the hottest-today adapter.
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
