package me.hgj.jetpackmvvm.util.paging

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The page numbers the list screens ask for on refresh, load-more, an empty page, a new refresh, overlapping refreshes and a failed refresh. */
class PagingHelperTest {

    @Test
    fun pagesMoveOnlyOnDataAndRefreshStartsOver() {
        val helper = PagingHelper(10)
        assertEquals(1, helper.start(true))
        helper.complete(true)
        assertTrue(helper.latestCompleteIsRefresh())

        assertEquals(2, helper.start(false))
        helper.complete(true)
        assertEquals(2, helper.currPage)
        assertFalse(helper.latestCompleteIsRefresh())

        // page 3 is empty: the next load-more asks for it again
        assertEquals(3, helper.start(false))
        helper.complete(false)
        assertEquals(2, helper.currPage)
        assertEquals(3, helper.start(false))
        helper.complete(false)

        assertEquals(1, helper.start(true))
        helper.complete(true)
        assertEquals(1, helper.currPage)
        assertTrue(helper.latestCompleteIsRefresh())

        // two refreshes overlap (the find tab's start and its resume): both answers complete, and
        // the next load-more still asks for page 2
        assertEquals(1, helper.start(true))
        assertEquals(1, helper.start(true))
        helper.complete(true)
        helper.complete(true)
        assertTrue(helper.latestCompleteIsRefresh())
        assertEquals(2, helper.start(false))
        helper.complete(true)

        // a refresh that fails leaves the shown pages: the next load-more asks for page 3
        assertEquals(1, helper.start(true))
        assertEquals(3, helper.start(false))
    }
}
