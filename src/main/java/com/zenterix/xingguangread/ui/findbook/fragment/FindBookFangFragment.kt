/*
 * Shows the user's requests as a paged RecyclerView, sends each row action to FindBookVM and
 * reacts to the results through LiveData observers. initView builds the adapter, the load-state
 * wrapper and the row callbacks. The first page is requested from onResume, and each reload after
 * a delete, a 再次找文 or a read-button request goes through loadData(true). loadData takes the page
 * from pagingHelper, bhUserList delivers the response to bhUserListResult, and showList either
 * shows the empty view or replaces or appends rows. Pulling to refresh is off, so later pages come
 * only from load-more on the footer.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseFragment
import com.zenterix.xingguangread.databinding.FragmentFindBookingBinding
import com.zenterix.xingguangread.ext.loadServiceInit
import com.zenterix.xingguangread.ext.setNbOnItemChildClickListener
import com.zenterix.xingguangread.ext.showError
import com.zenterix.xingguangread.ext.showLoading
import com.zenterix.xingguangread.ui.findbook.adapter.FindBookFangListAdapter
import com.zenterix.xingguangread.ui.findbook.model.BhUserListData
import com.zenterix.xingguangread.ui.findbook.model.BhUserListResponse
import com.zenterix.xingguangread.ui.findbook.viewmodel.FindBookVM
import com.zenterix.xingguangread.ui.main.activity.CommonWebActivity
import com.zenterix.xingguangread.ui.main.model.FindhisFlow
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.ui.user.viewmodel.UserViewModel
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

class FindBookFangFragment : BaseFragment<FindBookVM, FragmentFindBookingBinding>() {
    private lateinit var mAdapter: FindBookFangListAdapter
    /**
     * Wraps the relayout container. showLoading, showSuccess and showError switch it between a
     * loading page, the list and an error page.
     */
    lateinit var loadsir: LoadService<Any>
    private var adLayout: FrameLayout? = null
    private var findhis_flow: FindhisFlow? = null

    /**
     * All three view models come from viewModels(), so each is scoped to this fragment and not
     * shared with the activity.
     */
    val viewModel: FindBookVM by viewModels()
    val mainVm: MainActivityVM by viewModels()
    val userMode: UserViewModel by viewModels()
    /**
     * Tracks paging for bhUserList and the smartLayout footer. start(isRefresh) gives the page
     * argument for each request, and complete and onFailed report how that request ended.
     */
    var pagingHelper = SrlPagingHelper(10)
    /**
     * Holds the book_id of the row whose read button was tapped last, so the bhUserBookResult
     * observer can open BookInfoActivity for it after the request succeeds.
     */
    var bookId = 0
    override fun layoutId(): Int = R.layout.fragment_find_booking
    override fun initView(savedInstanceState: Bundle?) {
        // bookGroupTv is made visible here. Its click handler in initEvent opens a web page from
        // the cached system config.
        requireView().findViewById<TextView>(R.id.bookGroupTv).visibility = View.VISIBLE
        mAdapter = FindBookFangListAdapter()
        // The empty view appears only while the adapter has no rows and isUseEmpty is true.
        mAdapter.setEmptyView(
            layoutInflater.inflate(
                R.layout.layout_empty_full,
                null,
                false
            )
        )
        mAdapter.isUseEmpty = true
        requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
            addItemDecoration(VerticalGapItemDecoration(10))
        }
        pagingHelper.setSrl(requireView().findViewById(R.id.smartLayout))
        // The callback given to loadServiceInit shows loading again and asks for the first page.
        loadsir = requireView().findViewById<LinearLayout>(R.id.relayout).loadServiceInit {
            loadsir.showLoading()
            loadData(true)
        }
        // Loading stays on screen until bhUserListResult arrives. The request itself is sent by
        // loadData(true) in onResume.
        loadsir.showLoading()
        initEvent()
        // When the cached config has an abandon entry, its title and tips replace the header
        // texts. Otherwise the layout's own texts stay.
        CacheUtil.getZwConfig()?.zw_res?.abandon?.let {
            mDatabind.tvTitle1.text=it.title
            mDatabind.tvTips1.text=it.tips
        }

        mAdapter.onclickListener = object : FindBookFangListAdapter.OnClickListener {
            override fun delete(id: Int) {
                // Deleting waits for a dialog that warns the data cannot be restored. Only the
                // positive button sends bhUserDelBook, and its result reloads the list through
                // bhDelResultNew.
                AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("删除数据不支持恢复。")
                    .setPositiveButton("删除") { _, _ ->
                        viewModel.bhUserDelBook(id)
                    }
                    .setNegativeButton("取消") { _, _ ->
                    }.create().show()

            }

            override fun fangkui(id: Int) {
                viewModel.zwfeedbackBook(id)
            }

            override fun yuedu(id: Int) {
                // getFindBookMessage answers on findBookMessageResult, whose success handler
                // reloads the list.
                viewModel.getFindBookMessage(id)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the first page each time the fragment resumes, so coming back from
        // BookInfoActivity or a web page shows the current list.
        loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        adLayout?.removeAllViews()
    }

    override fun createObserver() {
        viewModel.findBookMessageResult.observe(this) {
            parseState(it, { _ ->
                // 再次找文 puts the request back in progress, so it leaves this list.
                loadData(true)
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        }

        // Feedback success only shows a toast and leaves the list unchanged.
        viewModel.zwfeedbackResultNew.observe(this) {
            parseState(it, { _ ->
                ToastUtil.showShort(mActivity, "找文反馈已经成功")
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        }

        viewModel.bhDelResultNew.observe(this) {
            parseState(it, { _ ->
                loadData(true)
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        }
        userMode.bookGroupResult.observe(this) {
            // Opens the returned title and url in CommonWebActivity, the same screen bookGroupTv
            // opens.
            parseState(it, { html ->
                var intent = Intent(mActivity, CommonWebActivity::class.java)
                intent.putExtra("title", html.title)
                intent.putExtra("url", html.url)
                startActivity(intent)
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        }
        viewModel.bhUserListResult.observe(this) {

            parseState(it, { data ->
                loadsir.showSuccess()

                showList(data)
            }, {
                // A failed first page replaces the screen with the error page. A failed later page
                // keeps the rows already shown and only adds a toast.
                if (pagingHelper.latestCompleteIsRefresh()) loadsir.showError()
                pagingHelper.onFailed()
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        }
        viewModel.bhUserBookResult.observe(this) {

            parseState(it, { _ ->
                ToastUtil.showTwo(activity, "提书成功", R.mipmap.toast_success)
                // Opens the book with the id saved by the row click, then reloads so the list
                // shows the change.
                val intent = Intent(mActivity, BookInfoActivity::class.java)
                intent.putExtra("book_id", bookId)  // Pass the bookId as an integer extra
                startActivity(intent)
                loadData(true)
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        }

        mainVm.adSwitcherResult.observe(this) {
            parseState(it, { adSwitch ->
                val ad_rid = adSwitch.t2
                if (ad_rid != null && ad_rid.isNotEmpty()) {
                    for (index in ad_rid.indices) {
                    }
                }
            })
        }
    }

    private fun initEvent() {
        // Refresh is off, so pulling does not trigger onRefresh. The first page is loaded by
        // onResume and after row actions instead.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout)
            .setEnableFooterFollowWhenNoMoreData(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {


                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(false)
                }

            })
        // Child clicks reach the listener only for view ids registered here, so bt_to_read must be
        // added for the read button to respond.
        mAdapter.addChildClickViewIds(R.id.bt_to_read)
        mAdapter.setNbOnItemChildClickListener() { adapter, view, position ->
            var item: BhUserListData = adapter.getItem(position) as BhUserListData
            when (view.id) {
                R.id.bt_to_read -> {
                    bookId = item.book_id
                    // The request uses the row id, while book_id is kept so the book page can be
                    // opened afterwards.
                    viewModel.bhUserBook(item.id)
                }


            }
        }

        requireView().findViewById<TextView>(R.id.bookGroupTv).setOnClickListener {
            var intent = Intent(mActivity, CommonWebActivity::class.java)
            intent.putExtra("title", CacheUtil.getSysConfig()?.sy_title)
            intent.putExtra("url", CacheUtil.getSysConfig()?.sy_url)
            startActivity(intent)
        }
    }


    /**
     * Applies one bhUserList response to the adapter and the footer.
     */
    internal fun showList(data: BhUserListResponse) {

        // An empty first page clears the list so only the empty view shows, and hides the
        // footer so no load-more prompt shows under it.
        if (data.current_page == 0 && data.data.isEmpty()) {
            requireView().findViewById<ClassicsFooter>(R.id.footClass).visibility = View.GONE
            mAdapter.setList(null)
            mAdapter.setEmptyView(
                layoutInflater.inflate(
                    R.layout.layout_empty_full,
                    null,
                    false
                )
            )
            mAdapter.isUseEmpty = true
            requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
                layoutManager = LinearLayoutManager(this.context)
                adapter = mAdapter
            }


        } else {
            requireView().findViewById<ClassicsFooter>(R.id.footClass).visibility = View.VISIBLE
            // Tells the helper whether more pages follow. Page 2 with last_page 3 passes true, and
            // page 3 of 3 passes false.
            pagingHelper.complete(data.current_page < data.last_page)
            // A refresh result replaces every row, so a deleted row drops out. A load-more result
            // is appended after the current rows.
            if (pagingHelper.latestCompleteIsRefresh()) {
                mAdapter.setList(data.data)


            } else {
                mAdapter.addData(data.data)
            }
            // When the page just shown is the last one, the footer switches to its no-more-data
            // state and load-more stops. A one-page list (current_page 1, last_page 1) reaches
            // this on its first response.
            if (data.current_page == data.last_page) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout)
                    .finishLoadMoreWithNoMoreData()
            }
        }
    }

    fun loadData(isRefresh: Boolean) {
        // start(isRefresh) gives the page to request, from the beginning when isRefresh is true
        // and the next page otherwise. The response arrives later on bhUserListResult.
        viewModel.bhUserList(2, pagingHelper.start(isRefresh))
    }
}
