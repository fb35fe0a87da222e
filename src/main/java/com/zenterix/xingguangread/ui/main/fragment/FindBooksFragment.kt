/*
 * Runs the find-books screen: a sideways hottest-today list, a paged lower list whose sort type is
 * picked by two tabs, a featured card built from the first record of page 1, a search box and an
 * entry for posting a request. initView leads to setFindDate, which builds both adapters, applies
 * cached config and listeners, then asks for page 1 of both lists; the replies come back through
 * the LiveData observers set up in createObserver and are drawn by showFindBookList and
 * showFindBookHottestTodayList. Subscribing goes through bhFindSub: success reloads both lists,
 * while error 808 offers a video whose success returns as an EventBus event and is reported with
 * upAd. Each resume checks a mini-program switch and either opens the mini-program once or reloads
 * both lists.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.ad.native_.SiatModel
import com.zenterix.xingguangread.base.BaseFragment
import com.zenterix.xingguangread.databinding.FragmentFindBooksBinding
import com.zenterix.xingguangread.event.UpAddVideoEvent
import com.zenterix.xingguangread.ext.setNbOnItemChildClickListener
import com.zenterix.xingguangread.ui.findbook.activity.SearchFindBookWenActivity
import com.zenterix.xingguangread.ui.findbook.activity.WantFindActivity
import com.zenterix.xingguangread.ui.main.adapter.FindBooksHottestTodayListAdapter
import com.zenterix.xingguangread.ui.main.adapter.FindBooksListAdapter
import com.zenterix.xingguangread.ui.main.model.FindBooksData
import com.zenterix.xingguangread.ui.main.model.FindBooksResponse
import com.zenterix.xingguangread.ui.main.model.FindFlow
import com.zenterix.xingguangread.ui.main.viewmodel.FindBooksVM
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.model.BookInfoResponse
import com.zenterix.xingguangread.ui.user.viewmodel.UserViewModel
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.EventUtil
import com.zenterix.xingguangread.util.ImageLoaderManager
import com.zenterix.xingguangread.util.OnMultiClickListener
import com.zenterix.xingguangread.util.PrefUtils
import com.zenterix.xingguangread.weight.ScrollBottomScrollView
import com.zenterix.xingguangread.weight.UpViewDialog
import com.zenterix.xingguangread.wechat.WechatModel
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil
import me.hgj.jetpackmvvm.util.paging.SrlPagingHelper
import me.hgj.jetpackmvvm.widget.HeaderBackTopView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Requests go through the three view models declared below, each obtained with viewModels() and so
 * scoped to this fragment.
 */
class FindBooksFragment : BaseFragment<FindBooksVM, FragmentFindBooksBinding>() {
    /**
     * Sent as the book_info extra to the video-ad screen when the 808 dialog is confirmed.
     */
    var book_info: BookInfoResponse? = null
    /**
     * Ad container from item_ad; stays null unless initAD inflates it, and once set it becomes the
     * one header of the lower list when the first non-empty page arrives.
     */
    private var cardView: FrameLayout? = null
    /**
     * Only its use_status is read: the value 1 lets initAD inflate cardView and ask for the ad
     * switch.
     */
    private var find_flow: FindFlow? = null
    override fun layoutId(): Int = R.layout.fragment_find_books
    /**
     * The tab index picks the list type sent to the server: index 0 gives type 2 and index 1 gives
     * type 3.
     */
    val tabs = listOf("最多", "最新")
    val viewModel: FindBooksVM by viewModels()
    private var loadsir: LoadService<Any>? = null
    val userViewModel: UserViewModel by viewModels()
    val mainVm: MainActivityVM by viewModels()
    /**
     * Holds the page state of the lower list only: start(isRefresh) gives the page to request,
     * complete() is told whether more pages remain, and latestCompleteIsRefresh() decides between
     * replacing and appending rows.
     */
    val pagingHelper = SrlPagingHelper(10)
    /**
     * Both adapters are built again in setFindDate; initConfig and initEvent configure whichever
     * instances are current, so they must run after that rebuild or the empty views and click
     * listeners would land on discarded adapters.
     */
    private var mAdapter = FindBooksListAdapter()
    private var hottestTodayListAdapter =FindBooksHottestTodayListAdapter()
    private var horizontalLayoutManager: LinearLayoutManager? = null// 水平列表控制器
    /**
     * Current type of the lower list; starts at 2 to match tab 0, which is styled as selected at
     * start, and only onTabSelected changes it.
     */
    var type = 2
    /**
     * List type of the hottest-today request; nothing in this class changes it.
     */
    var typeHottestToday = 1
    /**
     * Replaced by a new instance, after the old one is destroyed, on every non-empty page-1
     * response; destroyed again in onDestroy.
     */
    var siatModel = SiatModel()

