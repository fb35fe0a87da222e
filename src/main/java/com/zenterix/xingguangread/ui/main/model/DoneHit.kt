/*
 * Gson-mapped record holding two texts and a nested FastPop object.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

data class DoneHit(
    @SerializedName("title")
    val title: String,
    @SerializedName("tips")
    val tips: String,
    @SerializedName("fast_pop")
    var fast_pop: FastPop
)
