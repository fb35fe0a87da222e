/*
 * Holds an id and name, and select is a var so it can change after creation.
 */
package com.zenterix.xingguangread.ui.read.model

data class FeedbackDateResponse(
    val id: Int,
    val name: String,
    var select: Boolean

)
