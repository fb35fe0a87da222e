/*
 * Six integer counts, including zw_time_limit and zw_time_used; data-class equality compares all
 * six fields.
 */
package com.zenterix.xingguangread.ui.findbook.model

data class FindMessageResponse(
        val done: Int,
        val process: Int,
        val abandon: Int,
        val update: Int,
        val zw_time_limit: Int,
        val zw_time_used: Int,
)
