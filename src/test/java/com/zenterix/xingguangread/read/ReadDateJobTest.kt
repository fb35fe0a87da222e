package com.zenterix.xingguangread.read

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.read_backups.activity.ReadDateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** ReadDateActivity, started by its intent, lays its text out as a page of rows × columns. */
@RunWith(RobolectricTestRunner::class)
class ReadDateJobTest {
    @Test
    @Config(qualifiers = "w360dp-h640dp-mdpi")
    fun pageOfRowsAndColumns() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ReadDateActivity::class.java)
        assertEquals(ReadDateActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        val page = launch(intent).get().findViewById<LinearLayout>(R.id.LinLayout)
        // 360 px wide: 360/90 = 4 characters a row; 640 px high: (640-55)/2/60 ≈ 5 rows; paragraphs indented
        assertEquals(listOf("　　他收", "到钱，立", "刻就把我", "的手机抢", "走，再次"),
            (0 until page.childCount).map { (page.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    @Config(qualifiers = "w360dp-h1000dp-mdpi")
    fun aParagraphEndsInItsOwnRowWithNoStrayMark() {
        val page = launch(Intent(RuntimeEnvironment.getApplication(), ReadDateActivity::class.java)).get()
            .findViewById<LinearLayout>(R.id.LinLayout)
        // the first paragraph's 23 characters with its indent take 6 rows, the last one short
        assertEquals(listOf("走，再次", "关机。", "　　我让"),
            (4..6).map { (page.getChildAt(it) as TextView).text.toString() })
    }
}
