/*
 * Handles a FindMessageResponse by logging its process value and writing process, done and update
 * as text into three TextViews of the fragment's view.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.widget.TextView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.findbook.model.FindMessageResponse
import me.hgj.jetpackmvvm.util.LogUtils

internal class MineFragmentProgressObserver(private val fragment: MineFragment) : (FindMessageResponse) -> Unit {
    override fun invoke(it: FindMessageResponse) {
        LogUtils.debugInfo(it.process.toString())
        // requireView throws IllegalStateException when the fragment has no view, so this only
        // works while the view exists.
        fragment.requireView().findViewById<TextView>(R.id.pulldate).setText(it.process.toString())
        fragment.requireView().findViewById<TextView>(R.id.yzd).setText(it.done.toString())
        fragment.requireView().findViewById<TextView>(R.id.ygx).setText(it.update.toString())
    }
}
