/*
 * Opens CommonWebActivity from the fragment for a returned page. It passes the response's title
 * and url under the "title" and "url" intent extras, so these keys must match the ones that
 * activity reads.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.content.Intent

import com.zenterix.xingguangread.ui.main.activity.CommonWebActivity
import com.zenterix.xingguangread.ui.user.model.HtmlResponse

internal class HtmlSuccessHandler(private val owner: BookShelfFragment) : (HtmlResponse) -> Unit {
    override fun invoke(it: HtmlResponse) {
        owner.startActivity(
            Intent(
                owner.mActivity,
                CommonWebActivity::class.java
            )
                .putExtra("title", it.title)
                .putExtra("url", it.url)
        )

    }
}
