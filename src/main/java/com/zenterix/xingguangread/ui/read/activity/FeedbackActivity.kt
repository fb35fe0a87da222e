/*
 * Runs the feedback screen, which sends one feedback entry for a book and chapter. initView binds
 * the view model and click handler, styles the header and status bar, then calls initData to read
 * both ids from the intent and initEvent to wire the preset choices. Picking a radio button stores
 * its label in viewmodel.content. ProxyClick.feedBack sends that label plus any typed detail to
 * FeedbackVM. createObserver watches feedbackResult and either toasts success and closes, or
 * toasts the error message.
 */
package com.zenterix.xingguangread.ui.read.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.viewModels
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityFeedbackBinding
import com.zenterix.xingguangread.ui.read.viewmodel.FeedbackVM
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil
import me.hgj.jetpackmvvm.widget.HeaderBackTopView

/**
 * @Description 建议与反馈页面
 */
class FeedbackActivity : BaseActivity<FeedbackVM, ActivityFeedbackBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_feedback
    }
    private var mBookId = 0
    private var chapterId = 0
    /**
     * The data binding (vm) and ProxyClick both read and write this same instance, so the chosen
     * label reaches the submit step.
     */
    val viewmodel: FeedbackVM by viewModels<FeedbackVM>()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = viewmodel
        mDatabind.click = ProxyClick()
        val headView = findViewById<HeaderBackTopView>(R.id.headView)
        headView.setTitle("反馈与投诉")
        headView.setHeadViewBackgroundRes(R.color.colorPrimary)
        headView.setTitleTextColor(R.color.white)
        headView.setBackBtnTint(headView.resources.getColor(R.color.white))
        headView.setBackVisible(true) { finish() }
        ImmersionBar.with(this).apply {
            ImmersionBar.setFitsSystemWindows(this@FeedbackActivity)
            statusBarColor(R.color.colorPrimary)
            statusBarDarkFont(false)
            init()
        }
        initData()
        initEvent()
    }

    private fun initData() {
        // Both ids fall back to 0 when the caller leaves the extra out.
        mBookId = this.intent.getIntExtra(BOOK_ID, 0)
        chapterId = this.intent.getIntExtra(CHAPTER_ID, 0)

    }


    private fun initEvent() {
        val radioGroup = findViewById<RadioGroup>(R.id.radioGroup)
        // This is the only place in this class that sets viewmodel.content; feedBack refuses to
        // submit until it is non-empty.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val rb = findViewById<RadioButton>(checkedId)
            viewmodel.content = rb.text.toString()
        }


    }

    override fun createObserver() {
        viewmodel.feedbackResult.observe(this) { resultState ->
            parseState(resultState, {
                ToastUtil.showTwo(this, "反馈成功", R.mipmap.toast_success)
                finish()
            }, {
                ToastUtil.showShort(this, it.errorMsg)
            })
        }
    }

    /**
     * 实现类，添加按钮请求响应方法
     */
    inner class ProxyClick {
        /** 反馈 */
        fun feedBack() {
            // No request is sent while no preset reason is chosen; the user only sees a prompt.
            if (TextUtils.isEmpty(viewmodel.content)) {
                ToastUtil.showShort(this@FeedbackActivity, "请选择反馈项")
            } else {
                // The typed text is joined after a "-" only when it is non-empty, e.g. label "错别字"
                // with text "第三行" gives "错别字-第三行", and with no text just "错别字".
                viewmodel.FeedBack(mBookId, chapterId,
                    viewmodel.content + if (TextUtils.isEmpty(findViewById<EditText>(R.id.etInfo).text.toString())) "" else "-" + findViewById<EditText>(R.id.etInfo).text,
                    0)
            }

        }
    }
    companion object {
        /**
         * Callers must put the ids under exactly these keys, or initData reads 0.
         */
        const val BOOK_ID = "book_id"
        const val CHAPTER_ID = "chapterId"
    }
}
