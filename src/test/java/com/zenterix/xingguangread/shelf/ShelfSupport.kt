package com.zenterix.xingguangread.shelf

import android.app.Dialog
import com.zenterix.xingguangread.toastTexts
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

/** Does [action], then waits for a toast reading [text]; on failure tells what the latest toast read. */
fun toastAfter(text: String, action: () -> Unit) {
    val since = ShadowToast.shownToastCount()
    action()
    try {
        waitFor("toast \"$text\"") { ShadowToast.shownToastCount() > since && text in toastTexts() }
    } catch (e: AssertionError) {
        throw AssertionError("no toast \"$text\"; last: ${toastTexts()}, shown: ${ShadowToast.shownToastCount() - since}")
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
