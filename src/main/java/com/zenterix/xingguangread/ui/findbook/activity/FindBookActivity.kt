/*
 * Shows a paged, pull-to-refresh list of book-finding requests, lets the user follow an entry, and
 * opens the want-find and search screens. initView builds the header, the status bar, the LoadSir
 * wrapper, the list and the paging helper, then adds the optional ad card, the config-driven texts
 * and the listeners. Each refresh, load-more, retry or resume calls loadData, which asks the view
 * model for a page. createObserver then either replaces or appends the rows and shows the matching
 * load state. pagingHelper is the shared state that records whether the latest completed request
 * was a refresh.
 */
package com.zenterix.xingguangread.ui.findbook.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityFindBookBinding
import com.zenterix.xingguangread.ext.loadServiceInit
import com.zenterix.xingguangread.ext.setNbOnItemChildClickListener
import com.zenterix.xingguangread.ext.showError
import com.zenterix.xingguangread.ext.showLoading
import com.zenterix.xingguangread.ui.findbook.adapter.FindBookListAdapter
import com.zenterix.xingguangread.ui.findbook.model.FindBookData
import com.zenterix.xingguangread.ui.findbook.model.FindBookResponse
import com.zenterix.xingguangread.ui.findbook.viewmodel.FindBookVM
import com.zenterix.xingguangread.ui.main.model.FindFlow
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.OnMultiClickListener
import com.zenterix.xingguangread.weight.VerticalGapItemDecoration
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil
import me.hgj.jetpackmvvm.util.paging.SrlPagingHelper
import me.hgj.jetpackmvvm.widget.HeaderBackTopView

/**
 * 找书墙
 */
class FindBookActivity : BaseActivity<FindBookVM , ActivityFindBookBinding>() {

    /**
     * Holds the list result and the follow result that createObserver observes.
     */
    val viewModel: FindBookVM by viewModels()

    /**
     * Wraps llContent so that the whole content area can show loading, error or success states.
     */
    lateinit var loadsir: LoadService<Any>

    /**
     * Gates initAD: the ad card is built only when this holds a use_status of 1.
     */
    private var find_flow: FindFlow? = null
    /**
     * Holds the ad container that showFindBookList adds as the list header. It stays null unless
     * initAD inflates it.
     */
    private var cardView: FrameLayout? = null

    /**
     * Obtained with viewModels(), so this instance is scoped to this activity. It is used here
     * only to request and observe the ad switcher.
     */
    val mainVm: MainActivityVM by viewModels()

    /**
     * Tracks the paging position and the refresh or load-more state of the SmartRefreshLayout. The
     * 10 is passed to its constructor.
     */
    protected var pagingHelper: SrlPagingHelper = SrlPagingHelper(10)

    /**
     * Must be assigned in initView before initConfig and initEvent run, because both use it.
     */
    private  lateinit var mAdapter: FindBookListAdapter


    override fun layoutId(): Int  =R.layout.activity_find_book

    override fun initView(savedInstanceState: Bundle?) {
        val headView = findViewById<HeaderBackTopView>(R.id.headView)
        headView.setTitle("找书墙")
        headView.setHeadViewBackgroundRes(R.color.colorPrimary)
        headView.setTitleTextColor(R.color.white)
        headView.setBackBtnTint(headView.getResources().getColor(R.color.white))
        headView.setBackVisible(true) { finish() }
        headView.setOptionRes(R.mipmap.icon_want_find, object : OnMultiClickListener(){
            override fun onMultiClick(v: View) {
                startActivity(Intent(this@FindBookActivity, WantFindActivity::class.java))
            }

        })
        //沉侵状态栏
        ImmersionBar.with(this).apply {
            this@FindBookActivity.setFitsSystemWindows()
            statusBarColor(R.color.colorPrimary)
            statusBarDarkFont(false)
        }.init()
        val llContent = findViewById<LinearLayout>(R.id.llContent)
        // The lambda runs when the user retries from a LoadSir state and reloads the first page.
        loadsir = llContent.loadServiceInit {
            loadData(true)
        }
        mAdapter = FindBookListAdapter()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.getContext())
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(VerticalGapItemDecoration(10))
        pagingHelper.setSrl(findViewById<SmartRefreshLayout>(R.id.smartLayout))


        // Runs after mAdapter is assigned, so initConfig can set the adapter's empty view and
        // initEvent can register its click listener.
        initAD()

        initConfig()

