/*
 * Event carrying a message count held in a mutable property.
 */
package com.zenterix.xingguangread.event

data class MessageCountEvent(var count: Int)
