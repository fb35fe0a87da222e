/*
 * Wraps a single Long id in a data class compared by value.
 */
package com.zenterix.xingguangread.ui.main.model

data class Gdt(
    val id: Long
)
