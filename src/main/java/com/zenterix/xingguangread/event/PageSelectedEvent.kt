package com.zenterix.xingguangread.event

/**
 * 页面选中事件
 */
data class PageSelectedEvent(val page: Int)
