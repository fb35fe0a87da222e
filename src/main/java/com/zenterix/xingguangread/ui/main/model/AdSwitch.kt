/*
 * Immutable holder of three strings and one list of strings.
 */
package com.zenterix.xingguangread.ui.main.model

data class AdSwitch(
    val t1: String,
    val t2: List<String>,
    val t3: String,
    val t4: String
)
