/*
 * Binds BhBookUpdateResponseData notices into item_find_book_update rows: the show time, the
 * title, and a body made of content followed by url_name, with that trailing name coloured.
 * Tapping the body routes by type, and the delete view reports the id, both through
 * onclickListener.
 */
package com.zenterix.xingguangread.ui.findbook.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.findbook.model.BhBookUpdateResponseData

class FindBookUpdateAdapter: BaseQuickAdapter<BhBookUpdateResponseData, BaseViewHolder>(R.layout.item_find_book_update) {

    var onclickListener: OnClickListener? = null
    var tab = 0

    fun setTabs(tabs:Int){
        this.tab = tabs
    }

    override fun convert(holder: BaseViewHolder, item: BhBookUpdateResponseData) {
        holder.setText(R.id.tvTime, "${item.show_time}") // 日期
            .setText(R.id.titleTv, "${item.title}")

        val str = "${item.content}${item.url_name}"
        // Highlight the link name, the last url_name.length characters
        val indexOf : Int = str.length - item.url_name.length

        val spannable: Spannable = SpannableStringBuilder(str)
        val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary))
        spannable.setSpan(colorSpan, indexOf, str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        holder.getView<TextView>(R.id.tv_role_info).text = spannable


        holder.getView<TextView>(R.id.tvdelete).setOnClickListener{
            onclickListener?.delete(item.id)
        }

        holder.getView<TextView>(R.id.tv_role_info).setOnClickListener{
            // Type 1 reports book_id rather than the notice id, type 3 passes the whole item, and
            // any other type makes the tap do nothing.
            if (item.type == 1){
                onclickListener?.yuedu(item.book_id)
            }else if(item.type == 3){
                onclickListener?.fangkui(item)
            }
        }

    }

    interface OnClickListener {
        fun delete(id: Int)
        fun fangkui(item:BhBookUpdateResponseData)
        fun yuedu(id: Int)

    }
}
