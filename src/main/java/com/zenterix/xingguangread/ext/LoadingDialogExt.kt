/*
 * Keeps one loading dialog at a time in a file-level variable. The show functions check that the
 * screen can still host a dialog, close any dialog already open, and create a new one. The dismiss
 * functions close whatever dialog is current, whichever screen showed it.
 */
package com.zenterix.xingguangread.ext

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner

/**
 * The one loading dialog on screen; a new one replaces it.
 */
private var loadingDialog: MaterialDialog? = null

/**
 * Back press cancels the dialog but a touch outside does not; lifecycleOwner closes it when the
 * owner is destroyed.
 */
private fun showLoadingDialog(context: Context, owner: LifecycleOwner, message: String) {
    // Closes a dialog that is still open before the reference to it is replaced.
    loadingDialog?.dismiss()
    loadingDialog = MaterialDialog(context)
        .cancelable(true)
        .cancelOnTouchOutside(false)
        .message(text = message)
        .lifecycleOwner(owner)
    loadingDialog?.show()
}

fun showLoadingExt(activity: AppCompatActivity, message: String = "请求网络中...") {
    if (!activity.isFinishing) showLoadingDialog(activity, activity, message)
}

fun showLoadingExt(fragment: Fragment, message: String = "请求网络中...") {
    val activity = fragment.activity
    // viewLifecycleOwner throws when the fragment has no view, so the call is skipped until the
    // view exists.
    if (activity != null && !activity.isFinishing && fragment.view != null) {
        showLoadingDialog(activity, fragment.viewLifecycleOwner, message)
    }
}

fun dismissLoadingExt(activity: AppCompatActivity) {
    loadingDialog?.dismiss()
    loadingDialog = null
}

fun dismissLoadingExt(fragment: Fragment) {
    loadingDialog?.dismiss()
    loadingDialog = null
}
