/*
 * Shows a paged list of book entries from FindBookVM, lets the user delete one entry after a
 * confirmation dialog, and can show a native ad slot. initView builds the adapter, binds the
 * paging helper and load-state service, and wires the delete callback; onResume then calls
 * loadData(true) to ask the view model for the first page. Results come back through the LiveData
 * observers in createObserver: list results go to showList, which replaces or appends adapter data
 * and updates the footer, and a delete result triggers a reload from the first page.
 */
package com.zenterix.xingguangread.ui.findbook.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ad.native_.SiatModel
import com.zenterix.xingguangread.base.BaseFragment
import com.zenterix.xingguangread.databinding.FragmentFindBookingBinding
import com.zenterix.xingguangread.ext.loadServiceInit
import com.zenterix.xingguangread.ext.showError
import com.zenterix.xingguangread.ext.showLoading
import com.zenterix.xingguangread.ui.findbook.adapter.FindBookIngListAdapter
import com.zenterix.xingguangread.ui.findbook.model.BhUserListResponse
import com.zenterix.xingguangread.ui.findbook.viewmodel.FindBookVM
import com.zenterix.xingguangread.ui.main.model.FindhisFlow
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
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

class FindBookingFragment : BaseFragment<FindBookVM, FragmentFindBookingBinding>() {
    lateinit var loadsir: LoadService<Any>
    val viewModel: FindBookVM by viewModels()
    val mainVm: MainActivityVM by viewModels()
     /**
      * Bound to smartLayout in initView; its start(isRefresh) supplies the paging argument for
      * each request, and complete/onFailed settle the load-more state once a result arrives.
      */
     protected var pagingHelper: SrlPagingHelper = SrlPagingHelper(10)
    /**
     * Replaced by a fresh instance in initAD and destroyed in onDestroy.
     */
    var siatModel: SiatModel = SiatModel()
    private lateinit var mAdapter: FindBookIngListAdapter
    private var findhis_flow:FindhisFlow?=null
    private var adLayout:FrameLayout?=null

    override fun layoutId(): Int = R.layout.fragment_find_booking



    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<View>(R.id.bookGroupTv).visibility = View.GONE
        mAdapter = FindBookIngListAdapter()
        // The empty view is set before any data arrives, so the list shows the empty layout until
        // rows are set.
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_full, null, false)
        mAdapter.setEmptyView(emptyView)
        mAdapter.isUseEmpty = true
        requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(VerticalGapItemDecoration(10))
        }
        pagingHelper.setSrl(requireView().findViewById(R.id.smartLayout))
        // The retry callback shows loading again and reloads from the first page.
        loadsir = loadServiceInit(requireView().findViewById<LinearLayout>(R.id.relayout)) {
            loadsir.showLoading()
            loadData(true)
        }
        // 加载界面
        loadsir.showLoading()

        initAD()
        initEvent()

        // The title and tips change only when every link of the cached config chain is non-null;
        // otherwise the layout's own text stays.
        CacheUtil.zwConfig?.zw_res?.process?.let {
            mDatabind.tvTitle1.text = it.title
            mDatabind.tvTips1.text = it.tips
        }

        mAdapter.onclickListener = object : FindBookIngListAdapter.OnClickListener{
            override fun delete(id: Int) {

                // The delete request runs only on the positive button; its result arrives in
                // bhDelResultNew, which reloads the list.
                AlertDialog.Builder(mActivity).setTitle("提示")
                    .setMessage("删除数据不支持恢复。")
                    .setPositiveButton("删除") { dialog, which ->
                        viewModel.bhUserDelBook(id)
                    }
                    .setNegativeButton("取消") { dialog, which ->
                    }
                    .create().show()
            }
        }
    }



    // 初始化事件
    private fun initEvent() {
        // 刷新事件
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).setEnableRefresh(false)
        // 开启尾部跟随模式
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout)
            .setEnableFooterFollowWhenNoMoreData(true)
        // Refresh is switched off above, so onRefresh stays empty and only load-more reaches
        // loadData, with false so the next page is appended.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).setOnRefreshLoadMoreListener(
            object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {

                }
            })

    }

    override fun onResume() {
        super.onResume()
        // Reloads from the first page every time the fragment resumes, so the list is fetched
        // again after the user returns to it.
        loadData(true)

    }

    override fun onDestroy() {
        super.onDestroy()
        adLayout?.removeAllViews()
        siatModel.destroy()
    }

     override fun createObserver() {
        // A successful delete reloads from the first page; a failure only shows the error message.
        viewModel.bhDelResultNew.observe(this, {
            parseState(it, {
                loadData(true)
            },{
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })

        viewModel.bhUserListResult.observe(this, Observer {
            parseState(it, {
                // 加载成功
                loadsir.showSuccess()
                showList(it)

            }, {
                // 加载失败
                if (pagingHelper.latestCompleteIsRefresh()) {
                    loadsir.showError()
                }
                pagingHelper.onFailed()
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })

        mainVm.adSwitcherResult.observe(this, Observer {
            parseState(it, {

                it.t2?.let {

                    if (it.isEmpty()) {
                        return@let
                    }


                }
            })
        })

    }


    private fun initAD() {
        requireView().findViewById<FrameLayout>(R.id.findBookFlayout).visibility = View.VISIBLE
        siatModel = SiatModel()
        // The ad is shown only when the config for this key has on equal to 1, and it goes into
        // findBookFlayout, which is made visible first.
        val date = siatModel.getDate("mine_no_sitad")
        // 查询广告开关
        if (date?.on == 1) {
            siatModel.showAd(mActivity,
                date.first!!
                , date.position!!
                , requireView().findViewById<FrameLayout>(R.id.findBookFlayout)
                , true
                , 0)

        }
    }



    /**
     * Decides between replacing and appending by asking the paging helper whether the request it
     * just completed was a refresh.
     */
    internal fun showList(it: BhUserListResponse) {
        // An empty first page clears the list so the empty view shows, hides the footer
        // and returns before the paging helper is completed.
        if (it.current_page==0 && (it.data.isNullOrEmpty()&& it.data.size==0)){
            requireView().findViewById<ClassicsFooter>(R.id.footClass).visibility = View.GONE
            mAdapter.setList(null)
            val emptyView = layoutInflater.inflate(R.layout.layout_empty_full, null, false)
            mAdapter.setEmptyView(emptyView)
            mAdapter.isUseEmpty = true
            // The layout manager and adapter are set again so the list is redrawn with the fresh
            // empty view.
            requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = mAdapter
            }
            return
        }else{
            requireView().findViewById<ClassicsFooter>(R.id.footClass).visibility = View.VISIBLE
        }
        // hasMore is current_page < last_page: for example, page 2 of 3 gives true and page 3 of 3
        // gives false.
        pagingHelper.complete(it.current_page < it.last_page)
        if (pagingHelper.latestCompleteIsRefresh()) {
            mAdapter.setList(it.data)
        } else {
            mAdapter.addData(it.data)
        }
        // When the last page arrives, the footer switches to its no-more-data state and further
        // load-more is stopped.
        if(it.current_page==it.last_page){
            requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).finishLoadMoreWithNoMoreData()
        }
    }


    fun loadData(isRefresh: Boolean) {
        // The first argument is always 0; the second comes from the paging helper, which is told
        // whether this is a refresh or a next-page load.
        viewModel.bhUserList(0, pagingHelper.start(isRefresh))
    }

}