        initEvent()

    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen shows the loading state and refetches page one. The list
        // therefore reflects changes made on the want-find or search screens.
        loadsir.showLoading()
        loadData(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches any views inside the ad card when the activity is destroyed.
        cardView?.removeAllViews()
    }
    override fun createObserver() {

        /**
         * 列表数据结果
         */
        viewModel.findListResult.observe(this, { resultState ->
            parseState(resultState, onSuccess = {
                loadsir.showSuccess()
                showFindBookList(it)
            }, onError = {
                if (pagingHelper.latestCompleteIsRefresh())
                    loadsir.showError()
                pagingHelper.onFailed()
                ToastUtil.showShort(this, it.errorMsg)

            })
        })
        /**
         * 关注书籍结果
         */
        viewModel.bhSubResultNew.observe(this) { resultState ->
            parseState(resultState, onSuccess = {
                loadData(true)
            }, onError = {
                ToastUtil.showShort(this, it.errorMsg)
            })
        }

        /**
         * 广告切换
         */
        mainVm.adSwitcherResult.observe(this){ resultState ->
            parseState(resultState, onSuccess = {
                if(it.t2?.isEmpty() == true){
                }
            })
        }
    }

    /**
     * 请求广告
     */
    private  fun initAD(){
        // With find_flow unset, the comparison is false, so no ad card is created and no ad
        // request is sent.
        if(find_flow?.use_status == 1){
            cardView = layoutInflater.inflate(R.layout.item_ad,null,false).findViewById(R.id.itemAd)
            mainVm.getAdSwitcher(8)
        }
    }

    private  fun initConfig(){
        // Texts are applied only when the cached system config and its app_bh_cfg both exist.
        // Otherwise the layout's own texts stay and no empty view is set.
        val sysInfo = CacheUtil.getSysConfig()
        sysInfo?.let {
            it.app_bh_cfg?.let { app_bh_cfg ->
                findViewById<TextView>(R.id.tv_search).setHint(app_bh_cfg.find_search)
                findViewById<TextView>(R.id.tv_Label1).setText(app_bh_cfg.find_left)
                findViewById<TextView>(R.id.time).setText(app_bh_cfg.find_right1)
                findViewById<TextView>(R.id.time2).setText(app_bh_cfg.find_right2)


                //空视图

                //先为recyclerview 配置缺省页
                val emptyview =  layoutInflater.inflate(R.layout.layout_empty_full, null, false)
                emptyview.findViewById<TextView>(R.id.tvEmpty).setText(app_bh_cfg.find_none)
                mAdapter.setEmptyView(emptyview)

                // Makes the adapter show the config-driven empty view when the list has no rows.
                mAdapter.isUseEmpty = true

            }
        }
    }
    /**
     * 刷新列表
     */
    internal fun showFindBookList(it: FindBookResponse) {
        // A null data list and an empty one are treated the same here.
        val isEmpty: Boolean = it.data.isNullOrEmpty()
        if (!isEmpty){
            // The ad header is inserted at position 0 only once, only when an ad card exists, and
            // only when the page has rows.
            if(mAdapter.headerLayoutCount == 0 && cardView != null)
                mAdapter.addHeaderView(cardView!!,0)
        }

        // Reports whether more pages remain. For example, current_page 2 with last_page 3 passes
        // true, and 3 with 3 passes false.
        pagingHelper.complete(it.current_page < it.last_page)
        // A refresh replaces all rows. A load-more appends, and a null page becomes an empty list.
        if (pagingHelper.latestCompleteIsRefresh()) {
            mAdapter.setList(it.data)
        } else {
            mAdapter.addData(it.data.orEmpty())
        }
    }
    private fun initEvent() {

        //设置刷新监听
        findViewById<SmartRefreshLayout>(R.id.smartLayout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })
        //点击事件
        mAdapter.addChildClickViewIds(R.id.btnTv)
        // Following an entry sends its id to bhFindSub. A successful result triggers a full
        // first-page reload in createObserver.
        mAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as FindBookData
            when (view.id) {
                R.id.btnTv -> {
                    viewModel.bhFindSub(item.id)

                }

            }
        }
        //搜索
        findViewById<TextView>(R.id.tv_search).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                startActivity(Intent(this@FindBookActivity, SearchFindBookActivity::class.java))
            }
        })

    }

    /**
     * 请求找书列表数据
     */
     fun loadData(isRefresh: Boolean) {
        // start(isRefresh) lets the paging helper choose the page to request: the first page for a
        // refresh, otherwise the next one.
        viewModel.getFindBookList(pagingHelper.start(isRefresh))
    }

}