    override fun initView(savedInstanceState: Bundle?) {
        // Registered first so pageUpAddVideo can receive the video result events.
        EventUtil.register(this)
        initTabLayout()
        val headView = requireView().findViewById<HeaderBackTopView>(R.id.headView)
        headView.setTitle("找书")
        headView.setHeadViewBackgroundRes(R.color.colorPrimary)
        headView.setTitleTextColor(R.color.white)
        headView.setBackBtnTint(headView.resources.getColor(R.color.white))
        // Tints the status bar with the same colorPrimary as the header and keeps light icons on
        // it.
        ImmersionBar.with(this).run {
            this@FindBooksFragment.setFitsSystemWindows()
            statusBarColor(R.color.colorPrimary)
            statusBarDarkFont(false)
            init()
        }
        // Must come after the view exists, since setFindDate looks up views with requireView().
        setFindDate()
    }

    /**
     * 设置找书的数据
     */
    private fun setFindDate() {
        //设置最热列表
        hottestTodayListAdapter = FindBooksHottestTodayListAdapter()
        horizontalLayoutManager = LinearLayoutManager(mActivity)
        horizontalLayoutManager!!.orientation = LinearLayoutManager.HORIZONTAL//水平排列
        val hottestTodayRecycleView = requireView().findViewById<RecyclerView>(R.id.recyclerView_hottest_today)
        hottestTodayRecycleView.layoutManager = LinearLayoutManager(hottestTodayRecycleView.context)
        hottestTodayRecycleView.adapter = hottestTodayListAdapter
        // This assignment replaces the vertical manager set two lines up, so the hottest list
        // scrolls sideways.
        hottestTodayRecycleView.layoutManager = horizontalLayoutManager
        //下方列表
        mAdapter = FindBooksListAdapter()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        // pagingHelper gets the same smartLayout whose load-more callback, set in initEvent,
        // drives loadData(false, ...).
        pagingHelper.setSrl(requireView().findViewById(R.id.smartLayout))
        // Order matters: initAD may create cardView before any page arrives, initConfig and
        // initEvent work on the adapters just built, and only then is page 1 of both lists
        // requested.
        initAD()
        initConfig()
        initEvent()
        loadData(true, type)
        loadHottestTodayData(true, typeHottestToday)
    }

    /**
     * Runs on the main thread; only a successful video started from this screen (fromType
     * FINDBOOKS) is reported, and the server reply is shown by the upAdResult observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pageUpAddVideo(event: UpAddVideoEvent) {
        //找书视频成功回调后上报
        if (event.fromType == PortraitActivity.FINDBOOKS && event.isSuccess) {
            mainVm.upAd(3, 0, 0, 0)
        }

    }

    /**
     * 设置二级界面
     */
    private fun initTabLayout() {
        // Each label gets its own tab with the layout_tablayout custom view; only index 0 is
        // styled as selected.
        tabs.forEachIndexed { index, _ ->
            //动态添加Table
            mDatabind.tabLayout.addTab(mDatabind.tabLayout.newTab())
            // The tab was just appended, so its index equals the loop index and the lookup finds
            // it.
            val tab = mDatabind.tabLayout.getTabAt(index)!!
            tab.setCustomView(R.layout.layout_tablayout)
            val itemTab = tab.customView!!.findViewById<TextView>(R.id.tv_top_item)
            itemTab.text = tabs[index]
            if (index == 0) {
                changeTabLayout(tab, true)
            } else {
                changeTabLayout(tab, false)
            }
        }
        // The listener is attached after all tabs exist, so the automatic selection of the first
        // added tab does not reach onTabSelected; the first load comes from setFindDate with the
        // default type 2.
        mDatabind.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                //重新请求
                type = if (tab.position == 0) {
                    2
                } else {
                    3
                }
                // A tab switch reloads page 1 through pagingHelper.start(), so the list is replaced.
                loadData(true, type)
                // Styling runs after the request is sent; the tab that lost selection is reset by
                // onTabUnselected.
                changeTabLayout(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                changeTabLayout(tab, false)
            }

            // Tapping the tab that is already selected sends no request.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    override fun initData() {
        super.initData()
    }

