package com.zenterix.xingguangread.ext

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.weight.loadCallBack.ErrorCallback
import com.zenterix.xingguangread.weight.loadCallBack.LoadingCallback

//-------------------------------- LoadSir 状态页 --------------------------------
/**
 * Wraps view in a LoadSir layout and shows the content; a tap on the error or empty page calls
 * onRetry.
 */
fun loadServiceInit(view: View, onRetry: () -> Unit): LoadService<Any> {
    val loadsir: LoadService<Any> = LoadSir.getDefault().register(view) { onRetry() }
    loadsir.showSuccess()
    return loadsir
}

@JvmName("loadServiceInitView")
fun View.loadServiceInit(onRetry: () -> Unit): LoadService<Any> = loadServiceInit(this, onRetry)

fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

@JvmName("showLoadingOf")
fun showLoading(loadsir: LoadService<*>) = loadsir.showLoading()

/** Shows the error page; a non-empty message replaces its text. */
fun LoadService<*>.showError(message: String = "") {
    if (message.isNotEmpty()) {
        setCallBack(ErrorCallback::class.java) { _, view ->
            view.findViewById<TextView>(R.id.error_text).text = message
        }
    }
    showCallback(ErrorCallback::class.java)
}

fun showError(loadsir: LoadService<*>) = loadsir.showError()

//-------------------------------- 列表点击防抖 --------------------------------
private var lastClickTime = 0L

/** Item click that ignores a second tap within interval ms. */
fun BaseQuickAdapter<*, *>.setNbOnItemClickListener(
    interval: Long = 1000,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    setOnItemClickListener { adapter, view, position ->
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            action(adapter, view, position)
        }
    }
}

/** Child-view click that ignores a second tap within interval ms. */
fun BaseQuickAdapter<*, *>.setNbOnItemChildClickListener(
    interval: Long = 1000,
    action: (adapter: BaseQuickAdapter<*, *>, view: View, position: Int) -> Unit
) {
    setOnItemChildClickListener { adapter, view, position ->
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            action(adapter, view, position)
        }
    }
}
