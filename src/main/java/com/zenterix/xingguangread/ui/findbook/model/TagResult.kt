/*
 * A tag record that a wheel view from the wheelview library can list, with provideText returning
 * tag_name as the label shown.
 */
package com.zenterix.xingguangread.ui.findbook.model

import com.github.gzuliyujiang.wheelview.contract.TextProvider

data class TagResult(
    val id: String,
    val tag_name: String,
    val memo: String,
    val create_time: String,

    ): TextProvider {
    override fun provideText(): String {
        return tag_name
    }
}
