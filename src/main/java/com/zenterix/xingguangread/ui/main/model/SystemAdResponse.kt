/*
 * Pairs a list of ad configurations with an integer ad version.
 */
package com.zenterix.xingguangread.ui.main.model

data class SystemAdResponse(
    val ad_conf: List<AdConf>,
    val ad_ver: Int
)
