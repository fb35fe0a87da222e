package com.zenterix.xingguangread.weight.dialog

import android.app.Dialog
import android.content.Context
import com.zenterix.xingguangread.R

/**
 * Base of the app's small dialogs: a transparent window; subclasses show a title or a message.
 */
open class BaseDialog(context: Context) : Dialog(context, R.style.MyDialog_TransparentBG) {
    protected val mContext: Context = context

    open fun setMessage(title: String) {}

    open fun setTitle(title: String) {
        super.setTitle(title)
    }
}
