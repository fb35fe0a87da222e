/*
 * Holds the texts of the personal page: seven titles, six tips, and the rating popup's title and
 * content.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

/**
 * Gson maps each field by its SerializedName key, so properties can be renamed freely but the
 * annotation strings must match the JSON keys; title7 has no matching tip.
 */
data class Wode(
    @SerializedName("pop_content")
    val popContent: String,  //弹框的内容
    @SerializedName("pop_title")
    val popTitle: String, //评价弹框的标题
    @SerializedName("tips_1")
    val tips1: String, // 支持开发者提示
    @SerializedName("tips_2")
    val tips2: String, // 意见反馈提示
    @SerializedName("tips_3")
    val tips3: String,
    @SerializedName("tips_4")
    val tips4: String,
    @SerializedName("tips_5")
    val tips5: String,
    @SerializedName("tips_6")
    val tips6: String,
    @SerializedName("title_1")
    val title1: String, // 支持开发者 标题
    @SerializedName("title_2")
    val title2: String, // 意见反馈 标题
    @SerializedName("title_3")
    val title3: String, // 隐私协议 标题
    @SerializedName("title_4")
    val title4: String, // 精选公众号 标题
    @SerializedName("title_5")
    val title5: String, // 版本更新 标题
    @SerializedName("title_6")
    val title6: String, // 退出登录 标题
    @SerializedName("title_7")
    val title7: String // 我的云书架 标题
)
