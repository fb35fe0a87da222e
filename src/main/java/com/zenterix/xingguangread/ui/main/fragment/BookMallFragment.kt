/*
 * Shows a book-mall screen with three sections: a four-column "hot" grid capped at eight books, a
 * "popularity" section whose first book fills a featured card above a four-column grid, and a
 * paged vertical "boutique" list. Each onResume calls loadData(true), and load-more calls
 * loadData(false); both ask the view model for data. Results come back through LiveData observed
 * in createObserver and are passed to showHot, showPopularity and showBoutique. Any section whose
 * ui.useStatus is 0 is hidden. pagingHelper carries boutique page state from start() to complete()
 * or onFailed(), and siatModel holds the ad shown in the popularity section.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ad.native_.SiatModel
import com.zenterix.xingguangread.base.BaseFragment
import com.zenterix.xingguangread.databinding.FragmentBookMallBinding
import com.zenterix.xingguangread.ext.setNbOnItemClickListener
import com.zenterix.xingguangread.ui.main.adapter.BoutiqueListAdapter
import com.zenterix.xingguangread.ui.main.adapter.PopularityListAdapter
import com.zenterix.xingguangread.ui.main.model.BannerResponse
import com.zenterix.xingguangread.ui.main.model.BoutiqueResponse
import com.zenterix.xingguangread.ui.main.model.PopularityResponse
import com.zenterix.xingguangread.ui.main.viewmodel.BookMallVM
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.util.ImageLoaderManager
import com.zenterix.xingguangread.util.OnMultiClickListener
import com.zenterix.xingguangread.weight.GridOptionItemDecoration
import com.zenterix.xingguangread.weight.ScrollBottomScrollView
import com.zenterix.xingguangread.weight.VerticalGapItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.transformer.ZoomOutPageTransformer
import java.util.ArrayList
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.util.paging.SrlPagingHelper
import me.hgj.jetpackmvvm.widget.HeaderBackTopView

class BookMallFragment : BaseFragment<BookMallVM, FragmentBookMallBinding>() {
    private lateinit var mBoutiqueAdapter: BoutiqueListAdapter
    /**
     * Featured popularity book, read by the click listener on the include card; it stays null
     * until a non-empty popularity result arrives, so a tap before then puts a null book_id extra.
     */
    private var item: PopularityResponse.Book? = null
    private lateinit var popularityAdapter: PopularityListAdapter
    private lateinit var remenAdapter: PopularityListAdapter
    override fun layoutId(): Int {
        return R.layout.fragment_book_mall
    }

    // 声明分页辅助类（传入每页条数）
    protected var pagingHelper = SrlPagingHelper(10)

    val viewmodel: BookMallVM by viewModels()
    /**
     * by viewModels() scopes this MainActivityVM to the fragment, so it is a separate instance
     * from any the activity holds.
     */
    val mainVm: MainActivityVM by viewModels()

    /**
     * Replaced on every non-empty popularity result and destroyed in onDestroy, so only the newest
     * ad instance stays alive.
     */
    var siatModel = SiatModel()

    override fun onDestroy() {
        super.onDestroy()
        siatModel.destroy()
    }

    /**
     * Adapters must be assigned here before initEvent runs, because initEvent registers click
     * listeners on these lateinit fields and would throw UninitializedPropertyAccessException
     * otherwise.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(viewmodel)
        requireView().findViewById<HeaderBackTopView>(R.id.headView).setTitle("书城")
        requireView().findViewById<HeaderBackTopView>(R.id.headView).setTitleTextColor(R.color.white)
        requireView().findViewById<HeaderBackTopView>(R.id.headView)
            .setHeadViewBackgroundRes(R.color.colorPrimary)
        requireView().findViewById<HeaderBackTopView>(R.id.headView).setBackVisible(false)

        popularityAdapter = PopularityListAdapter()
        // Four columns per row, with GridOptionItemDecoration given 15dp and 12dp converted to
        // pixels for the grid spacing.
        requireView().findViewById<RecyclerView>(R.id.rl_popularity).layoutManager =
            GridLayoutManager(requireView().findViewById<RecyclerView>(R.id.rl_popularity).context, 4)
        requireView().findViewById<RecyclerView>(R.id.rl_popularity).adapter =
            popularityAdapter
        requireView().findViewById<RecyclerView>(R.id.rl_popularity)
            .addItemDecoration(
                GridOptionItemDecoration(
                    requireView().findViewById<RecyclerView>(R.id.rl_popularity).dp2px(15),
                    requireView().findViewById<RecyclerView>(R.id.rl_popularity).dp2px(12)
                )
            )

        remenAdapter = PopularityListAdapter()
        requireView().findViewById<RecyclerView>(R.id.rl_remen).layoutManager =
            GridLayoutManager(requireView().findViewById<RecyclerView>(R.id.rl_remen).context, 4)
        requireView().findViewById<RecyclerView>(R.id.rl_remen).adapter = remenAdapter
        requireView().findViewById<RecyclerView>(R.id.rl_remen).addItemDecoration(
            GridOptionItemDecoration(
                requireView().findViewById<RecyclerView>(R.id.rl_remen).dp2px(15),
                requireView().findViewById<RecyclerView>(R.id.rl_remen).dp2px(12)
            )
        )
        mBoutiqueAdapter = BoutiqueListAdapter()
        requireView().findViewById<RecyclerView>(R.id.rl_boutique).layoutManager =
            LinearLayoutManager(requireView().findViewById<RecyclerView>(R.id.rl_boutique).context)
        requireView().findViewById<RecyclerView>(R.id.rl_boutique).adapter =
            mBoutiqueAdapter
        requireView().findViewById<RecyclerView>(R.id.rl_boutique).addItemDecoration(
            VerticalGapItemDecoration(
                10
            )
        )
        // Binds the helper to the smart refresh layout before any load, so complete() and
        // onFailed() can finish its load-more state.
        pagingHelper.setSrl(mDatabind.smartLayout)
        initEvent()

        initAD()


    }

    private fun initAD() {
    }

    /**
     * Runs on every resume, so coming back to the screen reloads all three sections and resets
     * boutique paging to the first page through start(true).
     */
    override fun onResume() {
        super.onResume()
        loadData(true)
    }


    override fun initData() {

    }

    /**
     * 创建liveData观察者
     */
    override fun createObserver() {
        viewmodel.bookGroupResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                //热门推荐
                showHot(it)
            }, {
            })
        })
        viewmodel.popularityResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                //人气推荐
                showPopularity(it)
            }, {
            })
        })
        viewmodel.boutiqueResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                //精品推荐
                showBoutique(it)
            }, {
                // A failed boutique request still ends the pending page load, so the load-more
                // footer does not stay spinning; hot and popularity failures leave their views
                // unchanged.
                pagingHelper.onFailed()
            })
        })

        mainVm.adSwitcherResult.observe(this, Observer { resultState ->
            parseState(resultState, {
            })
        })
    }

    private fun showHot(it: PopularityResponse) {
        // A status of 0 removes the whole hot container; any other value fills the grid.
        if (it.ui.useStatus == 0) {
            mDatabind.clRemen.visibility = View.GONE
        } else {
            // Keeps only the first eight books, two rows in the four-column grid; for example, 12
            // books show 8 and 5 books show 5.
            val bookList = ArrayList<PopularityResponse.Book>()
            it.bookList.forEach {
                if (bookList.size < 8) {
                    bookList.add(it)
                }
            }
            remenAdapter.setList(bookList)
        }
    }

    private fun showBoutique(it: BoutiqueResponse) {
        if (it.ui.useStatus == 0) {
            mDatabind.clBoutique.visibility = View.GONE
        } else {
            // Reports whether more pages exist; current_page 2 of last_page 5 passes true, and 5
            // of 5 passes false. It must run before latestCompleteIsRefresh, which describes the
            // request just completed.
            pagingHelper.complete(it.current_page < it.last_page)
            if (pagingHelper.latestCompleteIsRefresh()) {

                // A refresh replaces the list, and a load-more appends the new page to the
                // existing rows.
                mBoutiqueAdapter.setList(it.bookList)
            } else {
                mBoutiqueAdapter.addData(it.bookList)
            }

            // On the last page, load-more is switched off, and a bottom-scroll listener shows the
            // "no more data" text only once the user reaches the end. A new listener is registered
            // on each last-page result.
            if (it.current_page == it.last_page) {
                mDatabind.smartLayout.setEnableLoadMore(false)
                mDatabind.scrolMall.registerOnScrollViewScrollToBottom(object :
                    ScrollBottomScrollView.OnScrollBottomListener {

                    override fun srollToBottom() { //滑动到底的方法

                        mDatabind.noMoreDateTv.visibility = View.VISIBLE
                    }

                })
            } else {
                mDatabind.smartLayout.setEnableLoadMore(true)
                mDatabind.noMoreDateTv.visibility = View.GONE
            }
            // Falls back to the built-in label when the server sends no uiDesc.
            mDatabind.tvLabel2.text = it.ui.uiDesc ?: "精品推荐"
        }
    }

    private fun showPopularity(it: PopularityResponse) {


        if (it.ui.useStatus == 0) {
            mDatabind.clPopularity.visibility = View.GONE
        } else {
            mDatabind.tvLabel1.text = it.ui.uiDesc ?: "人气推荐"
            if (it.bookList.isNotEmpty()) {
                // The first book becomes the featured card, and a copy without it fills the grid,
                // so the response list is not changed. For example, 9 books give 1 featured card
                // and 8 grid items.
                item = it.bookList[0]
                var list: ArrayList<PopularityResponse.Book> = arrayListOf()
                list.addAll(it.bookList)
                list.removeAt(0)
                popularityAdapter.setList(list)
                item?.let {
                    ImageLoaderManager().loadRoundImage(
                        mActivity,
                        it.coverPic,
                        requireView().findViewById<View>(R.id.include)
                            .findViewById<ImageView>(R.id.image), 2
                    )
                    requireView().findViewById<View>(R.id.include)
                        .findViewById<TextView>(R.id.tv_bookName).text = it.bookName
                    requireView().findViewById<View>(R.id.include).findViewById<TextView>(R.id.tv_info).text =
                        it.digest
                    requireView().findViewById<View>(R.id.include)
                        .findViewById<TextView>(R.id.tv_author).text = (it.tags)
                }
                requireView().findViewById<View>(R.id.include).visibility = View.VISIBLE

                //书城广告位
                siatModel.destroy()
                siatModel = SiatModel()
                val adConf = siatModel.getDate("mall_sitad")

                // The ad shows only when the "mall_sitad" config exists and on is 1. first and
                // position are then force-unwrapped, so a null in either throws
                // NullPointerException.
                if (adConf?.on == 1) {
                    siatModel.showAd(
                        mActivity,
                        adConf.first!!,
                        adConf.position!!,
                        requireView().findViewById<FrameLayout>(R.id.bookMallFlayout),
                        true,
                        0
                    )
                }
            }
        }
    }

    private fun initEvent() {
        // The pull-to-refresh gesture is off and onRefresh is empty, so refreshes come only from
        // onResume; only load-more drives paging.
        mDatabind.smartLayout.setEnableRefresh(false)
        mDatabind.smartLayout.setEnableFooterFollowWhenNoMoreData(false)
        mDatabind.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })

        // Each list listener casts the tapped row to its own Book type and opens BookInfoActivity
        // with that book's id as "book_id".
        remenAdapter.setNbOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PopularityResponse.Book
            startActivity(Intent(mActivity, BookInfoActivity::class.java).apply {
                putExtra("book_id", item.bookId)
            })
        }
        popularityAdapter.setNbOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as PopularityResponse.Book
            startActivity(Intent(mActivity, BookInfoActivity::class.java).apply {
                putExtra("book_id", item.bookId)
            })
        }
        mBoutiqueAdapter.setNbOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as BoutiqueResponse.Book
            startActivity(Intent(mActivity, BookInfoActivity::class.java).apply {
                putExtra("book_id", item.bookId)
            })
        }
        // Tapping the featured card opens details for item, the first popularity book.
        requireView().findViewById<View>(R.id.include).setOnClickListener(object :
            OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                startActivity(Intent(mActivity, BookInfoActivity::class.java).apply {
                    putExtra("book_id", item?.bookId)
                })
            }
        })

    }

    /**
     * Popularity is fetched only on refresh, while hot is fetched on every call, so each load-more
     * also resets the hot grid. The boutique page comes from pagingHelper.start.
     */
    private fun loadData(isRefresh: Boolean) {
        if (isRefresh)
            viewmodel.getPopularity()
        viewmodel.getBoutique(pagingHelper.start(isRefresh))
        viewmodel.getHotRec()
    }


    /**
     * Sets up an auto-looping banner with a zoom-out page transition and a circle indicator.
     * addBannerLifecycleObserver ties the banner's looping to this fragment's lifecycle.
     */
    private fun initHeadBanner(titleItems: MutableList<BannerResponse>) {
        requireView().findViewById<Banner<BannerResponse, BannerImageAdapter<BannerResponse>>>(R.id.banner).addBannerLifecycleObserver(this)
            .isAutoLoop(true)
            .setPageTransformer(ZoomOutPageTransformer())
            .setAdapter(object : BannerImageAdapter<BannerResponse>(titleItems) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: BannerResponse,
                    position: Int,
                    size: Int
                ) {
                    // Each banner item's url is loaded as a rounded image into the holder's
                    // ImageView.
                    ImageLoaderManager().loadRoundImage(
                        mActivity,
                        data.url,
                        holder.imageView,
                        2
                    )
                }
            })
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            .setIndicator(CircleIndicator(context))

    }
}
