/*
 * Lets the user take a book by entering a code. The button sends any non-empty text to
 * BookShelfVM.extractBook. The observed extractBookResult then either shows a success toast and
 * closes the screen, or shows the error message. The views are looked up and wired in
 * createObserver, and the loading hooks have empty bodies so this screen shows no loading
 * indicator.
 */
package com.zenterix.xingguangread.ui.findbook.activity

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.viewmodel.BookShelfVM
import me.hgj.jetpackmvvm.base.activity.BaseVmActivity
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil
import me.hgj.jetpackmvvm.widget.HeaderBackTopView

@Suppress("DEPRECATION")
class ExtractBookActivity : BaseVmActivity<BookShelfVM>() {
    val viewModel: BookShelfVM by viewModels()
    var edittextt: EditText? = null

    var btn_extractt: Button? = null

    override fun layoutId() = R.layout.extract_book_activity

    override fun initView(savedInstanceState: Bundle?) {
        val headView = findViewById<HeaderBackTopView>(R.id.headView)
        headView.setTitle("书号提书")
        headView.setHeadViewBackgroundRes(R.color.colorPrimary)
        headView.setTitleTextColor(R.color.white)
        headView.setBackBtnTint(headView.resources.getColor(R.color.white))//设置返回按钮颜色
        headView.setBackVisible(true) { finish() }
        with(ImmersionBar.with(this)) {
            setFitsSystemWindows()
            statusBarColor(R.color.colorPrimary)
            statusBarDarkFont(false)
            init()
        }
    }

    // 此页面不显示加载框
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
        edittextt = findViewById(R.id.edittext)
        btn_extractt = findViewById(R.id.btn_extract)
        btn_extractt?.setOnClickListener {
            // TextUtils.isEmpty is true for null or zero-length text, so an empty field shows the
            // prompt, but whitespace-only input such as " " still goes to the view model.
            if (TextUtils.isEmpty(edittextt?.text)) {
                ToastUtil.showShort(this, "请输入提书码")
            } else viewModel.extractBook(edittextt?.text.toString())
        }
        viewModel.extractBookResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                ToastUtil.showTwo(this, "提书成功", R.mipmap.toast_success)
                // The screen closes only on success, so after an error it stays open for the code
                // to be corrected and sent again.
                finish()
            }, {
                ToastUtil.showShort(this, it.errorMsg)
            }
            )
        })

    }


}
