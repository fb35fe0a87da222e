package com.zenterix.xingguangread.ads

import android.Manifest
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ui.main.activity.MainActivity
import com.zenterix.xingguangread.ui.main.activity.WelcomeActivity
import com.zenterix.xingguangread.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The colour of the CSJ stand-in's placeholder, which tells its ads from GDT's. */
private const val CSJ_AD = 0xFFE67E22.toInt()

/** The colours of the ad placeholders shown under [view]. */
private fun adsIn(view: View): List<Int> =
    if (view is TextView && view.text == "广告") listOf((view.background as ColorDrawable).color)
    else if (view is ViewGroup) (0 until view.childCount).flatMap { adsIn(view.getChildAt(it)) } else emptyList()

/** Splash: the network `first` names goes first, the other one is the fallback, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    /** Launches the splash and returns the ads its container held when it opened [MainActivity]. */
    private fun splash(): List<Int> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val root = welcome.findViewById<FrameLayout>(R.id.rootView)
        var next: Intent? = null
        var shown = emptyList<Int>()
        waitFor("the main screen") {
            shown = shown.ifEmpty { adsIn(root) }
            shadowOf(welcome).nextStartedActivity?.also { next = it } != null
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        return shown
    }

    @Test
    fun gdtFirstFallsBackToCsjAndWithoutAnyAdStillOpensTheMainScreen() {
        val server = TestServer.use()
        try {
            server.setAdSlots("start_splashad", "gdt", 887100001, 0)
            assertEquals(listOf(CSJ_AD), splash())
            assertEquals("GDT was asked first and had no ad", 1, ShadowLog.getLogsForTag("gdttt").size)
            server.setAdSlots("start_splashad", "gdt", 0, 0)
            assertEquals(emptyList<Int>(), splash())
        } finally {
            server.setAdSlots("start_splashad", "csj", 0, 4001001001001001)
        }
    }
}
