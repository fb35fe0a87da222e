/*
 * Binds BhUserListData records into item_find_book_over rows: a fixed caption on tvTime, status
 * text on the button, the day, the tag, the four tinted description lines and up to three reply
 * lines from fk_reply. Four views forward the record to the host through onclickListener. delete,
 * fangkui and update receive the id, and yuedu also receives is_expire. The listener is read when
 * a view is tapped, so it may be assigned after rows are bound.
 */
package com.zenterix.xingguangread.ui.findbook.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.findbook.model.BhUserListData

class FindBookOverListAdapter: BaseQuickAdapter<BhUserListData, BaseViewHolder>(R.layout.item_find_book_over) {

    var onclickListener: OnClickListener? = null

    override fun convert(holder: BaseViewHolder, item: BhUserListData) {
        // tvTime shows a fixed caption rather than a time, and tapping it triggers fangkui below.
        holder.setText(R.id.tvTime, "章节错误反馈")
            .setText(R.id.btnTv, item.status_txt)
            .setText(R.id.tvDay,item.day)
            .setText(R.id.tvChapter, "${item.tag_name}")
            .setVisible(R.id.tvChapter, !TextUtils.isEmpty(item.tag_name))

        getTextColor("书名：${item.book_name}", holder.getView(R.id.tv_book_name))
        getTextColor("男主：${item.man}", holder.getView(R.id.tv_role_info))
        getTextColor("女主：${item.woman}", holder.getView(R.id.tv_role_info2))
        getTextColor("其他：${item.clue}", holder.getView(R.id.tv_clue))

        // The three reply views are fetched once so their visibility can be reset and then set
        // slot by slot.
        var reply1 = holder.getView<TextView>(R.id.reply1)
        var reply2 = holder.getView<TextView>(R.id.reply2)
        var reply3 = holder.getView<TextView>(R.id.reply3)
        // A recycled row may still show the replies of the item it showed before.
        reply1.visibility = View.GONE; reply2.visibility = View.GONE; reply3.visibility = View.GONE
        // Only lists of size 1, 2 or 3 reveal reply views, filled in order; an empty list or one
        // longer than three shows none.
        val fk_reply: List<String> = item.fk_reply
        if (fk_reply != null && fk_reply.isNotEmpty()) {

            if (fk_reply.isNotEmpty() && fk_reply.size > 0) {
                // Each branch fills texts and visibilities in index order. For example, a
                // two-entry list sets reply1 to entry 0 and reply2 to entry 1, and leaves reply3
                // hidden.
                if (fk_reply.size == 1){
                    holder.setText(R.id.reply1,fk_reply[0])
                    reply1.visibility = (View.VISIBLE)
                }else if (fk_reply.size == 2){
                    holder.setText(R.id.reply1,fk_reply[0])
                    holder.setText(R.id.reply2,fk_reply[1])
                    reply1.visibility = (View.VISIBLE)
                    reply2.visibility = (View.VISIBLE)
                }else if (fk_reply.size == 3){
                    holder.setText(R.id.reply1,fk_reply[0])
                    holder.setText(R.id.reply2,fk_reply[1])
                    holder.setText(R.id.reply3,fk_reply[2])
                    reply1.visibility = (View.VISIBLE)
                    reply2.visibility = (View.VISIBLE)
                    reply3.visibility = (View.VISIBLE)
                }
            }
        }

        holder.getView<TextView>(R.id.tvdelete).setOnClickListener{
            onclickListener?.delete(item.id)
        }
        holder.getView<TextView>(R.id.tvTime).setOnClickListener{
            onclickListener?.fangkui(item.id)
        }
        // is_expire is passed along with the id so the host can handle the button tap without
        // looking the record up.
        holder.getView<TextView>(R.id.btnTv).setOnClickListener{
            onclickListener?.yuedu(item.id,item.is_expire)
        }

        // Nothing in convert sets this view's text or visibility; a tap reports the id through
        // update.
        holder.getView<TextView>(R.id.updateCaptomTv).setOnClickListener{
            onclickListener?.update(item.id)
        }

    }

    // Colours the two-character label at the start of the text
    fun getTextColor(str :String, textView: TextView){
        val spannable: Spannable = SpannableStringBuilder(str)
        val colorSpan = ForegroundColorSpan(context.resources.getColor(R.color._666666))
        spannable.setSpan(colorSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }

    interface OnClickListener {
        fun update(id: Int)
        fun delete(id: Int)
        fun fangkui(id: Int)
        fun yuedu(id: Int,isExpire:Int)

    }
}
