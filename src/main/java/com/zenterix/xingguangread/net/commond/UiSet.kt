/*
 * Holds the settings nested inside a UI entry, which is a single msg1 string.
 */
package com.zenterix.xingguangread.net.commond

data class UiSet(
    val msg1: String,
)
