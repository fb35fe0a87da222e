/*
 * Shows the screen reached after finishing a book: it loads the book's details and a
 * recommended-books list, lets the reader switch an update reminder on or off, and links to the
 * main tabs or to another book's page. initView reads the book passed under BOOK_INFO, builds the
 * list and the loading page, starts the ad and the page style, then calls initData. initData asks
 * BookInfoVM for the book and OnLineReadVM for suggestions, and the observers set up in
 * createObserver draw each result. loadsir must be assigned before initData runs, because initData
 * shows the loading page through it.
 */
package com.zenterix.xingguangread.ui.read.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ad.native_.InsertScreenModel
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityReadOverBinding
import com.zenterix.xingguangread.ext.loadServiceInit
import com.zenterix.xingguangread.ext.setNbOnItemClickListener
import com.zenterix.xingguangread.ext.showError
import com.zenterix.xingguangread.ext.showLoading
import com.zenterix.xingguangread.ui.main.activity.MainActivity
import com.zenterix.xingguangread.ui.main.model.AdConf
import com.zenterix.xingguangread.ui.main.model.BookEndScreen
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.adapter.SuggestListAdapter
import com.zenterix.xingguangread.ui.read.model.BookInfoResponse
import com.zenterix.xingguangread.ui.read.model.RecommendResponse
import com.zenterix.xingguangread.ui.read.viewmodel.BookInfoVM
import com.zenterix.xingguangread.ui.read.viewmodel.OnLineReadVM
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.weight.VerticalGapItemDecoration
import com.zenterix.xingguangread.weight.read.ReadSettingManager
import com.zenterix.xingguangread.weight.read.model.PageStyle
import com.kingja.loadsir.core.LoadService

import kotlinx.android.synthetic.main.activity_read_over.*

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil

class ReadOverActivity : BaseActivity<OnLineReadVM, ActivityReadOverBinding>() {
    /**
     * Suggestion and reminder requests go through this instance, and createObserver listens to its
     * suggestResult and addSubResult.
     */
    val viewModel: OnLineReadVM by viewModels()
    private val bookViewModel: BookInfoVM by viewModels()
    private val mainVm: MainActivityVM by viewModels()
    private var mAdapter: SuggestListAdapter? = null
    /**
     * Created in initAD whether or not an ad is shown, so onDestroy can always release it.
     */
    var model: InsertScreenModel? = null
    private var screen: BookEndScreen? = null

    companion object {
        const val BOOK_INFO = "bookInfo"
    }

    /**
     * Read once in initView to get the page style passed to setPageStyle.
     */
    private var mSettingManager: ReadSettingManager = ReadSettingManager.getInstance()
    /**
     * Starts as the intent extra and is replaced by the fetched result in the bookInfoResult
     * observer; its id drives the reload and reminder calls.
     */
    var mBookInfo: BookInfoResponse? = null
    lateinit var loadsir : LoadService<Any>
    override fun layoutId() = R.layout.activity_read_over

    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is absent this stays null, and every later id lookup falls back to 0.
        mBookInfo = intent.getParcelableExtra(BOOK_INFO)
        mAdapter = SuggestListAdapter()
        recyclerView.layoutManager =  LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(VerticalGapItemDecoration(10))
        headView.setTitle(mBookInfo?.book_info?.book_name)
        //设置标题栏的背景
        headView.setHeadViewBackgroundRes(R.color.colorPrimary)
        //设置标题的字体颜色
        headView.setTitleTextColor(R.color.white)
        //设置返回按钮的颜色
        headView.setBackBtnTint(headView.resources.getColor(R.color.white))
        headView.setBackVisible(true) {
            finish()
        }
        // The retry callback re-runs initData, so retrying fetches both the book info and the
        // suggestions again.
        loadsir = loadServiceInit(scrollview){
            initData()
        }
        initAD()
        // Runs after the header colours above and sets them again to a white background with black
        // title and back button, so those earlier settings do not last.
        setPageStyle(mSettingManager.getPageStyle())
        initData()
        initEvent()

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reads the ad config cached under the given key; a missing config or any value of on other
     * than 1 shows no ad.
     */
    private fun initAD(){
        val adConf = CacheUtil.getDate("zhang_screenad")
        model = InsertScreenModel()
        if (adConf?.on == 1 ){
            model!!.showAd(this, adConf?.first!!, adConf?.position!!)
        }
    }

