/*
 * Checks that the fourth bottom-navigation item reads 福利, selects it, and waits for the fragment
 * tagged "f3" to have a view. It then takes the URL that fragment's WebView last loaded and
 * expects the server's base URL plus "page/gift". It also fetches that page itself, and closes the
 * activity at the end.
 */
package com.zenterix.xingguangread.mine

import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ui.main.fragment.WelfareFragment
import com.zenterix.xingguangread.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** With gift_switch 1 the 福利 tab shows the server's gift_url. */
@RunWith(RobolectricTestRunner::class)
class WelfareJobTest {
    @Test
    fun welfareTabLoadsTheGiftPage() {
        val server = TestServer.use()
        val ctl = launchMain()
        val main = ctl.get()
        val bnv = main.findViewById<BottomNavigationView>(R.id.bnv)
        assertEquals("福利", bnv.menu.getItem(3).title)
        bnv.selectedItemId = R.id.bvn_welfare
        waitFor("the 福利 page") { main.supportFragmentManager.findFragmentByTag("f3")?.view != null }
        val web = (main.supportFragmentManager.findFragmentByTag("f3") as WelfareFragment).mDatabind.welfareWebView.view as WebView
        // Robolectric's WebView shadow records the last loadUrl address without rendering
        // anything, so the loaded page is read from here.
        val url = shadowOf(web).lastLoadedUrl
        assertEquals(server.baseUrl() + "page/gift", url)
        // This is a real HTTP read of the same address, so the check covers what the server
        // returns for it and not only the address built.
        assertTrue(URL(url).readText().contains("福利中心"))
        ctl.pause().stop().destroy()
    }
}
