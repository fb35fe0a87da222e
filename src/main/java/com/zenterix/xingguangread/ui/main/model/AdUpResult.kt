/*
 * Immutable result holder whose only value is the info string.
 */
package com.zenterix.xingguangread.ui.main.model

data class AdUpResult(
    val info: String
)
