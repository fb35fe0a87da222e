/*
 * Wraps one integer switch that Gson matches by its property name.
 */
package com.zenterix.xingguangread.ui.main.model

data class xcxSwitchResponse(
    val xcx_switch: Int
)
