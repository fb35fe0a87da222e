/*
 * Carries button text and a lock flag, and CurrInfo pairs it with ChapterInfo.
 */
package com.zenterix.xingguangread.ui.read.model

data class LockInfo(
    val btn: String,
    val lock: Boolean
)
