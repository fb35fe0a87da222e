/*
 * Top-level extension helpers: a MaterialDialog message box for activities and fragments, a
 * process-name reader backed by the proc filesystem, login-gated navigation on NavController, and
 * null-or-empty checks and bounds-checked access for lists. The helpers share no state of their
 * own. The navigation helpers read CacheUtil.isLogin() at each call. Each dialog helper builds,
 * styles and shows its dialog in a single call.
 */
package com.zenterix.xingguangread.ext

import android.content.Context
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.util.CacheUtil
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * AppExt 扩展函数
 */

//-------------------------------- MaterialDialog 弹出框 --------------------------------
/**
 * 通用消息通知框，带取消按钮
 * @param message 对话框消息
 * @param title 对话框标题
 */

fun AppCompatActivity.showMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    // Binding the dialog to the activity's lifecycle lets the library dismiss it when the activity
    // is destroyed. Because it is cancelable, a back press or outside tap closes it without
    // running either action.
    val dialog = MaterialDialog(this)
        .cancelable(true)
        .lifecycleOwner(this)
    dialog.title(text = title)
    dialog.message(text = message)
    dialog.positiveButton(text = positiveButtonText) {
        positiveAction()
    }
    // The negative button is added only when a label is given, so the empty default yields a
    // single-button dialog.
    if (negativeButtonText.isNotEmpty()) {
        dialog.negativeButton(text = negativeButtonText) {
            negativeAction()
        }
    }

    // Both action buttons are tinted with colorPrimary before show().
    dialog.getActionButton(WhichButton.POSITIVE)
        .updateTextColor(ContextCompat.getColor(this, R.color.colorPrimary))  //主动控制文字颜色
    dialog.getActionButton(WhichButton.NEGATIVE)
        .updateTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
    dialog.show()
}

fun Fragment.showMessage(
    message: String,
    title: String = "温馨提示",
    positiveButtonText: String = "确定",
    positiveAction: () -> Unit = {},
    negativeButtonText: String = "",
    negativeAction: () -> Unit = {}
) {
    // A detached fragment has a null activity, so nothing is shown. The dialog follows the
    // fragment's view lifecycle, so calling this while the fragment has no view throws from
    // viewLifecycleOwner.
    this.activity?.let {
        val dialog = MaterialDialog(it)
            .cancelable(true)
            .lifecycleOwner(this.viewLifecycleOwner)

        dialog.title(text = title)
        dialog.message(text = message)
        dialog.positiveButton(text = positiveButtonText) {
            positiveAction()
        }
        if (negativeButtonText.isNotEmpty()) {
            dialog.negativeButton(text = negativeButtonText) {
                negativeAction()
            }
        }

        dialog.getActionButton(WhichButton.POSITIVE)
            .updateTextColor(ContextCompat.getColor(it, R.color.colorPrimary))  //主动控制文字颜色
        dialog.getActionButton(WhichButton.NEGATIVE)
            .updateTextColor(ContextCompat.getColor(it, R.color.colorPrimary))
        dialog.show()
    }
}



//-------------------------------- 获取进程名 --------------------------------
fun getProcessName(pid: Int): String? {
    var reader: BufferedReader? = null
    try {
        reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
        var processName = reader.readLine()
        if (!TextUtils.isEmpty(processName)) {
            processName = processName.trim { it <= ' ' }
        }
        // An empty file makes readLine return null, so null is returned, as after any exception.
        // The finally block closes the reader on every path.
        return processName
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
    } finally {
        try {
            if (reader != null) {
                reader.close()
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
        }
    }
    return null
}


//-------------------------------- 页面跳转前判断是否 需要登录 --------------------------------
/**
 * 已登录时 执行action的操作
 * @receiver NavController
 * @param action Function1<NavController, Unit> 传入跳转的行为
 */
inline fun NavController.jumpByLogin(noinline action: (NavController) -> Unit, context: Context) {
    // When logged out, the action is skipped with no fallback. The overload below runs a login
    // action instead.
    if (CacheUtil.isLogin()) {
        action.invoke(this)
    }
}

inline fun NavController.jumpByLogin(
    noinline actionLogin: (NavController) -> Unit, noinline action: (NavController) -> Unit
) {
    // Exactly one of the two lambdas runs, chosen by the login state at the moment of the call.
    if (CacheUtil.isLogin()) {
        action.invoke(this)
    } else {
        actionLogin.invoke(this)
    }
}

// ============================ 集合列表 扩展(list) ============================
//判断是否为null

val List<Any?>?.isNull: Boolean
    get() = this == null || isEmpty()

//判断是否不为空
val List<Any?>?.isNotNull: Boolean
    get() = this != null && isNotEmpty()


/**
 * A null list gives null. Otherwise position + 1 <= size bounds the index, e.g. size 3 returns
 * elements for 0..2 and null for 3.
 */
fun <T> List<T>?.getChild(position: Int): T? =
    if (this != null && position + 1 <= size) {
        this[position]
    } else {
        null
    }
