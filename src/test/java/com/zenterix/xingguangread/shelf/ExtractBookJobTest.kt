/*
 * Checks ExtractBookActivity against the test server, without cached config. An empty code only
 * toasts. XG1005 succeeds and the page finishes. The shelf, read straight through BookShelfVM,
 * then holds exactly book 5. A second page given lowercase xg1005 is refused with an
 * already-on-shelf toast and stays open, which shows the code matches regardless of case.
 */
package com.zenterix.xingguangread.shelf

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.ui.findbook.activity.ExtractBookActivity
import com.zenterix.xingguangread.ui.main.viewmodel.BookShelfVM
import com.zenterix.xingguangread.waitFor
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** ExtractBookActivity, started by its intent, takes a code to v2/book/join_book and the book lands on the shelf. */
@RunWith(RobolectricTestRunner::class)
class ExtractBookJobTest {
    @Before
    fun setUp() { TestServer.use() }

    @Test
    fun codeTakesBookToShelf() {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(ExtractBookActivity::class.java, Intent(app, ExtractBookActivity::class.java)).setup().get()
        val code = page.findViewById<EditText>(R.id.edittext)
        val extract = page.findViewById<Button>(R.id.btn_extract)
        // The field is still empty here, so this click must give the missing-code toast.
        toastAfter("请输入提书码") { extract.performClick() }
        code.setText("XG1005")
        toastAfter("提书成功") { extract.performClick() }
        // Only a successful extraction finishes the page.
        assertTrue(page.isFinishing)

        val shelf = BookShelfVM()
        shelf.getHistory()
        waitFor("the shelf") { shelf.historyResult.value is ResultState.Success }
        // The shelf must hold exactly one book, with id 5; a duplicate entry or a leftover book
        // would fail this.
        assertEquals(listOf(5), (shelf.historyResult.value as ResultState.Success).data.book_list.map { it.book_id })

        val again = Robolectric.buildActivity(ExtractBookActivity::class.java, Intent(app, ExtractBookActivity::class.java)).setup().get()
        // The same code in lowercase must find the same book, so the answer is the duplicate
        // message rather than an unknown code.
        again.findViewById<EditText>(R.id.edittext).setText("xg1005")
        toastAfter("《山海食记》已经在书架上了") { again.findViewById<Button>(R.id.btn_extract).performClick() }
        // A refusal leaves the page open so another code can be typed.
        assertFalse(again.isFinishing)
    }
}
