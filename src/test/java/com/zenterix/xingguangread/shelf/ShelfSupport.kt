package com.zenterix.xingguangread.shelf

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.visibleTexts
import com.zenterix.xingguangread.waitFor
import me.hgj.jetpackmvvm.state.ResultState
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Caches the server's config and ad config, as WelcomeActivity does before MainActivity opens. */
fun cacheConfig() {
    val vm = MainActivityVM()
    vm.getSysConfig()
    vm.sysAd()
    waitFor("config") { vm.configResult.value is ResultState.Success && vm.sysConfigAd.value is ResultState.Success }
    CacheUtil.setSysConfig((vm.configResult.value as ResultState.Success).data)
    CacheUtil.setSysAd((vm.sysConfigAd.value as ResultState.Success).data)
}

/**
 * The texts the latest toast may read: ToastUtil reuses one Toast, putting its own view on it (showTwo) or
 * setting plain text (showShort), and under Robolectric setText leaves an earlier view in place.
 */
fun lastToast(): List<String> {
    val toast = ShadowToast.getLatestToast() ?: return emptyList()
    return listOfNotNull(toast.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString(), ShadowToast.getTextOfLatestToast())
}

/** Does [action], then waits for a toast reading [text]; on failure tells what the latest toast read. */
fun toastAfter(text: String, action: () -> Unit) {
    val since = ShadowToast.shownToastCount()
    action()
    try {
        waitFor("toast \"$text\"") { ShadowToast.shownToastCount() > since && text in lastToast() }
    } catch (e: AssertionError) {
        throw AssertionError("no toast \"$text\"; last: ${lastToast()}, shown: ${ShadowToast.shownToastCount() - since}")
    }
}

/** The showing dialog whose texts include [text], waiting for it. */
fun dialogWith(text: String): Dialog {
    var found: Dialog? = null
    waitFor("a dialog showing \"$text\"") {
        found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && visibleTexts(it.window!!.decorView).any { t -> t.contains(text) } }
        found != null
    }
    return found!!
}

/** The texts of a RecyclerView row, after a layout pass. */
fun rowTexts(rv: RecyclerView, position: Int): List<String> {
    rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
    return visibleTexts(rv.findViewHolderForAdapterPosition(position)!!.itemView)
}
