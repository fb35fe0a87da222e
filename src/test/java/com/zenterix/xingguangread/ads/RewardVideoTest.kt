package com.zenterix.xingguangread.ads

import android.content.Intent
import com.zenterix.xingguangread.toastTexts
import com.zenterix.xingguangread.waitToast
import android.view.View
import android.widget.TextView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.read.cacheConfig
import com.zenterix.xingguangread.read.launch
import com.zenterix.xingguangread.read.next
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.ui.read.activity.OnlineReadActivity
import com.zenterix.xingguangread.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/**
 * Reward video, started by book details for a book that asks for it (shu_goad, ad_type 1): the
 * network `first` names goes first, the other one is the fallback; the reward reaches the server
 * (v2/user/ad) through the waiting screen, and the reader opens with or without an ad.
 */
@RunWith(RobolectricTestRunner::class)
class RewardVideoTest {
    /** Taps 开始阅读 on book 2 (is_ad 1), runs the video it starts and checks that the reader opens after it. */
    private fun readThroughTheVideo(then: () -> Unit) {
        val info = Robolectric.buildActivity(BookInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), BookInfoActivity::class.java).putExtra("book_id", 2)).setup()
        waitFor("book info") { info.get().findViewById<TextView>(R.id.tvBookName).text.isNotEmpty() }
        info.get().findViewById<View>(R.id.clUnlock).performClick()
        val video = next(info)
        assertEquals(PortraitActivity::class.java.name, video.component!!.className)
        assertEquals(OnlineReadActivity::class.java.name, next(launch(video)).component!!.className)
        then()
        info.pause().stop().destroy()
    }

    @Test
    fun csjFirstFallsBackToGdtWhoseRewardReachesTheServer() {
        val server = TestServer.use()
        try {
            // Neither network fills: the reader opens, and no reward is reported.
            server.setAdSlots("shu_goad", "csj", 0, 0)
            cacheConfig()
            readThroughTheVideo {
                settle(1000)
                assertTrue(toastTexts().isEmpty())
            }
            // CSJ fails and GDT fills: its reward unlocks the book on the server, so the video is asked for
            // once more here (the first time earned nothing), and the server's answer is toasted.
            server.setAdSlots("shu_goad", "csj", 0, 4001001001001006)
            cacheConfig()
            ShadowLog.clear()
            readThroughTheVideo { waitToast("解锁成功，祝你阅读愉快") }
            assertTrue("CSJ was asked first and had no ad", ShadowLog.getLogsForTag("jiliship").firstOrNull()?.msg?.startsWith("穿山甲错误信息") == true)
        } finally {
            server.setAdSlots("shu_goad", "gdt", 887100006, 0)
        }
    }
}
