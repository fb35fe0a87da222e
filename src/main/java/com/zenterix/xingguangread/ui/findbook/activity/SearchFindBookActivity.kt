/*
 * Runs a book search screen: the user types a query, sees matching books in a list, and can
 * subscribe to one from its button. initView sets up the header, status bar and list, then calls
 * initConfig and initEvent. initConfig reads the cached system config for the hint, labels and
 * empty-state view, and keeps the empty-state text pieces in the view model. A query from the
 * keyboard search action or the search icon goes through search to bhFind. The observers fill the
 * list, and after a successful subscribe they rerun the current query so item states refresh.
 */
package com.zenterix.xingguangread.ui.findbook.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivitySearchFindBookBinding
import com.zenterix.xingguangread.ext.setNbOnItemChildClickListener
import com.zenterix.xingguangread.ext.showMessage
import com.zenterix.xingguangread.ui.findbook.adapter.FindBookListAdapter
import com.zenterix.xingguangread.ui.findbook.model.FindBookData
import com.zenterix.xingguangread.ui.findbook.viewmodel.FindBookVM
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.OnMultiClickListener
import com.zenterix.xingguangread.weight.CheckTextView
import com.zenterix.xingguangread.weight.VerticalGapItemDecoration

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil
import me.hgj.jetpackmvvm.widget.HeaderBackTopView

import org.greenrobot.eventbus.EventBus

import com.zenterix.xingguangread.event.PageSelectedEvent

class SearchFindBookActivity : BaseActivity<FindBookVM, ActivitySearchFindBookBinding>() {

    override fun layoutId(): Int = R.layout.activity_search_find_book

    val viewModel: FindBookVM by viewModels()
    lateinit var mAdapter: FindBookListAdapter

    /**
     * Stays null when the cached config or its app_bh_cfg is missing, and setSearchResultIsEmpty
     * then changes nothing because of the safe calls.
     */
    private var mTvEmpty: TextView? = null

    override fun initView(savedInstanceState: Bundle?) {
        val headView: HeaderBackTopView = findViewById(R.id.headView)
        headView.setTitle("搜一搜")
        headView.setHeadViewBackgroundRes(R.color.colorPrimary)
        headView.setTitleTextColor(R.color.white)
        headView.setBackBtnTint(headView.resources.getColor(R.color.white))
        headView.setBackVisible(true) { finish() }
        //初始化沉浸式
        val immersionBar = ImmersionBar.with(this)
        setFitsSystemWindows()
        immersionBar.statusBarColor(R.color.colorPrimary)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()

        // Must be created before initConfig runs, since initConfig sets this adapter's empty view
        // and a lateinit read before assignment would throw.
        mAdapter = FindBookListAdapter()
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = LinearLayoutManager(this.context)
            adapter = mAdapter
            this.addItemDecoration(VerticalGapItemDecoration(10))
        }

        initConfig()
        initEvent()
    }

    override fun createObserver() {
        viewModel.bhFindResult.observe(this) {
            parseState(it, {
                findViewById<ConstraintLayout>(R.id.clResult).visibility = View.VISIBLE
                // The count is shown even for zero hits, so an empty result shows "0条".
                findViewById<TextView>(R.id.tvCount).text = "${it.size}条"
                // The empty text is rebuilt before setList so the empty view already holds the
                // clickable action when the adapter shows it.
                if (it.isEmpty()) {
                    setSearchResultIsEmpty()
                }

                mAdapter.setList(it)
            }, {
                ToastUtil.showShort(this, it.errorMsg)
            })
        }

        viewModel.bhSubResultNew.observe(this) {
            parseState(it, {
                //刷新状态
                search(findViewById<EditText>(R.id.et_search).text.toString())
            }, {
                // Only error code 808 opens a dialog instead of a toast, and its positive action
                // posts PageSelectedEvent(3) on the default EventBus.
                if (it.errCode == 808) {
                    showMessage(it.errorMsg, "上限提示", positiveAction = {
                        EventBus.getDefault().post(PageSelectedEvent(3))
                    })
                } else {
                    ToastUtil.showShort(this, it.errorMsg)
                }
            })
        }
    }

    private fun initConfig() {
        // If either the config or app_bh_cfg is null, the whole block is skipped: no hint, labels,
        // empty view or stored action pieces.
        CacheUtil.getSysConfig()?.let {
            it.app_bh_cfg?.let { cfg ->
                //配置输入框文字内容
                findViewById<EditText>(R.id.et_search).hint = cfg.search_search
                //配置空数据样式
                val emptyView =
                    layoutInflater.inflate(R.layout.layout_empty_full, null, false)
                mTvEmpty = emptyView.findViewById(R.id.tvEmpty)
                mTvEmpty?.text = cfg.search_none
                // Without LinkMovementMethod the clickable span later appended to this view would
                // not receive taps.
                mTvEmpty?.movementMethod = LinkMovementMethod.getInstance()
                findViewById<TextView>(R.id.tv_Label1).text = cfg.search_left //标题1
                findViewById<TextView>(R.id.tv_Label2).text = cfg.search_left2 //标题2
                mAdapter.setEmptyView(emptyView)
                mAdapter.isUseEmpty = true

                val action = SpannableString(cfg.search_none_action) //按钮文字
                // This lambda starts WantFindActivity, and the object is applied as a span over
                // the whole action text below.
                val checkTextView = CheckTextView(this) {
                    startActivity(Intent(this@SearchFindBookActivity, WantFindActivity::class.java))
                }
                action.setSpan(checkTextView, 0, action.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置span
                action.setSpan(UnderlineSpan(), 0, action.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置下划线
                val leftContent = SpannableString(cfg.search_none_start) //空状态 开始内容
                val rightContent = SpannableString(cfg.search_none_end) //空状态 结束内容
                // Order matters: setSearchResultIsEmpty appends the pieces as start, action, end.
                // With "No match, ", "ask for it" and "." the view reads "No match, ask for it."
                // with only the middle part underlined and tappable.
                viewModel.setActionStr(mutableListOf(leftContent, action, rightContent))
            }
        }
    }

    //设置搜索结果为空的样式
    fun setSearchResultIsEmpty() {
        // Replaces the plain search_none text with the stored pieces. When none were stored, the
        // config text set in initConfig stays.
        if (!viewModel.getActionStr().isNullOrEmpty()) {
            mTvEmpty?.text = ""
            // Non-null is asserted here because the check above already ruled out null and empty.
            viewModel.getActionStr()!!.forEach {
                mTvEmpty?.append(it)
            }
        }
    }

    private fun initEvent() {
        // btnTv must be registered here or the child click listener never gets taps from it.
        mAdapter.addChildClickViewIds(R.id.btnTv)
        mAdapter.setNbOnItemChildClickListener { adapter, view, position ->
            val bean = (adapter.getItem(position) as FindBookData)

            when (view.id) {
                R.id.btnTv -> {
                    // The outcome arrives through bhSubResultNew, whose observer handles both
                    // refresh and errors.
                    viewModel.bhFindSub(bean.id)
                }
            }
        }

        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //点击键盘的搜索按钮
                val content = v?.text.toString()
                search(content)
                // Returning true consumes the search action. Other IME actions fall through to
                // default handling.
                true
            } else {
                false
            }
        }

        findViewById<ImageView>(R.id.ivSearch).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                search(findViewById<EditText>(R.id.et_search).text.toString())
            }
        })
    }

    fun search(content: String) {
        // Only an empty string is rejected, so a query made of spaces is still sent to bhFind.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShort(this, "请输入搜索内容")
            return
        }
        viewModel.bhFind(content)
    }


}