    /**
     * The switch is fetched on every resume; its observer either opens the mini-program or reloads
     * page 1 of both lists.
     */
    override fun onResume() {
        super.onResume()
        userViewModel.get_xcx_switch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the ad views held by the header container before the ad model is destroyed.
        cardView?.removeAllViews()
        siatModel.destroy()
    }

    override fun createObserver() {
        // Errors only show a toast; the lists keep what they had.
        viewModel.findListResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                showFindBookList(it)
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })
        userViewModel.xcxStateResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                // One-shot flag read from preferences; false when unset.
                val goXhx = PrefUtils.getBoolean(mActivity, "goXcx", false)
                val config = CacheUtil.getSysConfig()
                // All three must hold: the cached config switch, the stored flag and the switch in
                // this response. Example: config 1, flag true and response 0 fall to the reload
                // branch.
                if (config?.zw_xcx_switch == 1 && goXhx && it.xcx_switch == 1) {
                    //开关开的情况，跳转小程序
                    ToastUtil.showShort(mActivity, "正在打开小程序")
                    // Cleared before launching, so the next resume reloads the lists instead of
                    // opening the mini-program again.
                    PrefUtils.putBoolean(mActivity, "goXcx", false)
                    val mode = WechatModel(this@FindBooksFragment.context)
                    mode.getWechatDate(this@FindBooksFragment.context, config?.zw_xcx_orgid)
                } else {
                    //加载数据
                    loadData(true, type)
                    loadHottestTodayData(true, typeHottestToday)
                }
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })
        mainVm.upAdResult.observe(this, Observer { result ->
            parseState(result, {
                // A toast appears only when the reply asks for one; icon true adds the success
                // icon through showTwo.
                if (it.has_toast) {
                    if (it.toast_info.icon) {
                        ToastUtil.showTwo(mActivity, it.toast_info.msg, R.mipmap.toast_success)
                    } else {
                        ToastUtil.showShort(mActivity, it.toast_info.msg)
                    }
                }
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })
        viewModel.iwantResult.observe(this, Observer { result ->
            parseState(result, {
                // After a successful subscribe both lists restart from page 1, so the button state
                // read from is_sub is refreshed.
                loadData(true, type)
                loadHottestTodayData(true, typeHottestToday)
            }, { it ->
                if (it.errCode == 808) {
                    // Error 808 opens a dialog offering a video instead of a toast; every other
                    // error shows its message.
                    val builder = UpViewDialog(mActivity).builder()
                    val tv = builder.findViewById<TextView>(R.id.bookViewCommitTv)
                    tv.setOnClickListener { v ->
                        val adSwitchData = CacheUtil.getDate("zhao_goad")
                        // Only when the cached zhao_goad switch is 1 does the button open the
                        // video and close the dialog; otherwise the click does nothing and the
                        // dialog stays open.
                        if (adSwitchData?.on == 1) {
                            val intent = Intent(mActivity, PortraitActivity::class.java)
                            intent.putExtra("book_info", this.book_info)
                            intent.putExtra("book_id", 0)
                            // FINDBOOKS is the value pageUpAddVideo matches when the video result
                            // event comes back; book and chapter ids are sent as 0.
                            intent.putExtra("fromType", PortraitActivity.FINDBOOKS)
                            intent.putExtra("ad_type", 3)
                            intent.putExtra("chapter_id", 0)
                            intent.putExtra("chapter_num", 0)
                            startActivity(intent)
                            if (builder.isShowing)
                                builder.dismiss()
                        }
                    }
                    builder.show()
                } else {
                    ToastUtil.showShort(mActivity, it.errorMsg)
                }
            })
        })
        viewModel.findHottestTodayListResult.observe(this, Observer{
                result ->
            parseState(result, {
                Log.e("okkkkkloadData", "findHottestTodayListResult的数量" + it.data.size )
                // The hottest list is replaced whole by each response.
                showFindBookHottestTodayList(it)
            }, {
                ToastUtil.showShort(mActivity, it.errorMsg)
            })
        })
        mainVm.adSwitcherResult.observe(this, Observer { result ->
            parseState(result, {
                val adSource = it.t2
                if (adSource != null && adSource.isEmpty()) {
                }
            })
        })
    }

    /**
     * 初始广告位
     */
    private fun initAD() {
        // Without use_status 1, cardView stays null and no header is ever added to the lower list.
        if (find_flow?.use_status == 1) {
            //只有流量主开的时候才请求
            cardView = layoutInflater.inflate(R.layout.item_ad, null, false).findViewById(R.id.itemAd)
            mainVm.getAdSwitcher(8)
        }
    }

    /**
     * 切换控制器
     */
    private fun changeTabLayout(tab: TabLayout.Tab, isSelecte: Boolean) {
        // Both states keep 13sp text; they differ in text and icon tint and in whether the
        // indicator drawable is shown.
        val tv = tab.customView!!.findViewById<TextView>(R.id.tv_top_item)
        val iv = tab.customView!!.findViewById<ImageView>(R.id.iv_indicator)
        if (isSelecte) {
            tv.setTextColor(resources.getColor(R.color.colorAccent))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tv.compoundDrawableTintList =
                ColorStateList.valueOf(resources.getColor(R.color.colorAccent))
            iv.setImageDrawable(mActivity.getDrawable(R.drawable.shape_indicator))
        } else {
            tv.setTextColor(resources.getColor(R.color.old_black))
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            tv.compoundDrawableTintList =
                ColorStateList.valueOf(resources.getColor(R.color.old_black))
            // Clearing the drawable hides the indicator under the unselected tab.
            iv.setImageDrawable(null)
        }
    }

    /**
     * 设置数据
     */
    private fun initConfig() {
        // Texts come from cached config; when the system config or its app_bh_cfg is missing,
        // neither adapter gets an empty view and the labels keep their layout text.
        val sysConfig = CacheUtil.getSysConfig()
        if (sysConfig != null) {
            val pxInfo = sysConfig.app_bh_cfg
            if (pxInfo != null) {
                requireView().findViewById<TextView>(R.id.time).text = pxInfo.find_right1
                requireView().findViewById<TextView>(R.id.time2).text = pxInfo.find_right2
                val emptyView = layoutInflater.inflate(R.layout.layout_empty_full, null, false)
                emptyView.findViewById<TextView>(R.id.tvEmpty)
                    .setText(pxInfo.find_none)
                // A second inflation is needed because a view can have only one parent, so the two
                // adapters cannot share an empty view.
                val emptyView2 = layoutInflater.inflate(R.layout.layout_empty_full, null, false)
                emptyView2.findViewById<TextView>(R.id.tvEmpty)
                    .setText(pxInfo.find_none)
                mAdapter.setEmptyView(emptyView)
                mAdapter.isUseEmpty = true
                hottestTodayListAdapter.setEmptyView(emptyView2)
                hottestTodayListAdapter.isUseEmpty = true
            }
        }


        // The search hint and the two section titles come from a separate cached config and stay
        // as laid out when it is missing.
        val zhaoshu = CacheUtil.getZwConfig()?.zhaoshu
        if (zhaoshu != null) {
            mDatabind.etSearch.setHint(zhaoshu.inputText)
            mDatabind.tvHottestToday.setText(zhaoshu.title1)
            mDatabind.tvLabel1.setText(zhaoshu.title2)
        }

    }

    /**
     * 加载下方的数据
     */
    fun showFindBookList(it: FindBooksResponse) {
        // The header is added at most once: only when a page with data arrives, no header exists
        // yet and initAD created cardView.
        if (!it.data.isNullOrEmpty()) {
            if (mAdapter.headerLayoutCount == 0) {
                if (cardView != null) {
                    mAdapter.addHeaderView(cardView!!, 0)
                }
            }
        }
        // A copy, so removing the featured record leaves it.data untouched.
        var items = mutableListOf<FindBooksData>()
        items.addAll(it.data)
        // Only page 1 feeds the card. Example: page 1 with 10 records shows record 0 in the
        // include card and 9 rows in the list; page 2 with 10 records appends all 10.
        if (it.current_page == 1 && it.data.isNotEmpty()) {
            val item = it.data[0]
            items.removeAt(0)
            //第一页 展示我要找
            if (item != null) {
                ImageLoaderManager().loadRoundImage(mActivity, item.avatar_url,
                    requireView().findViewById<View>(R.id.include)
                        .findViewById<ImageView>(R.id.image)
                    , 999)
                requireView().findViewById<View>(R.id.include)
                    .findViewById<TextView>(R.id.tvBookName)
                    .text = "书名：\t${item.book_name}"
                requireView().findViewById<View>(R.id.include)
                    .findViewById<TextView>(R.id.tvUserName)
                    .text = item.nick_name
                requireView().findViewById<View>(R.id.include)
                    .findViewById<Button>(R.id.btnSub).text = item.btn

                requireView().findViewById<View>(R.id.include)
                    .findViewById<TextView>(R.id.tv_man).text = "男主：\t${item.man}"

                requireView().findViewById<View>(R.id.include)
                    .findViewById<TextView>(R.id.tv_woman).text = "女主：\t${item.woman}"

                requireView().findViewById<View>(R.id.include)
                    .findViewById<TextView>(R.id.tvclue).text = "其它：\t${item.clue}"//线索

                requireView().findViewById<View>(R.id.include)
                    .findViewById<TextView>(R.id.tvTagName).text = item.tag_name//种类
                // Disabled once the user has already subscribed to this request.
                requireView().findViewById<View>(R.id.include)
                    .findViewById<Button>(R.id.btnSub).isEnabled = !item.is_sub

                requireView().findViewById<View>(R.id.include)
                    .findViewById<Button>(R.id.btnSub).setOnClickListener {
                        // Same subscribe call as the list rows; its result reaches the iwantResult
                        // observer.
                        viewModel.bhFindSub(item.id)
                    }
            }

            //布局的可见
            requireView().findViewById<View>(R.id.include).visibility = View.VISIBLE
            //开始广告 ，如果请求到了
            siatModel.destroy()
            siatModel = SiatModel()
            val adConfig = siatModel.getDate("zhao_list_bitad")
            // The ad is shown only when the zhao_list_bitad switch is 1, and it is placed in
            // findBookFlayout.
            if (adConfig?.on == 1) {
                //开广告
                Log.e(
                    "csjerrrror",
                    "find找文穿山甲id${adConfig?.position?.csj?.id}，优量汇id${adConfig?.position?.gdt?.id}"
                )

                siatModel.showAd(
                    mActivity, adConfig?.first!!,
                    adConfig?.position!!,
                    requireView().findViewById(R.id.findBookFlayout),
                    true,
                    0
                )

            }


        }
        // Passes whether more pages remain: page 2 of 3 gives true, page 3 of 3 gives false.
        pagingHelper.complete(it.current_page < it.last_page)
        // A response to a refresh request replaces the rows; a load-more response is appended.
        if (pagingHelper.latestCompleteIsRefresh()) {
            mAdapter.setList(items)
        } else {
            mAdapter.addData(items)
        }

        // On the last page load-more is turned off and the end labels are wired: noMoreDateTv
        // appears once the outer scroll view reaches its bottom, and noMoreTv follows whether the
        // last row of the list is visible.
        if (it.current_page == it.last_page) {
            requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout)
                .setEnableLoadMore(false)
            mDatabind.scrolFind.registerOnScrollViewScrollToBottom(object :
                ScrollBottomScrollView.OnScrollBottomListener {
                override fun srollToBottom() {
                    mDatabind.noMoreDateTv.visibility = View.VISIBLE
                }
            })
            mDatabind.recyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lastVisibleItemPosition =
                        (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                    // The layout position is zero-based, so with 24 rows (the first of 25 sits in
                    // the card) the end label shows once index 23 is the last one visible.
                    if (lastVisibleItemPosition + 1 == recyclerView.adapter!!.itemCount) {
                        requireView().findViewById<TextView>(R.id.noMoreTv).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.noMoreTv).visibility =
                            View.GONE
                    }

                }
            })
        } else {
            // While more pages remain, load-more stays on and the end label is hidden.
            requireView().findViewById<SmartRefreshLayout>(R.id.smartLayout)
                .setEnableLoadMore(true)
            requireView().findViewById<TextView>(R.id.noMoreTv).visibility =
                View.GONE
        }

    }
    /**
     * 最热搜
     */
    fun showFindBookHottestTodayList(it: FindBooksResponse) {
        // Replaces the whole list each time, including when a load-more triggers the call, because
        // that request is for page 1.
        hottestTodayListAdapter.setList(it.data)
        Log.e("okkkkkloadData", "findHottestTodaysetList的数量" + it.data.size )
    }
    /**
     * 初始化事件
     */
    private fun initEvent() {
        //找书
        requireView().findViewById<LinearLayout>(R.id.ll_sen_find_books).setOnClickListener {
            // Opens the screen for posting a request; coming back resumes this fragment, which
            // reloads the lists through the switch check.
            startActivity(Intent(mActivity, WantFindActivity::class.java))
        }
        // Pull-to-refresh is off; page 1 is reloaded only by tab switches, resumes and successful
        // subscribes.
        mDatabind.smartLayout.setEnableRefresh(false)
        mDatabind.smartLayout.setEnableFooterFollowWhenNoMoreData(false)
        mDatabind.smartLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 下拉刷新已关闭
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Each load-more also reloads the hottest-today list.
                loadData(false, type)
                loadHottestTodayData(false, typeHottestToday)
            }
        })
        //立即申请
        mAdapter.addChildClickViewIds(R.id.tv_sub)
        // The row's record is fetched from the adapter by the position the callback reports, then
        // subscribed with its id.
        mAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val item: FindBooksData = adapter.getItem(position) as FindBooksData
            when (view.id) {
                R.id.tv_sub -> {
                    viewModel.bhFindSub(item.id)
                }
            }
        }
        //最热搜立即申请
        hottestTodayListAdapter.addChildClickViewIds(R.id.tv_sub)
        hottestTodayListAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val item: FindBooksData = adapter.getItem(position) as FindBooksData
            when (view.id) {
                R.id.tv_sub -> {
                    viewModel.bhFindSub(item.id)
                }
            }
        }

        requireView().findViewById<TextView>(R.id.ivSearch).setOnClickListener(object :
            OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // Blank input only shows a toast; otherwise the text goes to
                // SearchFindBookWenActivity under SEARCH_CONTENT.
                if (mDatabind.etSearch.text.isNullOrBlank()) {
                    ToastUtil.showShort(mActivity, "请输入搜索内容")
                } else {
                    val intent = Intent(mActivity, SearchFindBookWenActivity::class.java)
                    intent.putExtra(
                        SearchFindBookWenActivity.SEARCH_CONTENT,
                        mDatabind.etSearch.text.toString()
                    )
                    startActivity(intent)
                }
            }
        })
        mDatabind.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard search key runs the same check and launch as the search button.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mDatabind.etSearch.text.isNullOrBlank()) {
                        ToastUtil.showShort(mActivity, "请输入搜索内容")
                    } else {
                        val intent = Intent(mActivity, SearchFindBookWenActivity::class.java)
                        intent.putExtra(
                            SearchFindBookWenActivity.SEARCH_CONTENT,
                            mDatabind.etSearch.text.toString()
                        )
                        startActivity(intent)
                    }
                    // The search key returns false after handling; every other editor action
                    // returns true, which Android treats as the action being consumed.
                    return false
                }
                return true
            }

        }
        )
    }

    fun loadHottestTodayData(isRefresh: Boolean, type: Int) {
        // The hottest list is one short top list, shown whole: it always asks for the first page.
        // pagingHelper pages the list below alone. Both are always called as a pair, loadData first.
        viewModel.getFindBooksHottestTodayList(1, type)
    }

    /**
     * The type parameter shadows the field of the same name; every caller passes the field value.
     */
    fun loadData(isRefresh: Boolean, type: Int) {
        Log.e("okkkkkloadData", "11111" )
        // isRefresh true makes pagingHelper restart, which showFindBookList later sees through
        // latestCompleteIsRefresh and answers with setList; false moves on to the next page, and
        // the rows are appended.
        viewModel.getFindBooksList(pagingHelper.start(isRefresh), type)
    }
}
