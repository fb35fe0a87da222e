/*
 * Shows a book's chapter catalogue in a vertical list and opens the reader at a tapped chapter.
 * initView reads the book info, id and chapter number from the intent, marks that chapter in the
 * adapter and asks CatelogueVM for the catalogue. The observer set up in createObserver passes
 * each successful result to showCatelogue, which sets the chapter count text and hands the
 * chapters to the adapter's setList. Tapping an open chapter starts OnlineReadActivity with the
 * updated book info and closes this screen. An insert-screen ad is shown from cached config and
 * released in onDestroy.
 */
package com.zenterix.xingguangread.ui.read.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ad.native_.InsertScreenModel
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityCatalogueBinding
import com.zenterix.xingguangread.ext.setNbOnItemClickListener
import com.zenterix.xingguangread.ui.main.model.AdConf
import com.zenterix.xingguangread.ui.main.model.CatalogueEndScreen
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.adapter.CatelogueAdapter
import com.zenterix.xingguangread.ui.read.model.BookInfoResponse
import com.zenterix.xingguangread.ui.read.model.CatelogueData
import com.zenterix.xingguangread.ui.read.model.CatelogueResponse
import com.zenterix.xingguangread.ui.read.viewmodel.CatelogueVM
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.weight.VerticalGapItemDecoration
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil
import me.hgj.jetpackmvvm.widget.HeaderBackTopView

class CatalogueActivity : BaseActivity<CatelogueVM, ActivityCatalogueBinding>() {

    var madapter: CatelogueAdapter? = null
    private var chapterNum = 0//目录章
    private var currChapterNum = 0//阅读到的章
    private var mBookId = 0//书籍id
    private var mBookInfo: BookInfoResponse? = null//书籍信息
    /**
     * Chooses the direction in loadData: true loads the page before the first listed chapter,
     * false the page after the last.
     */
    private var isRefresh = true//刷新
    private var isloadOver = false//当前是否是这本书的最后一页
    private var isOnePager = false//判断是不是只有一页
    private var screen: CatalogueEndScreen? = null

    val viewModel: CatelogueVM by viewModels()//目录ViewModel
    val mainVm by viewModels<MainActivityVM>()

    override fun layoutId(): Int {
        return R.layout.activity_catalogue
    }


    companion object {
        const val BOOK_ID = "book_id"
        const val CHAPTER_NUM = "chapterNum"
        const val BOOK_INFO = "bookInfo"
    }

    override fun initView(savedInstanceState: Bundle?) {
        val headView = findViewById<HeaderBackTopView>(R.id.headView)
        headView.setTitle("目录")
        headView.setHeadViewBackgroundRes(R.color.colorPrimary)
        headView.setTitleTextColor(R.color.white)
        headView.setBackBtnTint(headView.resources.getColor(R.color.white))
        headView.setBackVisible(true) { finish() }
        // Status bar takes the header's primary color with light text so it matches the header
        // view.
        ImmersionBar.with(this).apply {
            setFitsSystemWindows()
            statusBarColor(R.color.colorPrimary)
            statusBarDarkFont(false) //修改状态栏字体颜色
        }.init()

        madapter = CatelogueAdapter()
        val rlCatelogue = findViewById<RecyclerView>(R.id.rl_catelogue)
        rlCatelogue.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rlCatelogue.addItemDecoration(VerticalGapItemDecoration(10))
        rlCatelogue.adapter = madapter
        // BOOK_INFO is also the key under which this object is passed on to OnlineReadActivity.
        mBookInfo =intent.getParcelableExtra(BOOK_INFO)
        mBookId = intent.getIntExtra(BOOK_ID,0)
        chapterNum=intent.getIntExtra(CHAPTER_NUM,0)
        // currChapterNum keeps the starting chapter, while chapterNum is overwritten by loadData
        // when paging.
        currChapterNum=chapterNum
        madapter?.setCurrChapter(chapterNum)
        // The response arrives through catelogueResult, observed in createObserver; a missing
        // CHAPTER_NUM extra requests with chapter 0.
        viewModel.catelogue(mBookId,chapterNum)

        initEvent()
        initAD()
    }

    override fun onResume() {
        super.onResume()
    }
    override fun createObserver() {
        viewModel.catelogueResult.observe(this) { resultState ->
            parseState(
                resultState, {
                    showCatelogue(it)
                }, {
                    // 请求失败回调
                    ToastUtil.showShort(this, it.errorMsg)
                }
            )
        }
        mainVm.adSwitcherResult.observe(this) { resultState ->
            parseState(
                resultState, {
                }
            )
        }
    }

    private fun initAD(){
        var cacheAD:AdConf?= CacheUtil.getDate("zhang_screenad")
        model= InsertScreenModel()
        // Elvis binds tighter than !=, so this reads (on ?: 0) != 1; a missing cache entry or on
        // other than 1 shows no ad.
        if (cacheAD?.on?:0 !=1){

        }else{
            model!!.showAd(this, cacheAD?.first!!, cacheAD?.position!!)
        }
    }

    /**
     * Kept as a field so onDestroy can release the ad created in initAD.
     */
    var model:InsertScreenModel?=null

    private fun initEvent(){
        madapter?.setNbOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as CatelogueData
            // Chapters with click false only show their click_tips message and stay on this
            // screen.
            if (bean.click) {
                // Writing the tapped chapter into the shared book info is how the reader learns
                // where to open, since only this object is passed.
                mBookInfo?.book_info?.chapter_num = bean.chapter_num
                startActivity(
                    Intent(
                        this,
                        OnlineReadActivity::class.java
                    ).putExtra(BOOK_INFO, mBookInfo) // 只传了一项 直接传对象
                )
                // Finishing means back from the reader skips the catalogue.
                finish()
            } else {
                ToastUtil.showShort(this, bean.click_tips)
            }
        }
    }

    /**
     *  显示下方目录
     */
    fun showCatelogue(catelogueResponse: CatelogueResponse){
        // Builds the header count from total, e.g. total 120 gives "共120章".
        findViewById<TextView>(R.id.tv_count).text="共"+catelogueResponse.total+"章"
        madapter?.setList(catelogueResponse.data)
    }


    /**
     * 加载上一页或下一页目录
     */
    private fun loadData() {
        // Previous page: first item chapter 21 sets chapterNum to 20; next page: last item chapter
        // 40 sets it to 41. With an empty list chapterNum is left as is and the same chapter is
        // requested again.
        val bean: CatelogueData
        if (!isRefresh) {//加载下一页
            if (!madapter?.data.isNullOrEmpty()) {
                bean = madapter?.getItem(madapter?.itemCount?.minus(1)!!) as CatelogueData
                chapterNum = bean.chapter_num + 1
            }
        } else {//加载上一页
            if (!madapter?.data.isNullOrEmpty()) {
                bean = madapter?.getItem(0) as CatelogueData
                chapterNum = bean.chapter_num - 1
            }
        }
        viewModel.catelogue(mBookId,chapterNum)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Releases the insert-screen ad model, if initAD created one.
        model?.onDestroy()
    }

}
