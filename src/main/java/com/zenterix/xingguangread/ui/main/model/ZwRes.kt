/*
 * Holds four state hints; three share the ResHint type, while done uses DoneHit.
 */
package com.zenterix.xingguangread.ui.main.model

import com.google.gson.annotations.SerializedName

data class ZwRes(
    @SerializedName("process")
    val process: ResHint,
    @SerializedName("done")
    val done: DoneHit,
    @SerializedName("abandon")
    val abandon: ResHint,
    @SerializedName("updated")
    val updated: ResHint
)
