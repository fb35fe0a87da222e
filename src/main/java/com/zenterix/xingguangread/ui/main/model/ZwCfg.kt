/*
 * Groups five nested sections into one object, and Gson fills each section from the JSON key named
 * in its SerializedName.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

data class ZwCfg(
    @SerializedName("shujia")
    val shujia: Shujia,
    @SerializedName("wode")
    val wode: Wode,
    @SerializedName("zhaoshu")
    val zhaoshu: Zhaoshu,
    @SerializedName("zhaoshu_form")
    val zhaoshuForm: ZhaoshuForm,
    @SerializedName("zw_res")
    val zw_res: ZwRes
)
