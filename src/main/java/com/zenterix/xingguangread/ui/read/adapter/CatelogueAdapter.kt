/*
 * Binds chapter catalogue rows, showing each chapter name and coloring it orange (#F56E1C) when
 * its chapter_num equals currChapterNum, otherwise dark grey (#333333).
 */
package com.zenterix.xingguangread.ui.read.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.read.model.CatelogueData

class CatelogueAdapter() :
    BaseQuickAdapter<CatelogueData, BaseViewHolder>(R.layout.item_catelogue) {

    private var currChapterNum = 0 //当前章节号，对应条目高亮显示
    fun getCurrChapterNum(): Int {
        return currChapterNum
    }

    /**
     * Only updates the field; visible rows keep their old color until the adapter is refreshed.
     */
    fun setCurrChapterNum(currChapterNum: Int) {
        this.currChapterNum = currChapterNum
    }


    override fun convert(holder: BaseViewHolder, item: CatelogueData) {
        holder.setText(R.id.tvItem, item.chapter_name.toString())
            .setTextColor(R.id.tvItem,
                if (item.chapter_num == currChapterNum) Color.parseColor("#F56E1C") else Color.parseColor(
                    "#333333"))

    }

    /**
     * Same effect as setCurrChapterNum; rows bound earlier are not recolored here.
     */
    fun setCurrChapter(currChapterNum: Int) {
        this.currChapterNum = currChapterNum
    }

}
