/*
 * Shows the user's book requests as a paged list, with a loading/error status page, an optional ad
 * slot and per-item actions such as quick reply, read, resubmit, delete and pick up. Every list
 * request goes through loadData, which calls viewModel.bhUserList with a value from pagingHelper.
 * Its result reaches showList through the observer in createObserver, and showList either replaces
 * or appends items. Delete and pick-up successes call loadData(true) again, as does each onResume.
 * mAdapter and loadsir are lateinit and assigned in initView, so showList and the list observer
 * depend on initView having run first.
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
import com.zenterix.xingguangread.ad.native_.SiatModel
import com.zenterix.xingguangread.base.BaseFragment
import com.zenterix.xingguangread.databinding.FragmentFindBookingBinding
import com.zenterix.xingguangread.ext.loadServiceInit
import com.zenterix.xingguangread.ext.setNbOnItemChildClickListener
import com.zenterix.xingguangread.ext.showError
import com.zenterix.xingguangread.ext.showLoading
import com.zenterix.xingguangread.ui.findbook.adapter.FindBookOverListAdapter
import com.zenterix.xingguangread.ui.findbook.model.BhUserListData
import com.zenterix.xingguangread.ui.findbook.model.BhUserListResponse
import com.zenterix.xingguangread.ui.findbook.viewmodel.FindBookVM
import com.zenterix.xingguangread.ui.main.activity.CommonWebActivity
import com.zenterix.xingguangread.ui.main.model.AdConf
import com.zenterix.xingguangread.ui.main.model.FastPop
import com.zenterix.xingguangread.ui.main.model.FindhisFlow
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.ui.user.viewmodel.UserViewModel
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.weight.FastReplyDialog
import com.zenterix.xingguangread.weight.VerticalGapItemDecoration
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil
import me.hgj.jetpackmvvm.util.paging.SrlPagingHelper

@Suppress("UNCHECKED_CAST")
class FindBookOverFragment : BaseFragment<FindBookVM, FragmentFindBookingBinding>() {
    /**
     * Every book-request call in this fragment goes through this instance, and createObserver
     * watches its result LiveData.
     */
    val viewModel: FindBookVM by viewModels()
    /**
     * 获取主页AD数据集合
     */
    val mainVm: MainActivityVM by viewModels()


    val userViewModel: UserViewModel by viewModels()
    private lateinit var mAdapter: FindBookOverListAdapter
    /**
     * Shared by loadData, showList and the list error path: start(isRefresh) supplies the request
     * argument, and complete, onFailed and latestCompleteIsRefresh decide between replacing and
     * appending.
     */
    protected var pagingHelper = SrlPagingHelper(10)
    /**
     * Set from the tapped item just before bhUserBook is called, and read when that call succeeds
     * to open BookInfoActivity. A second tap before the first result arrives overwrites it.
     */
    var bookId = 0
    /**
     * Replaced with a new instance in initAD and destroyed in onDestroy.
     */
    var siatModel = SiatModel()
    /**
     * Filled from CacheUtil.zwConfig in initView and passed to every quick-reply dialog. It stays
     * null when that config chain is missing.
     */
    var fasts_pop: FastPop? = null
    var fastDialog: FastReplyDialog? = null
    private var findhis_flow: FindhisFlow? = null

   /**
    * Assigned in initView; its retry callback shows loading and then reloads from the first page.
    */
   lateinit var loadsir: LoadService<Any>


    override fun layoutId() = R.layout.fragment_find_booking
    override fun initView(savedInstanceState: Bundle?) {
        // The group-link text is hidden here, yet initEvent still gives it a click listener.
        requireView().findViewById<TextView>(R.id.bookGroupTv).visibility = View.GONE

        mAdapter = FindBookOverListAdapter()
        val emptyView = layoutInflater.inflate(R.layout.layout_empty_full, null, false)
        mAdapter.setEmptyView(emptyView)
        mAdapter.isUseEmpty = true
        requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
            addItemDecoration(VerticalGapItemDecoration(10))
        }
        // Ties the helper to the refresh layout before the first loadData call from onResume.
        pagingHelper.setSrl(requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout))
        //状态页配置
        loadsir =   requireView().findViewById<LinearLayout>(R.id.relayout).loadServiceInit  {
            //点击重试
            loadsir.showLoading()
            loadData(true)
        }

        // The loading page stays up until the list observer reports success or, for a refresh, an
        // error.
        loadsir.showLoading()
        initAD()
        initEvent()
        // If zwConfig, zw_res or done is null, the titles keep their layout text and fasts_pop
        // stays null.
        CacheUtil.zwConfig?.zw_res?.done?.let { done ->
            mDatabind.tvTitle1.text = done.title
            mDatabind.tvTips1.text = done.tips
            fasts_pop = done.fast_pop
        }
        //按钮点击
        mAdapter.onclickListener = object : FindBookOverListAdapter.OnClickListener {
            override fun update(id: Int) {
                //更新
                viewModel.updateBook(id)
            }

            // A value of 0 opens the quick-reply dialog, whose selection calls getFastReply(id). A
            // value of 1 fetches the book message, and its success opens BookInfoActivity. Any
            // other value does nothing.
            override fun yuedu(id: Int, isExpire: Int) {//0 快捷催更 1 查看书籍
                when (isExpire) {
                    0 -> {
                        // This local shadows the fastDialog field, which is never assigned here.
                        val fastDialog = FastReplyDialog(mActivity).builder()!!
                        fastDialog.setFasts(fasts_pop)
                        fastDialog.productSelectListener = object :
                            FastReplyDialog.ChooseProductListener {

                            override fun onSelect() {
                                //预约审核催更接口
                                viewModel.getFastReply(id)
                            }
                        }
                        fastDialog.show()
                    }
                    1 -> {
                        //阅读页面
                        viewModel.getFindBookMessage(id)
                    }
                }

            }

            override fun fangkui(id: Int) {
                //焚稿重审
                viewModel.zwfeedbackBook(id)
            }

            // Deletion runs only after the user confirms. On success the bhDelResultNew observer
            // reloads the list from the first page.
            override fun delete(id: Int) {
                AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("删除数据不支持恢复。")
                    .setPositiveButton("删除") { _, _ ->
                        viewModel.bhUserDelBook(id)

                    }
                    .setNegativeButton("取消") { _, _ ->
                    }
                    .create()
                    .show()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means the list is fetched again after returning from
        // BookInfoActivity or the web page.
        loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        adLayout?.removeAllViews()
        // Releases the ad model created in initAD.
        siatModel.destroy()
    }



    /**
     * 初始化页面广告位信息
     * mine_ok_sitad
     */
    private fun initAD() {
        // The container is made visible even when no ad ends up being shown.
        requireView().findViewById<FrameLayout>(R.id.findBookFlayout).visibility=View.VISIBLE
        siatModel = SiatModel()

        // The ad is shown only when the config for this key has on == 1; in that case first and
        // position are asserted non-null.
        val date: AdConf? = siatModel.getDate("mine_ok_sitad")
        if (date?.on == 1) {
            val first = date?.first!!
            val position =date?.position!!
            val findBookFlayout =requireView().findViewById<FrameLayout>(R.id.findBookFlayout)
            siatModel.showAd(mActivity, first, position, findBookFlayout, true, 0)
        }

    }

    private var adLayout: FrameLayout? = null

    override fun createObserver() {
        viewModel.findBookMessageResult.observe(this, { resultState ->
            parseState(resultState, {
                // The book id comes from the response, not from the bookId field.
                val intent = Intent(mActivity, BookInfoActivity::class.java)
                intent.putExtra("book_id", it.book_id)
                startActivity(intent)

            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })
        userViewModel.bookGroupResult.observe(this, { resultState ->
            /**
             * 用户书籍审核群组跳转
             */
            parseState(resultState, {
                val intent = Intent(mActivity, CommonWebActivity::class.java)
                intent.putExtra("title",it.title)
                intent.putExtra("url",it.url)
                startActivity(intent)
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })
        viewModel.zwupdateResultNew.observe(this, { resultState ->
            /**
             * 催更成功接口
             */
            parseState(resultState, {
                // A toast appears only when has_toast is true; icon chooses between the
                // success-icon toast and a plain toast.
                if (it.has_toast) {
                    if (it.toast_info.icon) {
                        ToastUtil.showTwo(mActivity, it.toast_info.msg,
                            R.mipmap.toast_success)
                    } else {
                        ToastUtil.showShort(mActivity, it.toast_info.msg)
                    }
                }
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })
        viewModel.zwFastupdateResultNew.observe(this, { resultState ->
            /**
             * 快捷催更成功接口
             */
            parseState(resultState, {
                ToastUtil.showShort(mActivity, "提交成功")
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })
        viewModel.zwfeedbackResultNew.observe(this, { resultState ->
            /**
             * 预约审核焚稿重审接口
             */
            parseState(resultState, {
                if (it.has_toast) {
                    if (it.toast_info.icon) {
                        ToastUtil.showTwo(mActivity, it.toast_info.msg,
                            R.mipmap.toast_success)
                    } else {
                        ToastUtil.showShort(mActivity, it.toast_info.msg)
                    }
                }
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })
        viewModel.bhDelResultNew.observe(this, { resultState ->
            /**
             * 预约审核删除接口
             */
            parseState(resultState, {
                loadData(true)
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })

        viewModel.bhUserListResult.observe(this, { resultState ->
            /**
             * 预约列表更新
             */
            parseState(resultState, {
                // A successful page swaps the status page for the content before the items are
                // applied.
                loadsir.showSuccess()
                showList(it)
            }, {
                // The error page appears only when the failed request was a refresh, so a failed
                // load-more keeps the items already shown.
                if (pagingHelper.latestCompleteIsRefresh()){
                    loadsir.showError()
                }
                pagingHelper.onFailed()
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })
        viewModel.bhUserBookResult.observe(this, { resultState ->
            /**
             * 预约列表点击阅读
             */
            parseState(resultState, {
                // Uses the bookId stored at tap time, then reloads the list so the picked-up
                // entry's state updates.
                ToastUtil.showTwo(activity, "提书成功", R.mipmap.toast_success)
                val intent = Intent(mActivity, BookInfoActivity::class.java)
                intent.putExtra("book_id", bookId)
                startActivity(intent)
                loadData(true)
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })

        mainVm.adSwitcherResult.observe(this, { resultState ->
            parseState(resultState, { adSwitchBean ->
                val adDatasourceList = adSwitchBean.t2
                if (!adDatasourceList.isNullOrEmpty()) {
                    adDatasourceList.size
                }
            })
        })
    }

    private fun initEvent() {
        // Pull-to-refresh is disabled, so onRefresh stays empty and only the footer's load-more
        // triggers requests.
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout).setEnableFooterFollowWhenNoMoreData(true)//设置是否在全部加载完成时，跟随内容视图

        requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // false asks the paging helper for the next page instead of the first.
                    loadData(false)
                }
            })
        //处理点击事件
        mAdapter.addChildClickViewIds(R.id.tvUpdate)
        //处理点击事件
        mAdapter.setNbOnItemChildClickListener { adapter, view, position ->

            val item = adapter.getItem(position) as BhUserListData

            // tvUpdate is the only id registered through addChildClickViewIds.
            when (view.id) {
                R.id.tvUpdate -> {
                    // The book id is stored for the success handler, while the request itself
                    // sends item.id, which is a different field.
                    bookId = item.book_id

                    viewModel.bhUserBook(item.id)

                }

            }

        }

        requireView().findViewById<TextView>(R.id.bookGroupTv).setOnClickListener {
            //跳转加书群
            val intent = Intent(mActivity, CommonWebActivity::class.java)
            // Both extras are null when CacheUtil.sysConfig is null.
            intent.putExtra("title", CacheUtil.sysConfig?.sy_title)
            intent.putExtra("url", CacheUtil.sysConfig?.sy_url)
            startActivity(intent)
        }
    }
    /**
     * 预约列表more添加数据
     */
    fun showList(data: BhUserListResponse) {

            // An empty first page clears the list so the empty view shows, and hides the
            // footer; the early return skips pagingHelper.complete and the setList/addData step
            // entirely.
            if (data.current_page == 0) {
                if (data.data.isNullOrEmpty() && data.data.size == 0) {
                    requireView().findViewById<ClassicsFooter>(R.id.footClass).visibility = View.GONE
                    mAdapter.setList(null)
                    val emptyView = layoutInflater.inflate(R.layout.layout_empty_full, null, false)
                    mAdapter.setEmptyView(emptyView)
                    mAdapter.isUseEmpty = true
                    // The layout manager and adapter are re-attached so the freshly inflated empty
                    // view is displayed.
                    requireView().findViewById<RecyclerView>(R.id.recyclerview).apply {
                        layoutManager = LinearLayoutManager(this.context)
                        adapter = mAdapter
                    }
                    return
                }
            }
            requireView().findViewById<ClassicsFooter>(R.id.footClass).visibility = View.VISIBLE
           // For example, current_page 1 and last_page 3 gives complete(true), meaning more pages
           // exist; page 3 of 3 gives complete(false).
           pagingHelper.complete(data.current_page < data.last_page)
            // A refresh result replaces the adapter contents, and a load-more result is appended
            // after the existing items.
            if (pagingHelper.latestCompleteIsRefresh()) {
                mAdapter.setList(data.data)
            } else {
                mAdapter.addData(data.data)
            }


        // On the last page the footer switches to its no-more-data state. Because footer-follow is
        // enabled in initEvent, it stays under the content.
        if (data.current_page == data.last_page) {
            requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout)
                .finishLoadMoreWithNoMoreData()
        }


    }
    /**
     * 判断是否滑动到了最底部
     *
     * @return
     */
    private fun isSlideToBottom(recyclerView: RecyclerView?): Boolean {
        if (recyclerView == null) return false
        // For example, with extent 800, offset 1200 and range 2000, the sum 2000 reaches the
        // range, so this returns true.
        return (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
    }

    /**
     * 预约审核有数据更新
     */
    fun loadData(isRefresh: Boolean) {
        // The first argument is fixed at 1. The second comes from pagingHelper.start(isRefresh),
        // which ties this request to the later replace-or-append decision.
        viewModel.bhUserList(1,pagingHelper.start(isRefresh))
    }

}
