/*
 * Checks the update rules in two ways. The first two tests go through the real launch and the 我的
 * tab and compare the server's version with the installed 1.0.0. The other two build
 * VersionUpdateMode directly on a bare AppCompatActivity and check what 立即更新 does for the
 * "copy_link" way, and for a blank way whose link is a page rather than an .apk.
 */
package com.zenterix.xingguangread.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.ui.main.model.UpdateResponse
import com.zenterix.xingguangread.ui.versionupdate.VersionUpdateMode
import com.zenterix.xingguangread.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Update rules: which version is newer, and what 立即更新 does for each update way. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateRulesTest {
    @Test
    fun sameVersionIsUpToDate() {
        // Same name and code as the installed app, so the check answers with text only and shows
        // no popup.
        TestServer.use().setLatestVersion("1.0.0", 1)
        val ctl = launchMain()
        val mine = ctl.get().openMine()
        mine.mDatabind.llUpdate.performClick()
        waitFor("the check's answer") { mine.mDatabind.tvUpdate.text == "最新版本无需更新" }
        assertNull(shownView(R.id.update_now))
        ctl.pause().stop().destroy()
    }

    @Test
    fun versionsCompareByTheirParts() {
        // 1.1 against the installed 1.0.0: newer, though "11" is less than "100"
        TestServer.use().setLatestVersion("1.1", 2)
        // The try/finally restores the server's version even if the wait fails, because the
        // server's state outlives the test.
        try {
            val ctl = launchMain()
            val mine = ctl.get().openMine()
            mine.mDatabind.llUpdate.performClick()
            waitFor("the check's answer") { mine.mDatabind.tvUpdate.text == "发现新版本" }
            ctl.pause().stop().destroy()
        } finally {
            TestServer.server.setLatestVersion("1.0.0", 1)
        }
    }

    @Test
    fun updateNowCopiesACopyLink() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        // The app theme is applied before any popup is inflated on this bare activity.
        activity.setTheme(R.style.AppTheme)
        // Building VersionUpdateMode is enough to show the popup; the instance is not kept. must =
        // 1 marks the update as forced.
        fun update(url: String, way: String, must: Int) = UpdateResponse(url, must, "9.9.9", "发现新版本", "更新内容",
            "版本更新", "建议在Wi-Fi环境下更新", way, "立即更新").also { VersionUpdateMode(activity, it, url, must) }

        update("http://example.invalid/update.apk", "copy_link", 1)
        settle(200)
        assertNull("a forced update has no close button", shownView(R.id.closeIv))
        shownView(R.id.update_now)!!.performClick()
        settle(200)
        val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // copy_link puts the URL on the clipboard and starts no activity.
        assertEquals("http://example.invalid/update.apk", clip.primaryClip!!.getItemAt(0).text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun updateNowOpensAPageLink() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        activity.setTheme(R.style.AppTheme)
        val url = "http://example.invalid/page/update"
        // must = 0 with a blank way and a link that does not end in .apk, so 立即更新 hands the link
        // to a VIEW intent.
        VersionUpdateMode(activity, UpdateResponse(url, 0, "9.9.9", "发现新版本", "更新内容", "版本更新", "", "", "立即更新"), url, 0)
        settle(200)
        shownView(R.id.update_now)!!.performClick()
        settle(200)
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(url, open.dataString)
        assertNull("the popup closes", shownView(R.id.update_now))
    }
}
