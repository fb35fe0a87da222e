/*
 * Writes a FindMessageResponse into the fragment's bound views: process, done and update as plain
 * numbers, plus a used/limit label.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.findbook.model.FindMessageResponse

internal class MineFragmentTodayCountObserver(private val fragment: MineFragment) : (FindMessageResponse) -> Unit {
    override fun invoke(it: FindMessageResponse) {
        fragment.mDatabind.apply {
            pulldate.text = it.process.toString()
            yzd.text = it.done.toString()
            ygx.text = it.update.toString()

            // For example, zw_time_used 3 and zw_time_limit 10 give "(3/10)" followed by the fixed
            // suffix.
            tvTodayCount.text = "(${it.zw_time_used}/${it.zw_time_limit})今日上限"
        }

    }
}
