package com.zenterix.xingguangread.ui.findbook.model

/**
 * A reply that may ask the app to show a toast: icon picks the toast with the success image.
 */
data class ToastResponse(
    val has_toast: Boolean,
    val toast_info: ToastInfo
)

data class ToastInfo(
    val icon: Boolean,
    val msg: String
)
