/*
 * Immutable value pairing a title with a url, with equality generated from both.
 */
package com.zenterix.xingguangread.ui.user.model

data class HtmlResponse(val title: String, val url: String)
