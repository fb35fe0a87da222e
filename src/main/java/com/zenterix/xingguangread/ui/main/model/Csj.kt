/*
 * Wraps a single integer id in an immutable, value-compared record.
 */
package com.zenterix.xingguangread.ui.main.model

data class Csj(
    val id: Int
)
