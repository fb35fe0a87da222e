package com.zenterix.xingguangread.read

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.activity.OnlineReadActivity
import com.zenterix.xingguangread.ui.read.viewmodel.BookInfoVM
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.waitFor
import me.hgj.jetpackmvvm.state.ResultState
import me.hgj.jetpackmvvm.util.ToastUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * Points the app at the server and caches its config and ad config. ToastUtil's shared toast is
 * dropped: it belongs to an earlier test's app, and under Robolectric a plain text set on a toast
 * that showed a custom view does not replace the view as it does on a device.
 */
fun setUpReading() {
    TestServer.use()
    ToastUtil::class.java.getDeclaredField("toast").apply { isAccessible = true }.set(null, null)
    cacheConfig()
}

/** Caches the server's config and ad config as MainActivity does on start. */
fun cacheConfig() {
    val vm = MainActivityVM()
    vm.getSysConfig()
    vm.sysAd()
    waitFor("config") { vm.configResult.value is ResultState.Success && vm.sysConfigAd.value is ResultState.Success }
    CacheUtil.setSysConfig((vm.configResult.value as ResultState.Success).data)
    CacheUtil.setSysAd((vm.sysConfigAd.value as ResultState.Success).data)
}

/** The reader's intent for a book at [chapter] (0: the last-read one), as BookInfoActivity's 开始阅读 makes it. */
fun readerIntent(bookId: Int, chapter: Int = 0): Intent {
    val vm = BookInfoVM()
    vm.getBookInfo(bookId)
    waitFor("book info") { vm.bookInfoResult.value is ResultState.Success }
    val info = (vm.bookInfoResult.value as ResultState.Success).data
    if (chapter > 0) info.book_info.chapter_num = chapter
    return Intent(RuntimeEnvironment.getApplication(), OnlineReadActivity::class.java).putExtra("bookInfo", info)
}

/** Starts the activity an Intent names, as the system would. */
@Suppress("UNCHECKED_CAST")
fun launch(intent: Intent): ActivityController<Activity> =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

/** The next activity [from] started, waiting for it; a finished [from] is destroyed as the system would. */
fun next(from: ActivityController<out Activity>, timeoutMs: Long = 15000): Intent {
    var next: Intent? = null
    waitFor("an activity started from ${from.get().javaClass.simpleName}", timeoutMs) {
        shadowOf(from.get()).nextStartedActivity?.also { next = it } != null
    }
    if (from.get().isFinishing && !from.get().isDestroyed) from.pause().stop().destroy()
    return next!!
}
