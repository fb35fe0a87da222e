/*
 * Caches the received config in CacheUtil.zwConfig. If it has a shujia section, copies that
 * section's titles, tips, button text and input hint into the shelf views and stores book_code_pop
 * on the fragment.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.util.Log

import com.zenterix.xingguangread.ui.main.model.ZwCfg
import com.zenterix.xingguangread.util.CacheUtil

internal class ZwConfigHandler(private val owner: BookShelfFragment) : (ZwCfg) -> Unit {
    override fun invoke(it: ZwCfg) {
        CacheUtil.zwConfig = it
        // Without a shujia section, the config is still cached, but the shelf labels keep their
        // previous text.
        CacheUtil.zwConfig?.shujia?.let { data ->

                Log.e("sssss", "22222")
                owner.mDatabind.tvLabel1.text = data.title1
                owner.mDatabind.tvLabel2.text = data.title2
                owner.mDatabind.tvRecommend.text = data.title3
                owner.mDatabind.tvRecommendTips2.text = data.tips3
                owner.mDatabind.tvTips1.text = data.tips1
                owner.mDatabind.tvTips2.text = data.tips2
                owner.mDatabind.tvGetBook.text = data.btnText
                owner.mDatabind.etBookNum.hint = data.inputText
                owner.bookCodePop = data.book_code_pop


        }
        Log.e("sssss", "111111")
    }
}
