/*
 * Runs the whole update flow with the server reporting version 1.0.1, code 2. The shelf's check on
 * resume shows the update popup, which is closed first. Then 我的 → 检查更新 shows it again, and tapping
 * 立即更新 downloads filesDir/update.apk under a progress dialog and starts the package installer
 * through the app's file provider. tearDown resets the server to 1.0.0, code 1, because the
 * server's state outlives a single test.
 */
package com.zenterix.xingguangread.mine

import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.ui.versionupdate.UpdateProgressDialog
import com.zenterix.xingguangread.visibleTexts
import com.zenterix.xingguangread.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** /v2/tool/update from the shelf's resume and from 我的 → 检查更新 → the popup → 立即更新 → download and install. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateJobTest {
    /**
     * Runs even when the test fails, so later tests see no pending update.
     */
    @After
    fun tearDown() { TestServer.server.setLatestVersion("1.0.0", 1) }

    @Test
    fun newerVersionIsDownloadedAndInstalled() {
        // Set before launchMain, so that the very first check already sees the newer version.
        TestServer.use().setLatestVersion("1.0.1", 2)
        val ctl = launchMain()
        val main = ctl.get()
        // the shelf checks on resume; closing the popup clears showUpdatePop
        waitFor("the shelf's update popup") { shownView(R.id.update_now) != null }
        shownView(R.id.closeIv)!!.performClick()
        settle(300)
        assertNull(shownView(R.id.update_now))

        val mine = main.openMine()
        mine.mDatabind.llUpdate.performClick()
        waitFor("the update popup") { shownView(R.id.update_now) != null }
        val pop = shownView(R.id.update_now)!!
        assertTrue(visibleTexts(pop.rootView).containsAll(listOf("版本更新", "发现新版本", "建议在Wi-Fi环境下更新", "立即更新")))
        assertEquals("发现新版本", mine.mDatabind.tvUpdate.text.toString())

        pop.performClick() // the link ends in .apk: downloaded with the progress dialog, then the installer
        var install: android.content.Intent? = null
        // Polls the started activities and keeps the first non-null intent, which is expected to
        // be the installer.
        waitFor("the installer") { shadowOf(main).nextStartedActivity?.also { install = it } != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("com.zenterix.xingguangread.fileprovider", install!!.data!!.authority)
        // The downloaded file exists and has content.
        assertTrue(File(main.filesDir, "update.apk").length() > 0)
        assertTrue(ShadowDialog.getShownDialogs().any { it is UpdateProgressDialog })
        // The popup has closed once the download began.
        assertNull(shownView(R.id.update_now))
        ctl.pause().stop().destroy()
    }
}