    private fun initEvent() {
        //关闭下拉刷新
        smartLayout.setEnableRefresh(false)
        //关闭上拉
        smartLayout.setEnableLoadMore(false)
        // Pull-to-refresh and load-more are both off, so the layout only serves to show the
        // no-more-data footer once showSuggest finishes.
        smartLayout.setEnableFooterFollowWhenNoMoreData(true)
        remainTv.setOnClickListener {
            // Sends the reminder toggle with id 0 when the book info is missing; the reply arrives
            // in addSubResult.
            viewModel.addSub(mBookInfo?.book_info?.id?:0)
        }
        goShujiaLayout.setOnClickListener {
            // The three shortcut buttons open MainActivity with index 0, 1 and 2 respectively.
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("index", 0)
            startActivity(intent)
        }
        goShuchenLayout.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("index", 1)
            startActivity(intent)
        }
        goSearchLayout.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("index", 2)
            startActivity(intent)
        }
        mAdapter?.setNbOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as RecommendResponse
            // Shares the tapped row's image view under the transition name "bookImage" with
            // BookInfoActivity, which receives the book_id of that row.
            val options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(
                    this,
                    view.findViewById<View>(R.id.image)
                    , "bookImage"
                ) //Here is your Transition name
            val intent = Intent(this, BookInfoActivity::class.java)
            intent.putExtra("book_id", item.book_id)
            startActivity(intent, options.toBundle())
        }
    }





    override fun createObserver() {
        // Only this success branch calls showSuccess, so the loading page started in initData is
        // cleared when the suggestions arrive; a failure shows the error page, whose retry calls
        // initData.
        viewModel.suggestResult.observe(this) {
            parseState(
                it,
                {
                    loadsir.showSuccess()
                    showSuggest(it)
                },
                {
                    showError(loadsir)
                    ToastUtil.showShort(this, it.errorMsg)
                }
            )
        }
        // On success the server's texts replace the reminder labels, and is_sub picks the button
        // look: true gives grey text on the inactive background, false gives white text on the
        // active one.
        viewModel.addSubResult.observe(this) {
            parseState(
                it,
                {
                    overTips.setText(it.over_name)
                    tips.setText(it.over_tips)
                    remainTv.setText(it.btn_text)
                    if (it.is_sub) {
                        remainTv.setTextColor(resources.getColor(R.color.cac9ce))
                        remainTv.setBackgroundResource(R.drawable.read_over_no_active)
                    } else {
                        remainTv.setTextColor(resources.getColor(R.color.white))
                        remainTv.setBackgroundResource(R.drawable.read_over_active)
                    }
                }, {
                    ToastUtil.showShort(this, it.errorMsg)
                })
        }

        bookViewModel.bookInfoResult.observe(this) {
            parseState(
                it,
                {
                    mBookInfo = it
                    // is_end equal to 1 shows the finished layout with is_end_txt; any other value
                    // shows the continue layout, using built-in default texts wherever the
                    // server's over_name, over_tips or btn_text is null.
                    if (mBookInfo?.book_info?.is_end ==1) {
                                            readOverLayout.setVisibility(View.VISIBLE)
                        continueRlayout.visibility = View.GONE
                        tvOverStatus.setText(mBookInfo?.book_info?.is_end_txt)
                                             } else {
                                         readOverLayout.setVisibility(View.GONE)
                        continueRlayout.setVisibility(View.VISIBLE)
                        overTips.setText(mBookInfo?.book_info?.over_name?:"开启提醒，第一时间读更新")
                        tips.setText( mBookInfo?.book_info?.over_tips ?:"未完待续")
                        remainTv.setText( mBookInfo?.book_info?.btn_text ?: "更新提醒")
                        if (mBookInfo?.book_info?.is_sub!!) {
                                                 remainTv.setTextColor(getResources().getColor(R.color.cac9ce))
                            remainTv.setBackground(getResources().getDrawable(R.drawable.read_over_no_active))
                                                } else {
                                                    remainTv.setTextColor(getResources().getColor(R.color.white))
                            remainTv.setBackground(getResources().getDrawable(R.drawable.read_over_active))
                                                }
                                         }
                    if (mBookInfo?.book_info?.is_sub == true) {
                                             viewModel.isNightMode == true
                                         }
                }
            )
        }
        // The success handler here is empty, so the result changes nothing on this screen.
        mainVm.adSwitcherResult.observe(this) {
            parseState(
                it,
                {  })
        }

    }


    /**
     * The header and the system bars are always set to white with dark content; pageStyle itself
     * only goes to the adapter.
     */
    private fun setPageStyle(pageStyle: PageStyle) {
        headView.setHeadViewBackgroundRes(R.color.white)
        //设置标题的字体颜色
        headView.setTitleTextColor(R.color.black)
        //设置返回按钮的颜色
        headView.setBackBtnTint(headView.resources.getColor(R.color.black))
        ImmersionBar
            .with(this)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(true)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()

        mAdapter?.setStyle(pageStyle)
    }

    fun showSuggest(list: List<RecommendResponse>?) {
        // A null or empty list hides the label and returns early, leaving the adapter's current
        // rows and the footer untouched.
        if (list == null || list.isEmpty()) {
            tvOverLabel.visibility = View.GONE
            return
        }else{
            tvOverLabel.visibility = View.VISIBLE
        }
        mAdapter?.setList(list)
        smartLayout.finishLoadMoreWithNoMoreData() //数据加载完毕,不能加载更多
    }

    /**
     * Both requests are sent at once; the book info and suggestion results arrive through their
     * separate observers in any order.
     */
    private fun initData() {
        showLoading(loadsir)
        bookViewModel.getBookInfo(mBookInfo?.book_info?.id?:0)
        viewModel.getSuggest()
    }



    /**
     * Lets the ad model free what it holds once the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        model?.onDestroy()
    }


}
