/*
 * Gson maps the JSON keys is_auth and user_id onto camelCase properties.
 */
package com.zenterix.xingguangread.ui.read.model

import com.google.gson.annotations.SerializedName

data class FeedBackResponse(
    @SerializedName("is_auth")
    val isAuth: Int,
    @SerializedName("user_id")
    val userId: Int
)
