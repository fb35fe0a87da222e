/*
 * Carries one tips_msg string; as a plain class, equality is identity-based.
 */
package com.zenterix.xingguangread.ui.findbook.model

class BindTelResult(val tips_msg: String)
