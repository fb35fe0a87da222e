/*
 * Binds BhUserListData records into item_find_book_history rows, showing the day, status text, tag
 * and the four tinted description lines. find_status picks both an icon placed left of the status
 * text and that text's colour. Only deletion is forwarded, by record id, through onclickListener,
 * which the host assigns and which is read at tap time.
 */
package com.zenterix.xingguangread.ui.findbook.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.findbook.model.BhUserListData

class FindBookIngListAdapter: BaseQuickAdapter<BhUserListData, BaseViewHolder>(R.layout.item_find_book_history) {

    var onclickListener: OnClickListener? = null


    override fun convert(holder: BaseViewHolder, item: BhUserListData) {
        val createTime = item.create_time.toString().substring(5,item.create_time.length)

        holder.setText(R.id.tvTime, item.day)
            .setText(R.id.tvstatus, item.status_txt)
            .setText(R.id.tvChapter, item.tag_name)
            .setVisible(R.id.tvChapter, !TextUtils.isEmpty(item.tag_name))

        getTextColor("书名：${item.book_name}", holder.getView(R.id.tv_book_name))
        getTextColor("男主：${item.man}", holder.getView(R.id.tv_role_info))
        getTextColor("女主：${item.woman}", holder.getView(R.id.tv_role_info2))
        getTextColor("其他：${item.clue}", holder.getView(R.id.tv_clue))
        var drawable : Drawable? = null
        // Values 0, 1 and 2 each set an icon and a status colour. Any other value leaves drawable
        // null, so the icon from a recycled row is cleared below, while the text colour is not
        // touched.
        when(item.find_status){
            0->{
                drawable = context.getDrawable(R.mipmap.icon_find_not_start)
                holder.setTextColor(R.id.tvstatus,Color.parseColor("#11A261"))
            }
            1->{
                drawable = context.getDrawable(R.mipmap.icon_finding)
                holder.setTextColor(R.id.tvstatus,Color.parseColor("#FF9900"))
            }
            2->{
                drawable = context.getDrawable(R.mipmap.icon_find_cacel)
                holder.setTextColor(R.id.tvstatus,Color.parseColor("#EC2525"))
            }
        }

        // setCompoundDrawables draws a drawable only within bounds already set on it, so the
        // bounds are set to its minimum size here. A null drawable skips this step and removes the
        // left icon.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        holder.getView<TextView>(R.id.tvstatus).setCompoundDrawables(drawable,null,null,null)
        holder.getView<TextView>(R.id.tvdelete).setOnClickListener{
            onclickListener?.delete(item.id)
        }

    }

    // Colours the two-character label at the start of the text
    fun getTextColor(str :String,textView: TextView){
        val spannable: Spannable = SpannableStringBuilder(str)
        val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color._666666))
        spannable.setSpan(colorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    interface OnClickListener {
        fun delete(id: Int)
    }
}
