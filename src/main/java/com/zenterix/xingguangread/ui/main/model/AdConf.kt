/*
 * Immutable ad config record holding a Position, four strings and one Int.
 */
package com.zenterix.xingguangread.ui.main.model

data class AdConf(
    val des: String,
    val first: String,
    val index: String,
    val on: Int,
    val position: Position,
    val type: String
)
