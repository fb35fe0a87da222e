package com.zenterix.xingguangread

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.shadows.ShadowToast
import com.zenterix.xingguangread.base.EnvConfig
import me.hgj.jetpackmvvm.util.ToastUtil
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubserver.StubServer

/** One replacement server per test JVM; the app is pointed at it before its first request. */
object TestServer {
    val server: StubServer by lazy { StubServer(0).also { it.start() } }

    fun use(): StubServer {
        // ToastUtil keeps one toast for the JVM: drop the one an earlier test's app left behind
        ToastUtil::class.java.getDeclaredField("toast").apply { isAccessible = true }.set(null, null)
        EnvConfig.config!!.apiUrlHost = server.baseUrl()
        return server
    }
}

/** Runs the main looper, its clock moving with real time, until [done] holds: the app's requests answer on other threads. */
fun waitFor(what: String = "condition", timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** Lets the app run for [ms] of real time: requests answer and their results land. */
fun settle(ms: Long) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** The texts of the visible TextViews under [view], in layout order. */
fun visibleTexts(view: View): List<String> {
    if (view.visibility != View.VISIBLE) return emptyList()
    val own = if (view is TextView && view.text.isNotBlank()) listOf(view.text.toString()) else emptyList()
    return own + if (view is ViewGroup) (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) } else emptyList()
}

/**
 * The texts the latest toast may read: ToastUtil reuses one toast, with its own view (showTwo) or plain
 * text (showShort), and under Robolectric plain text leaves an earlier view in place.
 */
fun toastTexts(): List<String> {
    val toast = ShadowToast.getLatestToast() ?: return emptyList()
    return listOfNotNull(toast.view?.findViewById<TextView>(R.id.toast_text)?.text?.toString(), ShadowToast.getTextOfLatestToast())
}

/** Waits for the latest toast to read [text]. */
fun waitToast(text: String) = try {
    waitFor("toast") { text in toastTexts() }
} catch (e: AssertionError) {
    throw AssertionError("no toast \"$text\"; last: ${toastTexts()}")
}
