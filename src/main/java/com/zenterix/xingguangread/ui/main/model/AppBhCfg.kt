/*
 * Immutable holder of fourteen non-nullable strings, grouped by find_, search_ and sub_ prefixes;
 * data-class equals and copy cover all fourteen.
 */
package com.zenterix.xingguangread.ui.main.model

data class AppBhCfg(
    val find_left: String,
    val find_none: String,
    val find_right1: String,
    val find_right2: String,
    val find_search: String,
    val search_left: String,
    val search_left2: String,
    val search_none: String,
    val search_none_start: String,
    val search_none_action: String,
    val search_none_end: String,
    val search_search: String,
    val sub_btn: String,
    val sub_rule: String
)
