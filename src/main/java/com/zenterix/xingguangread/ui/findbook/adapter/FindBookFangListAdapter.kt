/*
 * Binds each BhUserListData record into an item_find_book_fing row. The day and tag go into plain
 * text views, while the book name, male lead, female lead and clue lines go through getTextColor
 * so their label prefix is tinted. Three views forward the record's id to the host through
 * onclickListener. The host assigns that listener, and the click lambdas read it at tap time, so
 * rows bound before assignment still report later taps, and taps made while it is null do nothing.
 */
package com.zenterix.xingguangread.ui.findbook.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.findbook.model.BhUserListData

class FindBookFangListAdapter: BaseQuickAdapter<BhUserListData, BaseViewHolder>(R.layout.item_find_book_fing) {

    var onclickListener: OnClickListener? = null
    var tab = 0

    fun setTabs(tabs:Int){
        this.tab = tabs
    }

    /**
     * The tag view is hidden when tag_name is null or empty, so rows without a tag leave no blank
     * text view.
     */
    override fun convert(holder: BaseViewHolder, item: BhUserListData) {
        holder.setText(R.id.createTimeTv, "${item.day}")
            .setText(R.id.btnTv, "再次找文")
            .setText(R.id.tvChapter, "${item.tag_name}")
            .setVisible(R.id.tvChapter, !TextUtils.isEmpty(item.tag_name))

        getTextColor("书名：${item.book_name}", holder.getView(R.id.tv_book_name))
        getTextColor("男主：${item.man}", holder.getView(R.id.tv_role_info))
        getTextColor("女主：${item.woman}", holder.getView(R.id.tv_role_info2))
        getTextColor("其他：${item.clue}", holder.getView(R.id.tv_clue))


        holder.getView<TextView>(R.id.tvdelete).setOnClickListener{
            onclickListener?.delete(item.id)
        }

        holder.getView<TextView>(R.id.tvTime).setOnClickListener{
            onclickListener?.fangkui(item.id)
        }
        holder.getView<TextView>(R.id.btnTv).setOnClickListener{
            onclickListener?.yuedu(item.id)
        }

    }



    // Colours the two-character label at the start of the text
    fun getTextColor(str :String ,textView: TextView){
        val spannable: Spannable = SpannableStringBuilder(str)
        val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color._666666))
        spannable.setSpan(colorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    /**
     * Each callback receives only the record id, so the host must look up any other data about the
     * row itself.
     */
    interface OnClickListener {
        fun delete(id: Int)
        fun fangkui(id: Int)
        fun yuedu(id: Int)

    }
}
