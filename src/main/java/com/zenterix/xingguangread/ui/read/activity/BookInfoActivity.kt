/*
 * Shows a book's detail screen. It reads a book id from the launching Intent and asks BookInfoVM
 * for the book info and the feedback categories, then fills the cover, name, subtitle, tag chips
 * and digest when the result arrives. A LoadService wraps the content, and both its retry callback
 * and onResume call initData, so the screen refetches every time it comes to the front. The read
 * button goes to the reader directly or through an ad activity, depending on cached ad config. An
 * EventBus subscriber reports a successful reward back through MainActivityVM, and the feedback
 * dialog submits through BookInfoVM using the cached category list.
 */
package com.zenterix.xingguangread.ui.read.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.ad.native_.SiatModel
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityBookInfoBinding
import com.zenterix.xingguangread.event.UpAddVideoEvent
import com.zenterix.xingguangread.ext.loadServiceInit
import com.zenterix.xingguangread.ext.showError
import com.zenterix.xingguangread.ext.showLoading
import com.zenterix.xingguangread.ui.main.model.AdConf
import com.zenterix.xingguangread.ui.main.model.AdSwitch
import com.zenterix.xingguangread.ui.main.model.BookCoverAward
import com.zenterix.xingguangread.ui.main.model.BookFlow
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.adapter.FeedbackAdapter
import com.zenterix.xingguangread.ui.read.model.BookInfoResponse
import com.zenterix.xingguangread.ui.read.model.FeedbackDateResponse
import com.zenterix.xingguangread.ui.read.viewmodel.BookInfoVM
import com.zenterix.xingguangread.ui.read.viewmodel.FeedbackVM
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.EventUtil
import com.zenterix.xingguangread.util.ImageLoaderManager
import com.zenterix.xingguangread.weight.FJEditTextCount
import com.zenterix.xingguangread.weight.dialog.FeedBackDialog
import com.kingja.loadsir.core.LoadService

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.util.ToastUtil
import me.hgj.jetpackmvvm.widget.HeaderBackTopView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BookInfoActivity : BaseActivity<BookInfoVM, ActivityBookInfoBinding>() {
    companion object {
        const val BOOK_ID = "book_id"
    }

    /**
     * Bound into the layout in initView, and also used for the book info, the feedback list and
     * feedback submission.
     */
    val viewModel: BookInfoVM by viewModels()
    /**
     * Set again from the Intent on each initData call; it falls back to 0 when the extra is
     * missing, and that 0 is still sent to getBookInfo.
     */
    var mBookId = 0
    /**
     * Filled from the loaded book info and sent with feedback; it stays 0 if feedback is submitted
     * before a load succeeds.
     */
    var chapter_num = 0
    private var bookFlow: BookFlow? = null
    /**
     * Assigned only on a successful load; read() and unlock() need that to have happened, since
     * touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mBookInfo: BookInfoResponse
    /**
     * Sends reward reports through upAd and provides the ad switch result; both are observed in
     * createObserver.
     */
    val mainVm: MainActivityVM by viewModels()
    val viewmodels: FeedbackVM by viewModels()
    private var award: BookCoverAward? = null
    /**
     * Created in initView; initData uses it, and onResume always runs after onCreate, so it is set
     * by the first load.
     */
    lateinit var loadsir: LoadService<Any>
    var siatModel: SiatModel? = null
    /**
     * Read only in unlock, where it triggers opening the reader and is then reset to false.
     */
    private var adVerifty: Boolean = false
    var adSwitcher: AdSwitch? = null
    override fun layoutId(): Int {
        return R.layout.activity_book_info
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = viewModel
        mDatabind.click = ProxyClick()
        val headView = findViewById<HeaderBackTopView>(R.id.headView)
        headView.setTitle("详情")
        headView.setHeadViewBackgroundRes(R.color.colorPrimary)
        headView.setTitleTextColor(R.color.white)
        headView.setBackBtnTint(headView.resources.getColor(R.color.white))
        headView.setBackVisible(true) {

            finish()
        }
        // init() must come after statusBarColor and statusBarDarkFont, or those settings are not
        // applied.
        val bar = ImmersionBar.with(this)
        setFitsSystemWindows()
        bar.statusBarColor(R.color.colorPrimary)
        bar.statusBarDarkFont(false)
        bar.init()
        val llContent = findViewById<LinearLayout>(R.id.llContent)
        // The lambda is the LoadService retry callback, so tapping retry on the error page runs
        // the whole initData again.
        loadsir = loadServiceInit(llContent) {

            initData()
        }
        // Registered here and unregistered in onDestroy, so pageUpAddVideo receives events only
        // while this activity exists.
        EventUtil.register(this)
        initAD()
        initConfig()
    }

    private fun initConfig() {
        val read = findViewById<TextView>(R.id.btn_read)
        // Falls back to the default label when the cached config or its field is null.
        read.text = CacheUtil.getSysConfig()?.app_book_read_btn ?: "开始阅读"
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    fun pageUpAddVideo(event: UpAddVideoEvent) {
        // Ignores events meant for other screens and failed rewards; only a successful reward from
        // this screen reports upAd.
        if (event.fromType == PortraitActivity.BOOKINFO) {
            if (event.isSuccess) {
                mainVm.upAd(1, 0, 0, 0)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Runs on the first show and on every return, for example after PortraitActivity closes,
        // so the info and categories are refetched each time.
        initData()

    }

    override fun onDestroy() {
        super.onDestroy()
        siatModel?.destroy()
        EventUtil.unRegister(this)
    }

    override fun createObserver() {
        viewModel.bookInfoResult.observe(this) {
            // parseState routes the result: on success the content page is shown and the book
            // rendered, and on error the LoadService error page shows the message, or a default
            // when it is null.
            parseState(it, {
                loadsir.showSuccess()
                mBookInfo = it
                showBookInfo(it)
            }, {
                loadsir.showError(it.errorMsg ?: "加载失败")
                ToastUtil.showShort(this, it.errorMsg)
            }
            )
        }
        mainVm.upAdResult.observe(this) {
            parseState(it, {
                // A toast appears only when the server asks for one; toast_info.icon picks the
                // success-icon toast over the plain one.
                if (it.has_toast) {
                    if (it.toast_info.icon) {
                        ToastUtil.showTwo(this, it.toast_info.msg, R.mipmap.toast_success)
                    } else {
                        ToastUtil.showShort(this, it.toast_info.msg)
                    }
                }
            }, {
                ToastUtil.showShort(this, it.errorMsg)
            }
            )
        }
        viewModel.feedbackListResult.observe(this) {
            parseState(it, {
                // Cached for later dialogs; a dialog opened before this result arrives shows an
                // empty list.
                feedList = it as ArrayList<FeedbackDateResponse>
            }, {
                ToastUtil.showShort(this, it.errorMsg)
            })
        }
        viewModel.feedbackResult.observe(this) {
            parseState(it, {
                ToastUtil.showShort(this, "提交反馈成功")
                // Dismisses the dialog only if it still exists and is showing.
                builder?.let {
                    if (builder!!.isShowing) {
                        builder!!.dismiss()
                    }
                }

            }, {
                ToastUtil.showShort(this, it.errorMsg)
            })
        }
        mainVm.adSwitcherResult.observe(this) {
            parseState(it, {
                // Stored for later use; the empty-t2 check below does nothing.
                adSwitcher = it
                if (it.t2?.isEmpty() == true) {
                }
            })
        }
    }

    var builder: FeedBackDialog? = null
    var feedList: ArrayList<FeedbackDateResponse> = ArrayList()
    private fun initData() {
        // Shows the loading page until bookInfoResult replaces it with success or error.
        loadsir.showLoading()
        mBookId = intent.getIntExtra(BOOK_ID, 0)
        Log.e("mobookIdsssssssss", mBookId.toString())
        viewModel.getBookInfo(mBookId)
        // Feedback categories are fetched together with the book info on each load.
        viewModel.getfeedLits()


    }

    @SuppressLint("SetTextI18n")
    fun showBookInfo(bookInfo: BookInfoResponse) {
        ImageLoaderManager().loadRoundImage(
            this@BookInfoActivity, bookInfo.book_info.cover_pic, mDatabind.image, 2
        )
        findViewById<TextView>(R.id.tvBookName).text = bookInfo.book_info.book_name
        chapter_num=bookInfo.book_info.chapter_num
        findViewById<TextView>(R.id.tvAuthor).text = bookInfo.book_info.subtitle.toString()
        // Clearing first keeps the tags from piling up, since showBookInfo runs again on every
        // resume.
        findViewById<LinearLayout>(R.id.llBookTag).removeAllViews()
        // Each tag becomes a green chip with a 6dp right margin and 9dp by 5dp padding; three tags
        // give three chips laid out in one row.
        for (tag in bookInfo.book_info.tags) {
            val tv = TextView(this)
            tv.setBackgroundResource(R.drawable.bg_green_tag)
            tv.setTextColor(Color.parseColor("#11a261"))
            tv.textSize = 12f
            tv.text = tag
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(0, 0, dp2px(6), 0)
            tv.layoutParams = layoutParams
            tv.setPadding(
                dp2px(
                    9
                ), dp2px(5), dp2px(9), dp2px(5)
            )
            findViewById<LinearLayout>(R.id.llBookTag).addView(tv)
        }
        findViewById<TextView>(R.id.tvDigest).text = bookInfo.book_info.digest
    }

    @SuppressLint("SetTextI18n")
    private fun unlock() {
        findViewById<ConstraintLayout>(R.id.clUnlock).isEnabled = true
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        if (adVerifty) {
            val intent = Intent(
                this@BookInfoActivity, OnlineReadActivity::class.java
            )
            intent.putExtra("bookInfo", mBookInfo.book_info)
            startActivity(intent)
            finish()
            adVerifty = false
        }
    }

    private fun requesReward() {
    }

    private fun initAD() {
        // A new SiatModel is created on each initAD call; onDestroy releases it.
        siatModel = SiatModel()
        val date = getDate("shu_bitad")
        // The banner shows only when the cached "shu_bitad" entry has on == 1; in that case first
        // and position must be non-null, or the !! throws.
        if ((date?.on ?: 0)==1) {
            siatModel!!.showAd(
                this, date?.first!!, date?.position!!, findViewById<FrameLayout>(R.id.fl_ad), true, 0
            )
        }
    }
    @SuppressLint("SetTextI18n")
    inner class ProxyClick {
        fun feedBack() {
            // Each tap builds a new dialog and replaces builder, so feedbackResult dismisses only
            // the latest one.
            builder = FeedBackDialog(this@BookInfoActivity).builder()
            val recyclerivew = builder!!.findViewById<RecyclerView>(R.id.feedbackRv)
            val edContent = builder!!.findViewById<FJEditTextCount>(R.id.feedbackEt)
            recyclerivew.layoutManager = GridLayoutManager(this@BookInfoActivity, 2)
            val subjectBankAdapter = FeedbackAdapter()
            // Shows the categories cached from the last feedbackListResult.
            subjectBankAdapter.setList(feedList)
            subjectBankAdapter.setOnItemClickListener(object : FeedbackAdapter.OnItemClickListener {
                override fun createOrder(item: FeedbackDateResponse) {
                    // Choosing a category stores its name and id on the view model and highlights
                    // it; the whole list is redrawn to clear the old highlight.
                    viewModel.content = item.name
                    viewModel.setContentId(item.id)
                    subjectBankAdapter.setCurrChapter(item.id)
                    subjectBankAdapter.notifyDataSetChanged()

                }

            })
            recyclerivew.adapter = subjectBankAdapter
            builder?.feedBack = (object : FeedBackDialog.ChooseProductListener {
                override fun onSubmit(content: String) {
                    // The message is the chosen category, followed by "-" and the typed text when
                    // there is any. For example, category "A" with text "B" sends "A-B", and an
                    // empty box sends "A".
                    viewModel.FeedBack(
                        mBookId, chapter_num, "${viewModel.content}${if (TextUtils.isEmpty(edContent.text.toString())) "" else "-${edContent.text}"}", viewModel.getContentId()
                    )
                }
            })
            builder?.show()
        }

        fun read() {
            // With the ad config on, this screen finishes once it opens the reader. Books with
            // is_ad == 1 go first through PortraitActivity with fromType 100; the screen stays under
            // it to report the reward. With the config off, it stays on the back stack.
            if ((getDate("shu_goad")?.on ?: 0) == 1) {
                if (mBookInfo.book_info.is_ad == 1) {
                    val intent = Intent(this@BookInfoActivity, PortraitActivity::class.java)
                    intent.putExtra("book_info", mBookInfo)
                    intent.putExtra("book_id", mBookId)
                    intent.putExtra("fromType", PortraitActivity.BOOKINFO)
                    intent.putExtra("ad_type", 1)
                    intent.putExtra("chapter_id", 0)
                    intent.putExtra("chapter_num", mBookInfo.book_info.chapter_num)
                    startActivity(intent)
                } else {
                    val intent = Intent(this@BookInfoActivity, OnlineReadActivity::class.java)
                    intent.putExtra("bookInfo", mBookInfo)
                    startActivity(intent)
                    finish()
                }
            } else {
                val intent = Intent(this@BookInfoActivity, OnlineReadActivity::class.java)
                intent.putExtra("bookInfo", mBookInfo)
                startActivity(intent)
            }
        }
    }

    /**
     * 获取对应位置广告
     */
    private fun getDate(index: String): AdConf? {
        // Stays null when no entry matches, so callers see null both when the cache is missing and
        // when there is no match.
        var date: AdConf? = null
        // Returns the first AdConf whose index contains the given key, or null if none does or no
        // ad config is cached.
        for (adConf in CacheUtil.getSysAd()?.ad_conf ?: return null) {
            if (adConf.index.contains(index)) {
                date = adConf
                break
            }

        }
        return date
    }

}
