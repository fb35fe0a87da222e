/*
 * Searches for books using the text passed in the launching intent, lists the results, and lets
 * the user subscribe to any result. initView builds the list and its empty view, then starts the
 * search, loads config text and wires the click handlers; createObserver reacts to the view
 * model's search, subscribe and ad-report results. A successful subscribe reruns the same search
 * so the list refreshes, while error code 808 opens a dialog that can launch PortraitActivity. A
 * later successful UpAddVideoEvent from that flow triggers mainVm.upAd. Action strings from the
 * config are kept in the view model and shown in the empty view when a search finds nothing.
 */
package com.zenterix.xingguangread.ui.findbook.activity

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivitySearchFindBookWenBinding
import com.zenterix.xingguangread.event.UpAddVideoEvent
import com.zenterix.xingguangread.ext.setNbOnItemChildClickListener
import com.zenterix.xingguangread.ui.findbook.adapter.FindBookWenListAdapter
import com.zenterix.xingguangread.ui.findbook.model.FindBookWenData
import com.zenterix.xingguangread.ui.findbook.viewmodel.FindBookVM
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.model.BookInfoResponse
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.EventUtil
import com.zenterix.xingguangread.weight.CheckTextView
import com.zenterix.xingguangread.weight.VerticalGapItemDecoration
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.util.HtmlFromUtils
import com.zenterix.xingguangread.weight.UpViewDialog
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFindBookWenActivity : BaseActivity<FindBookVM, ActivitySearchFindBookWenBinding>() {
    companion object {
        /**
         * Intent extra key for the search text; initData closes the screen when it is absent.
         */
        val SEARCH_CONTENT = "content"
    }

    val viewModel: FindBookVM by viewModels()
    val mainVm by viewModels<MainActivityVM>()
    var book_info: BookInfoResponse? = null
    private lateinit var mAdapter: FindBookWenListAdapter
    /**
     * Text view inside the adapter's empty layout; setSearchResultIsEmpty writes the config action
     * spans into it.
     */
    private var mTvEmpty: TextView? = null

    override fun layoutId(): Int = R.layout.activity_search_find_book_wen
    var searchContent: String? = null
    override fun initView(savedInstanceState: Bundle?) {

        mDatabind.headView.apply {
            setTitle("搜索结果")
            setHeadViewBackgroundRes(R.color.colorPrimary)
            setTitleTextColor(R.color.white)
            setBackBtnTint(resources.getColor(R.color.white))
            setBackVisible(true) {
                finish()
            }
        }
        ImmersionBar.with(this).apply {
            this@SearchFindBookWenActivity.setFitsSystemWindows()
            statusBarColor(R.color.colorPrimary)
            statusBarDarkFont(false)
            init()
        }
        mAdapter = FindBookWenListAdapter()


        // The adapter shows this layout when its list is empty. LinkMovementMethod on tvEmpty lets
        // the clickable span built in initConfig receive taps.
        val view = layoutInflater.inflate(R.layout.layout_empty_search, null, false)
        mTvEmpty = view.findViewById(R.id.tvEmpty)
        mTvEmpty?.movementMethod = LinkMovementMethod.getInstance()
        mAdapter.setEmptyView(view)
        mAdapter.isUseEmpty = true
        mDatabind.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(VerticalGapItemDecoration(10))
        }
        // finish() in initData does not stop this method, so initConfig, initEvent and event
        // registration still run when the search text is missing.
        initData()
        initConfig()
        initEvent()
        // Registers pageUpAddVideo for events; onDestroy undoes it.
        EventUtil.register(this)
        // Adapter-level callback that subscribes by id, the same request the tv_sub child click
        // sends.
        mAdapter.onclickListener = object : FindBookWenListAdapter.OnClickListener {
            override fun yuedu(id: Int) {
                viewModel.bhFindSub(id)
            }
        }
    }
    private fun initData() {
        searchContent = intent.getStringExtra(SEARCH_CONTENT)
        // Only a null extra closes the screen; an empty string is still searched.
        if (searchContent == null) {
            finish()
        } else {
            search(searchContent!!)
        }
    }
    override fun createObserver() {
        viewModel.bhSubResultNew.observe(this, {
            // On success the stored query is searched again so the list shows the new subscription
            // state.
            parseState(it, { _->
               searchContent?.let { content -> search(content) }
            }, { error ->
                if (error.errCode == 808) {
                            var builder = UpViewDialog(this).builder()
                            builder.findViewById<TextView>(R.id.bookViewCommitTv).setOnClickListener {
                                val zhao_goad = CacheUtil.getDate("zhao_goad")
                                // Elvis binds tighter than ==, so this reads (on ?: 0) == 1. With
                                // no cached "zhao_goad", the value is 0 and tapping the button
                                // does nothing, leaving the dialog open.
                                if (zhao_goad?.on ?: 0 == 1){
                                    val intents = Intent(this,
                                        PortraitActivity::class.java)
                                    intents.putExtra("book_info", book_info)
                                    intents.putExtra("book_id", 0)
                                    // pageUpAddVideo matches this fromType on the returning event.
                                    // ad_type 3 matches the first argument it later passes to
                                    // upAd.
                                    intents.putExtra("fromType", PortraitActivity.SEARCHFINDBOOKWENACTIVITY)
                                    intents.putExtra("ad_type", 3)
                                    intents.putExtra("chapter_id", 0)
                                    intents.putExtra("chapter_num", 0)
                                    startActivity(intents)
                                    if (builder.isShowing) {
                                        builder.dismiss()
                                    }
                                }
                            }
                            // The dialog is shown only while the activity is neither destroyed nor
                            // finishing.
                            if (isActivityEnable()) {
                                builder.show()
                            }
                        } else {
                            ToastUtil.showShort(this, error.errorMsg)
                        }
            })})

        viewModel.bhFindNewResult.observe(this, {
            parseState(it, { state ->

                mAdapter.setList(state.list)
                if (state.list.isEmpty()) {
                    // search_words goes into the tvEmpty found in the adapter's empty layout first.
                    // The action strings, when the config has them, then replace it with the link.
                    val emptyLayout =  mAdapter.emptyLayout
                    HtmlFromUtils.setTextFromHtml(this, emptyLayout?.findViewById<TextView>(R.id.tvEmpty), state.search_words)
                    setSearchResultIsEmpty()

                } else {
                    // For a non-empty result, three items show "3条". search_words replaces the
                    // search_left text that initConfig put in tvLabel1.
                    mDatabind.clResult.visibility = View.VISIBLE
                    mDatabind.tvCount.text = "${state.list.size}条"
                    HtmlFromUtils.setTextFromHtml(this,mDatabind.tvLabel1,state.search_words)
                }
            }, { error ->
                ToastUtil.showShort(this, error.errorMsg)
            })
        })

        mainVm.upAdResult.observe(this, {
            parseState(it, { o ->
                if (o.has_toast) {
                    if (o.toast_info.icon) {
                        ToastUtil.showTwo(this, o.toast_info.msg, R.mipmap.toast_success)
                    } else {
                        ToastUtil.showShort(this, o.toast_info.msg)
                    }
                }
            }, { error ->
                ToastUtil.showShort(this, error.errorMsg)
            })

        })
    }

    /**
     * Builds a three-part message: start text, an underlined clickable middle that opens
     * WantFindActivity, and end text. If the system config or app_bh_cfg is null, nothing is
     * stored, and empty results show only search_words.
     */
    private fun initConfig() {
        CacheUtil.getSysConfig()?.let {
            it.app_bh_cfg?.let { c ->
                mDatabind.tvLabel1.text = c.search_left
                mDatabind.tvLabel2.text = c.search_left2


                val clickText = SpannableString(c.search_none_action)
                val colorSpan = CheckTextView(this){
                    startActivity(Intent(this@SearchFindBookWenActivity, WantFindActivity::class.java))
                }
                // Both spans cover the whole middle string. EXCLUSIVE_EXCLUSIVE keeps text
                // appended next to it, such as endActionStr, outside the span.
                clickText.setSpan(colorSpan, 0, clickText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                clickText.setSpan(UnderlineSpan(), 0, clickText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                val startActionStr = SpannableString(c.search_none_start)
                val endActionStr = SpannableString(c.search_none_end)

                viewModel.setActionStr(ArrayList<SpannableString>().apply {
                    add(startActionStr)
                    add(clickText)
                    add(endActionStr)
                })
            }
        }
    }



    /**
     * Clears the text first so repeated empty results do not pile up copies. A null or empty list
     * leaves tvEmpty with the search_words text set by the observer.
     */
    private fun setSearchResultIsEmpty() {
        val list = viewModel.getActionStr()
        if (!list.isNullOrEmpty()) {
            mTvEmpty?.text = ""
            for (ss in list) {
                mTvEmpty?.append(ss)
            }
        }
    }

    private fun initEvent() {

        /**
         * 设置 RecyclerView 所有列表项内部的点击监听
         */
        mAdapter.addChildClickViewIds(R.id.tv_sub)
        // The cast requires every adapter item to be a FindBookWenData.
        mAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as FindBookWenData
            when (view.id) {
                R.id.tv_sub -> {
                    viewModel.bhFindSub(item.id)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventUtil.unRegister(this)
    }

    fun isActivityEnable(): Boolean {
        return !(this.isDestroyed || this.isFinishing)
    }

    fun search(content: String) {
        viewModel.bhFindNew(content)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pageUpAddVideo(event: UpAddVideoEvent) {
        // Events from other screens, and unsuccessful ones, are ignored. A successful one reports
        // ad type 3 with zero ids, and the result comes back through upAdResult.
        if (event.fromType == PortraitActivity.SEARCHFINDBOOKWENACTIVITY) {
            if (event.isSuccess) {
                mainVm.upAd(3, 0, 0, 0)
            }
        }
    }


}
