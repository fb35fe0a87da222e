/*
 * Fragment that inflates the fragment_find layout, does no view setup, and calls
 * CacheUtil.getSysConfig on each resume.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.os.Bundle
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseFragment
import com.zenterix.xingguangread.databinding.FragmentFindBinding
import com.zenterix.xingguangread.ui.main.viewmodel.FindBooksVM
import com.zenterix.xingguangread.util.CacheUtil

class FindBookXcxFragment:BaseFragment<FindBooksVM, FragmentFindBinding>(){
    override fun layoutId(): Int {
        return R.layout.fragment_find
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    /**
     * This call sits in onResume rather than initView, so getSysConfig runs again each time the
     * fragment comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        CacheUtil.getSysConfig()
    }
}
