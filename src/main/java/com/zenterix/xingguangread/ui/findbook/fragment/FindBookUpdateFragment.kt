/*
 * Shows a paged list of book update entries, fetched through FindBookVM and drawn by
 * FindBookUpdateAdapter inside a SmartRefreshLayout. loadData(true) asks pagingHelper for the
 * first page and loadData(false) for the next one; onResume, delete results and the book request
 * result all use loadData(true). Each page comes back through findBookUpdateResult, and showList
 * then replaces or extends the rows and ends paging on the last page. Taps on a row open a web
 * page or book info, delete after a confirmation dialog, or request a book through bhUserBook. A
 * LoadService wraps the layout to show loading, error and retry states.
 */
package com.zenterix.xingguangread.ui.findbook.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseFragment
import com.zenterix.xingguangread.databinding.FragmentFindBookingBinding
import com.zenterix.xingguangread.ext.loadServiceInit
import com.zenterix.xingguangread.ext.setNbOnItemChildClickListener
import com.zenterix.xingguangread.ext.showError
import com.zenterix.xingguangread.ext.showLoading
import com.zenterix.xingguangread.ui.findbook.adapter.FindBookUpdateAdapter
import com.zenterix.xingguangread.ui.findbook.model.BhBookUpdateResponse
import com.zenterix.xingguangread.ui.findbook.model.BhBookUpdateResponseData
import com.zenterix.xingguangread.ui.findbook.model.BhUserListData
import com.zenterix.xingguangread.ui.findbook.viewmodel.FindBookVM
import com.zenterix.xingguangread.ui.main.activity.CommonWebActivity
import com.zenterix.xingguangread.ui.main.model.FindhisFlow
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.weight.VerticalGapItemDecoration
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil
import me.hgj.jetpackmvvm.util.paging.SrlPagingHelper

