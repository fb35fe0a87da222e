/*
 * Shows feedback options as radio buttons, one per row. The row whose id equals currChapterNum is
 * checked, and a click on any button passes that row's item to the registered listener.
 */
package com.zenterix.xingguangread.ui.read.adapter

import android.widget.RadioButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.read.model.FeedbackDateResponse

class FeedbackAdapter :
    BaseQuickAdapter<FeedbackDateResponse, BaseViewHolder>(R.layout.item_feedback) {

    private var currChapterNum = 0 //当前选中项的id
    fun getCurrChapterNum(): Int {
        return currChapterNum
    }

    fun setCurrChapterNum(currChapterNum: Int) {
        this.currChapterNum = currChapterNum
    }

    /**
     * Stays null until setOnItemClickListener is called; clicks before that do nothing.
     */
    private var listener: OnItemClickListener? = null


    override fun convert(holder: BaseViewHolder, item: FeedbackDateResponse) {
        val rbtab1 = holder.getView<RadioButton>(R.id.rbtab1)
        rbtab1.text = item.name
        // Both branches set isChecked, so a recycled row never keeps an earlier row's checked
        // state.
        if (item.id == currChapterNum) {
            rbtab1.isChecked = true
        } else rbtab1.isChecked = false
        // The adapter does not change the selection itself; the listener must call setCurrChapter
        // and refresh to move the check.
        rbtab1.setOnClickListener  {
            listener?.createOrder(item)
        }

    }

    fun setCurrChapter(currChapterNum: Int) {
        this.currChapterNum = currChapterNum
    }

    interface OnItemClickListener {
        fun createOrder(item: FeedbackDateResponse)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

}
