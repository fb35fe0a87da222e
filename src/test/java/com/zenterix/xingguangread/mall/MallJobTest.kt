/*
 * Drives the book mall tab of MainActivity in Robolectric against the test server. setUp readies
 * the server and cached config, builds MainActivity directly, selects the second bottom-navigation
 * item and waits for the fragment tagged "f1". The first test waits for the three book lists,
 * checks their sizes, loads a second boutique page, scrolls to the end, then taps one row of each
 * list and reads the book_id from the BookInfoActivity intent that was started. The second test
 * pushes empty, switched-off responses into the fragment's view model and checks that each block's
 * container hides on its own.
 */
package com.zenterix.xingguangread.mall

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.settle
import com.zenterix.xingguangread.shelf.cacheConfig
import com.zenterix.xingguangread.shelf.rowTexts
import com.zenterix.xingguangread.ui.main.activity.MainActivity
import com.zenterix.xingguangread.ui.main.fragment.BookMallFragment
import com.zenterix.xingguangread.ui.main.model.BoutiqueResponse
import com.zenterix.xingguangread.ui.main.model.PopularityResponse
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.waitFor
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The mall tab through MainActivity's own page and the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MallJobTest {
    /**
     * Kept so that opened() can read the activities started from this same MainActivity.
     */
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var mall: BookMallFragment

    @Before
    fun setUp() {
        // Server and cached config are set up before MainActivity is built, so they are already in
        // place when its setup runs.
        TestServer.use()
        cacheConfig()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val bnv = main.get().findViewById<BottomNavigationView>(R.id.bnv)
        // Index 1 is the second menu item, and its fragment is tagged "f1"; openMine relies on the
        // same "f" plus index tag for the last tab.
        bnv.selectedItemId = bnv.menu.getItem(1).itemId
        // The fragment is attached asynchronously, so the test polls until it exists; the cast on
        // the next line fails if "f1" holds another fragment type.
        waitFor("the mall page") { main.get().supportFragmentManager.findFragmentByTag("f1") != null }
        mall = main.get().supportFragmentManager.findFragmentByTag("f1") as BookMallFragment
    }

    /**
     * Looks the list up again in the fragment's current view on each call; requireView throws if
     * that view is gone.
     */
    private fun rv(id: Int) = mall.requireView().findViewById<RecyclerView>(id)

    /**
     * Takes the next started intent off the shadow activity's queue, so each call consumes exactly
     * one launch, and returns its book_id, or 0 when that extra is absent.
     */
    private fun opened(): Int {
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(BookInfoActivity::class.java.name, intent.component!!.className)
        return intent.getIntExtra("book_id", 0)
    }

    @Test
    fun blocksLoadMoreAndOpen() {
        val boutique = rv(R.id.rl_boutique)
        waitFor("the three blocks") {
            rv(R.id.rl_popularity).adapter!!.itemCount > 0 && rv(R.id.rl_remen).adapter!!.itemCount > 0 && boutique.adapter!!.itemCount > 0
        }
        val header = mall.requireView().findViewById<View>(R.id.include)
        // renqi's order follows reads, which other tests move: the first book is the card, the rest the grid
        val renqi = (mall.viewmodel.popularityResult.value as ResultState.Success).data.bookList
        assertEquals(renqi[0].bookName, header.findViewById<TextView>(R.id.tv_bookName).text.toString())
        // The popularity grid holds 4 rows, the hot block 6, and boutique page one 4.
        assertEquals(4, rv(R.id.rl_popularity).adapter!!.itemCount)
        assertEquals(6, rv(R.id.rl_remen).adapter!!.itemCount)
        assertEquals(4, boutique.adapter!!.itemCount)
        assertEquals(View.GONE, mall.mDatabind.noMoreDateTv.visibility)
        // the mall_sitad ad (stand-in) under the popularity block
        waitFor("the mall ad") { mall.requireView().findViewById<FrameLayout>(R.id.bookMallFlayout).childCount > 0 }

        // Asks the refresh layout to load more; the boutique list then grows from 4 to 6 rows, so
        // page two adds 2 books at rows 4 and 5.
        mall.mDatabind.smartLayout.autoLoadMore()
        waitFor("page 2 appended") { boutique.adapter!!.itemCount == 6 }
        // Row 5 is the last appended book, and its first text is checked against the title the
        // test server serves.
        assertEquals("晚风与少年", rowTexts(boutique, 5)[0])
        val scroll = mall.requireView().findViewById<NestedScrollView>(R.id.scrolMall)
        // Scrolls far past the content so the view reaches its bottom; settle(200) gives the
        // scroll handling time to show the no-more text.
        scroll.scrollTo(0, 100000)
        settle(200)
        assertEquals(View.VISIBLE, mall.mDatabind.noMoreDateTv.visibility)

        // the rows ignore a second tap within a second
        header.performClick()
        assertEquals(renqi[0].bookId, opened())
        rv(R.id.rl_popularity).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first grid row is the second book of the popularity list, because its first book is
        // shown in the header card.
        assertEquals(renqi[1].bookId, opened())
        // Waits out the one-second window, so that the next row tap is not swallowed.
        settle(1000)
        // The hot block is filled from bookGroupResult, not from popularityResult.
        val hot = (mall.viewmodel.bookGroupResult.value as ResultState.Success).data.bookList
        rv(R.id.rl_remen).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(hot[0].bookId, opened())
        settle(1000)
        boutique.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        // Boutique row 5, the book appended by page two, is expected to carry id 6.
        assertEquals(6, opened())
    }

    @Test
    fun blockHiddenWhenSwitchedOff() {
        waitFor("the blocks") { rv(R.id.rl_boutique).adapter!!.itemCount > 0 && rv(R.id.rl_remen).adapter!!.itemCount > 0 }
        val gson = Gson()
        // An empty book_list with ui.use_status 0; the same JSON parses both as PopularityResponse
        // and as BoutiqueResponse.
        val off = """{"book_list":[],"ui":{"ui_desc":"","ui_ident":"x","use_status":0},"current_page":1,"last_page":1,"per_page":4,"total":0}"""
        // Setting a LiveData value on the main thread notifies active observers synchronously, so
        // the visibility can be asserted at once, with no wait.
        mall.viewmodel.bookGroupResult.value = ResultState.Success(gson.fromJson(off, PopularityResponse::class.java))
        // Only the hot block hides, which shows that each result drives just its own container.
        assertEquals(View.GONE, mall.mDatabind.clRemen.visibility)
        assertEquals(View.VISIBLE, mall.mDatabind.clPopularity.visibility)
        assertEquals(View.VISIBLE, mall.mDatabind.clBoutique.visibility)
        mall.viewmodel.popularityResult.value = ResultState.Success(gson.fromJson(off, PopularityResponse::class.java))
        assertEquals(View.GONE, mall.mDatabind.clPopularity.visibility)
        mall.viewmodel.boutiqueResult.value = ResultState.Success(gson.fromJson(off, BoutiqueResponse::class.java))
        assertEquals(View.GONE, mall.mDatabind.clBoutique.visibility)
    }
}