class FindBookUpdateFragment : BaseFragment<FindBookVM, FragmentFindBookingBinding>() {
    lateinit var loadsir: LoadService<Any>
    private lateinit var mAdapter: FindBookUpdateAdapter
    /**
     * Set on a tv_yuedu tap just before bhUserBook is called, and read when bhUserBookResult
     * succeeds, because the response itself is not used to pick the book to open.
     */
    var bookId=0
    private var findhis_flow: FindhisFlow? = null
    private var adLayout: FrameLayout? = null
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment, not shared
     * with the activity.
     */
    private val viewModel: FindBookVM by viewModels()
    private val mainVm: MainActivityVM by viewModels()
    protected var pagingHelper = SrlPagingHelper(10)
    override fun layoutId(): Int = R.layout.fragment_find_booking

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.bookGroupTv).visibility = View.GONE
        mAdapter = FindBookUpdateAdapter()
        // The empty view is inflated with no parent. isUseEmpty lets the adapter show it whenever
        // it holds no rows.
        val viewEmpty = layoutInflater.inflate(R.layout.layout_empty_full, null, false)
        mAdapter.setEmptyView(viewEmpty)
        mAdapter.isUseEmpty = true
        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerview)
        //绑定 Adapter
        mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addItemDecoration(VerticalGapItemDecoration(10))
        pagingHelper.setSrl(requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout))
        // 初始化loadSir，重试时重新加载
        loadsir = requireView().findViewById<LinearLayout>(R.id.relayout).loadServiceInit{
            // The lambda can read loadsir because it only runs on retry, after the assignment
            // below has finished.
            showLoading(loadsir)
            loadData(true)
        }
        // Only the loading state is shown here. The first request comes from onResume, which runs
        // after initView.
        showLoading(loadsir)
        initAD()
        initEvent()
        // If the cached config or any field on the path is null, the title and tips keep the text
        // from the layout.
        CacheUtil.getZwConfig()?.zw_res?.updated?.let {
            mDatabind.tvTitle1.setText(it.title)
            mDatabind.tvTips1.setText(it.tips)
        }

        mAdapter.onclickListener = object : FindBookUpdateAdapter.OnClickListener {
            override fun delete(id: Int) {
                // Deletion only happens after the user confirms. Its result reaches
                // bhDelUpdateResultNew, which reloads the list from the first page.
                var dialog: AlertDialog.Builder =
                    AlertDialog.Builder(mActivity).setTitle("提示").setMessage(
                        "删除数据不支持恢复。"
                    ).setPositiveButton("删除") { _, _ ->
                        viewModel.bhUserUpdateDelBook(id)
                    }.setNegativeButton(
                        "取消"
                    ) { _, _ ->
                    }
                dialog.create().show()
            }
            // Passes the item's url_name and url to CommonWebActivity as the "title" and "url"
            // extras.
            override fun fangkui(item: BhBookUpdateResponseData) {
                var intent = Intent(mActivity, CommonWebActivity::class.java)
                intent.putExtra("title", item.url_name)
                intent.putExtra("url", item.url)
                startActivity(intent)
            }

            // Opens book info straight away, with no request to the view model.
            override fun yuedu(id: Int) {
                val intent = Intent(mActivity, BookInfoActivity::class.java)
                intent.putExtra("book_id", id)
                startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page on every resume, so the list is fresh after returning from
        // BookInfoActivity or the web page.
        loadData(true)
    }
    override fun onDestroy() {
        super.onDestroy()
        // adLayout stays null when initAD skipped inflation, so the safe call covers that case.
        adLayout?.removeAllViews()
    }
    private fun initAD() {
        // A null findhis_flow counts as use_status 0, which means no ad container is inflated.
        if ((findhis_flow?.use_status ?: 0) == 1) {
            // The header layout is passed only for layout params. attachToRoot is false, so the ad
            // view is not added to the header here.
            adLayout = layoutInflater.inflate(R.layout.item_ad, mAdapter.headerLayout, false).findViewById<FrameLayout>(R.id.itemAd)
            mainVm.getAdSwitcher(10)
        }
    }
    override fun createObserver() {
        viewModel.findBookMessageResult.observe(this, Observer { resultState ->
            parseState(
                resultState,
                {
                    val intent = Intent(mActivity, BookInfoActivity::class.java)
                    intent.putExtra("book_id", it.book_id)
                    startActivity(intent)
                    ToastUtil.showShort(mActivity, it.book_id.toString())
                },
                {
                    ToastUtil.showShort(mActivity, it.errorMsg)
                })
        })
        viewModel.zwfeedbackResultNew.observe(this,
            Observer { resultState ->
                parseState(resultState, {
                    ToastUtil.showShort(mActivity, "找文反馈已经成功")
                }, {
                    ToastUtil.showShort(mActivity, it.errorMsg)
                })
            })

        viewModel.bhDelResultNew.observe(this, Observer { resultState ->
            parseState(
                resultState,
                {
                    loadData(true)
                },
                {
                    ToastUtil.showShort(mActivity, it.errorMsg)
                })
        })
        viewModel.bhDelUpdateResultNew.observe(this,Observer { resultState ->
            parseState(
                resultState,
                {
                    ToastUtil.showShort(mActivity, "删除成功")
                    loadData(true)
                },
                {
                    ToastUtil.showShort(mActivity, it.errorMsg)
                })
        })

        // On a load-more failure the rows already shown are kept. The full-page error appears only
        // when the request that failed was a refresh.
        viewModel.findBookUpdateResult.observe(this,Observer { resultState ->
            parseState(
                resultState,
                {
                    loadsir.showSuccess()
                     showList(it)
                },
                {
                    if (pagingHelper.latestCompleteIsRefresh()) {
                        showError(loadsir)
                    }
                    pagingHelper.onFailed()
                    ToastUtil.showShort(mActivity, it.errorMsg)
                })
        })

        viewModel.bhUserBookResult.observe(this,Observer { resultState ->
            parseState(
                resultState,
                {
                    // Opens the book whose id was stored in bookId at tap time, then reloads from
                    // the first page.
                    ToastUtil.showTwo(activity, "提书成功", R.mipmap.toast_success)
                    val intent = Intent(mActivity, BookInfoActivity::class.java)
                    intent.putExtra("book_id", bookId)
                    startActivity(intent)
                    loadData(true)
                },
                {
                    ToastUtil.showShort(mActivity, it.errorMsg)
                })
        })
        mainVm.adSwitcherResult.observe(this, { resultState ->
            parseState(resultState, {
                val t2 = it.t2
                if (t2.isNullOrEmpty().not()){
                    val size = t2!!.size
                }
            })

        })

    }
    private fun initEvent(){
        // Pull-to-refresh is off, so onRefresh never fires. Refreshes happen only through
        // loadData(true) called from code.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).setEnableRefresh(false)
        // Once no more data is left, the footer stays right under the last row instead of the
        // bottom of the screen.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).setEnableFooterFollowWhenNoMoreData(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                 }
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })

        // Child click events fire only for view ids registered here.
        mAdapter.addChildClickViewIds(R.id.tv_yuedu)
        mAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as BhBookUpdateResponseData
            if (view.id==R.id.tv_yuedu){
                bookId = item.book_id
                viewModel.bhUserBook(item.id)
            }
        }
    }
    /**
     * Runs after each successful page load. It uses current_page and last_page to choose between
     * an empty state, a replacement or an append, and to decide whether more pages remain.
     */
    fun showList(it: BhBookUpdateResponse){
        // Treats page 0 with no rows as an empty result. The footer is hidden and the list is
        // cleared so only the empty view shows.
        if (it.notice_list.current_page==0&&it.notice_list.data.isEmpty()){
            requireView().findViewById<ClassicsFooter>(R.id.footClass).visibility=View.GONE
            // Clearing the rows lets the empty view show. A fresh empty view is set and the
            // adapter is attached again.
            mAdapter.setList(null)
            var viewEmpty = layoutInflater.inflate(R.layout.layout_empty_full, null, false)
            mAdapter.setEmptyView(viewEmpty)
            mAdapter.isUseEmpty = true
            val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerview)
            //绑定 Adapter
            mRecyclerView.layoutManager = LinearLayoutManager(mRecyclerView.context)
            mRecyclerView.adapter = mAdapter
            return
        }
        // The footer is shown again here, since an earlier empty result may have hidden it.
        requireView().findViewById<ClassicsFooter>(R.id.footClass).visibility=View.VISIBLE
        // hasMore is current_page < last_page. Page 2 of 3 gives true. Page 3 of 3 gives false.
        pagingHelper.complete(it.notice_list.current_page < it.notice_list.last_page)
        // After a refresh the page replaces all rows. After a load-more it is appended to the rows
        // already shown.
        if (pagingHelper.latestCompleteIsRefresh()) {
            mAdapter.setList(it.notice_list.data)
        } else {
            mAdapter.addData(it.notice_list.data)
        }
        // On the last page, for example page 3 of 3, the footer switches to its no-more-data
        // state, so further load-more calls stop.
        if (it.notice_list.current_page == it.notice_list.last_page) {
            requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).finishLoadMoreWithNoMoreData()
        }
    }
    /**
     * pagingHelper.start picks the page to request: the first page on refresh, otherwise the next
     * one. Whether the result replaces or extends the list is decided in showList by pagingHelper.
     */
    fun loadData(isRefresh: Boolean){
        // The response arrives later through the findBookUpdateResult observer, which hands it to
        // showList.
        viewModel.getFindUpdate(pagingHelper.start(isRefresh))
    }
}
