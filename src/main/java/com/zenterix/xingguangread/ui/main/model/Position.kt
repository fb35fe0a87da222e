/*
 * Puts a Csj value and a Gdt value together in one object.
 */
package com.zenterix.xingguangread.ui.main.model

data class Position(
    val csj: Csj,
    val gdt: Gdt
)
