/*
 * Runs a "find a book" request form that is submitted through FindBookVM and closes about two
 * seconds after a successful submit. The tag list loaded at start fills the type picker, and the
 * picked tag's id goes into the submission. A quota fetched on every resume sets the submit
 * button's text and enabled state and the tips line. When the tips line is enabled, tapping it
 * opens PortraitActivity for an ad, and its success comes back as an UpAddVideoEvent that is
 * reported through MainActivityVM. A native ad is shown in wantBookFlayout and torn down in
 * onDestroy.
 */
package com.zenterix.xingguangread.ui.findbook.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.viewModels

import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.ad.native_.SiatModel
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.databinding.ActivityWantFindBinding
import com.zenterix.xingguangread.event.UpAddVideoEvent
import com.zenterix.xingguangread.ui.findbook.model.TagResult
import com.zenterix.xingguangread.ui.findbook.viewmodel.FindBookVM
import com.zenterix.xingguangread.ui.main.model.FindmyFlow
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.model.BookInfoResponse
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.EventUtil
import com.zenterix.xingguangread.util.OnMultiClickListener
import com.zenterix.xingguangread.weight.UpViewDialog

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ToastUtil
import me.hgj.jetpackmvvm.widget.HeaderBackTopView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WantFindActivity : BaseActivity<FindBookVM, ActivityWantFindBinding>(),
    OnOptionPickedListener {

    /**
     * Tag picked in the type dialog; while null, the submission sends an empty type id.
     */
    var type: TagResult? = null

    /**
     * Forwarded to PortraitActivity as the "book_info" extra when the tips line is tapped.
     */
    var book_info: BookInfoResponse? = null
    /**
     * Tag list from viewModel.tagList(); while null, the type picker does not open.
     */
    var data: List<TagResult>? = null
    /**
     * Used here only to report a finished ad (upAd) and to observe ad results and switches.
     */
    val mainVm by viewModels<MainActivityVM>()
    val viewModel by viewModels<FindBookVM>()
    private var findmy_flow: FindmyFlow? = null

    /**
     * Replaced with a fresh instance in initAD and destroyed in onDestroy.
     */
    var siatModel: SiatModel = SiatModel()

    private var startTime: Long = 0

    override fun layoutId(): Int {
        return R.layout.activity_want_find
    }

    override fun initView(savedInstanceState: Bundle?) {
        val headView = findViewById<HeaderBackTopView>(R.id.headView);
        headView.setTitle("我要找书")
        headView.setHeadViewBackgroundRes(R.color.colorPrimary)
        headView.setTitleTextColor(R.color.white)
        headView.setBackBtnTint(headView.resources.getColor(R.color.white))
        headView.setBackVisible(true) { finish() }
        // Paired with EventUtil.unRegister in onDestroy so pageUpAddVideo stops receiving events
        // once the screen is gone.
        EventUtil.register(this)
        ImmersionBar.with(this).apply {
            this@WantFindActivity.setFitsSystemWindows()
            statusBarColor(R.color.colorPrimary)
            statusBarDarkFont(false) //状态栏字体浅色
        }.init()
        // initConfig sets the button to the cached disabled text, which stays until the quota
        // result from onResume overwrites it.
        initConfig()
        initAD()
        initEvent()
        viewModel.tagList()
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so returning from the ad screen shows the updated button
        // state and tips.
        viewModel.getZwQuota()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The ad is destroyed and its container cleared before unregistering from the event bus.
        siatModel.destroy()
        val fl = findViewById<FrameLayout>(R.id.wantBookFlayout)
        fl.removeAllViews()
        EventUtil.unRegister(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pageUpAddVideo(event: UpAddVideoEvent) {
        // Reacts only to successful ads launched from this screen; the report uses ad type 3, the
        // same ad_type sent in the launch intent.
        if (event.fromType == PortraitActivity.WANTFINDACTIVITY && event.isSuccess) {
            mainVm.upAd(3, 0, 0, 0)
        }
    }

    fun countdownToJump() {
        var count = 2
        // count 2 gives a 2000 ms timer with 1000 ms ticks; onTick does nothing, so the only
        // effect is finish() after about two seconds, which leaves the success toast visible
        // first.
        val downTimer = object : CountDownTimer((count * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                finish()
            }
        }
        downTimer.start()
    }

    override fun createObserver() {
        // On success the toast is optional, but the delayed close runs either way; on error the
        // message is shown and the form stays open.
        viewModel.bhSaveResultNew.observe(this, {
            parseState(it, {
                if (it.has_toast) {
                    if (it.toast_info != null) {
                        if (it.toast_info.icon) {
                            ToastUtil.showTwo(
                                this, it.toast_info.msg, R.mipmap.toast_success
                            )
                        } else {
                            ToastUtil.showShort(this, it.toast_info.msg)
                        }
                    }
                }
                countdownToJump()

            }, {
                ToastUtil.showShort(this, it.errorMsg)
            })
        })

        mainVm.upAdResult.observe(this, {
            parseState(it, {
                if (it.has_toast) {
                    if (it.toast_info.icon) {
                        ToastUtil.showTwo(this, it.toast_info.msg, R.mipmap.toast_success)
                    } else {
                        ToastUtil.showShort(this, it.toast_info.msg)
                    }
                }
            }, {
                ToastUtil.showShort(this, it.errorMsg)
            })
        })

        mainVm.adSwitcherResult.observe(this, {
            parseState(it, {
                // The t2 switch value is checked, but both branches are empty, so this observer
                // changes nothing on screen.
                if (!it.t2.isNullOrEmpty()) {

                } else {
                }
            })
        })

        viewModel.zwQuoteResult.observe(this, {
            parseState(it, {
                // Server values drive the button: btn_click 1 enables it and any other value
                // disables it.
                mDatabind.btnWantFind.text = it.btn_txt
                mDatabind.tvAddCount.text = it.ad_tips
                if (it.btn_click == 1){
                    mDatabind.btnWantFind.isEnabled = true
                }else {  mDatabind.btnWantFind.isEnabled = false}

                // tips_click 1 enables the tips line; any other value disables it.
                if (it.tips_click == 1){
                    mDatabind.tvAddCount.isEnabled=true
                    // This replaces the listener set on tvAddCount in initEvent, because a view
                    // holds one click listener.
                    mDatabind.tvAddCount.setOnClickListener {
                        var date = CacheUtil.getDate("shelf_goad")
                        // The cached "shelf_goad" switch must be exactly 1; a missing entry counts
                        // as 0, and then tapping does nothing.
                        if ((date?.`on` ?: 0) == 1){
                            // Launches the ad screen with fromType WANTFINDACTIVITY, so the
                            // resulting UpAddVideoEvent passes the check in pageUpAddVideo.
                            val intent = Intent(this, PortraitActivity::class.java)
                            intent.putExtra("book_info",  book_info)
                            intent.putExtra("book_id", 0)
                            intent.putExtra("fromType", PortraitActivity.WANTFINDACTIVITY)
                            intent.putExtra("ad_type", 3)
                            intent.putExtra("chapter_id", 0)
                            intent.putExtra("chapter_num", 0)
                            startActivity(intent)
                        }
                    }
                }else {  mDatabind.tvAddCount.isEnabled = false}
            }, {
                ToastUtil.showShort(this, it.errorMsg)
            })
        })

        viewModel.tagList.observe(this, {
            parseState(it, {
                // Only stored here; the picker reads this list when it is opened.
                data = it
            }, {
                ToastUtil.showShort(this, it.errorMsg)
            })
        })

        viewModel.advertSaveResult.observe(this, {
            parseState(it, {
                ToastUtil.showShort(this, it.tips)
            }, {
                ToastUtil.showShort(this, it.errorMsg)
            })
        })
    }

    /**
     * 初始化广告
     */
    private fun initAD() {
        // The ad is shown only if the "zhao_submit_sitad" entry exists with on equal to 1; first
        // and position must then be non-null, or the !! throws.
        siatModel = SiatModel()
        siatModel.getDate("zhao_submit_sitad")?.let {
            if (it.`on` == 1) {
                val first = it.first
                val position = it.position //当前广告位
                siatModel.showAd(
                    this,
                    first!!,
                    position!!,
                    findViewById<FrameLayout>(R.id.wantBookFlayout),
                    true,
                    0
                )
            }
        }
    }

    private fun initEvent() {
        findViewById<Button>(R.id.btnWantFind).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                // If the button is enabled, the form is submitted; otherwise UpViewDialog is
                // shown.
                if (findViewById<Button>(R.id.btnWantFind).isEnabled) {
                    // The book name is the only required field; the other text fields are sent as
                    // they are, possibly empty.
                    if (TextUtils.isEmpty(findViewById<EditText>(R.id.edBookName).text)) {
                        ToastUtil.showShort(this@WantFindActivity, "请输入书名")
                        return
                    }
                    viewModel.getBhSaveNew(
                        findViewById<EditText>(R.id.edBookName).text.toString(),
                        findViewById<EditText>(R.id.edRoleinfo).text.toString(),
                        findViewById<EditText>(R.id.edRoleinfo2).text.toString(),
                        findViewById<EditText>(R.id.edclue).text.toString(),
                        type?.id ?: "",
                        if (findViewById<CheckBox>(R.id.checkbox).isChecked) 1 else 0
                    )
                } else {
                    UpViewDialog(this@WantFindActivity).builder().show()
                }
            }
        })
        mDatabind.tvAddCount.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
              requesReward()
            }

        })
        mDatabind.clType.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) {
                showTypeDialog()
            }

        })


    }

    fun showTypeDialog() {
        // Picker rows come from data in list order, starting at row 0, so the picked position
        // indexes the same list in onOptionPicked.
        if (data != null) {
            val picker = OptionPicker(this)
            picker.setBodyWidth(140)
            //设置标题
            picker.setTitle("请选择类型")
            picker.setData(data)
            picker.setOnOptionPickedListener(this)
            //默认选中项
            picker.setDefaultPosition(0)
            picker.okView.text = "确定"
            picker.okView.setTextColor(getColor(R.color.colorPrimary))
            picker.cancelView.text = "取消"
            picker.show()
        }

    }

    //选中类型后更新显示
    override fun onOptionPicked(position: Int, item: Any?) {
        if (data != null) {
            // Uses the position rather than item, relying on the picker having been given this
            // same list.
            type = data!!.get(position)
            mDatabind.tvTag.text = type?.tag_name
        }
    }

    private fun initConfig() {
        CacheUtil.getSysConfig()
        val zwConfig = CacheUtil.getZwConfig()
        if (zwConfig != null) {
            // Only runs when a cached config with a zhaoshuForm exists; otherwise the texts keep
            // their layout defaults.
            zwConfig.zhaoshuForm?.let {
                mDatabind.btnWantFind.text = it.btnDisabled
                mDatabind.tvRule.text = it.tips1
                val spannableBuilderTV1 = SpannableStringBuilder(it.title1)
                // Colors the text inside the first 【】 pair and, below, inside the last pair,
                // leaving the brackets uncolored. For "先看【A】再看【B】", the first span is 3..4 ("A")
                // and the last is 8..9 ("B"). title1 needs a 】 after each chosen 【 for setSpan to
                // accept the range. With a single pair, both spans cover the same text.
                val indexOfTV1 = it.title1.indexOf("【") + 1
                val indexOfTV1End = it.title1.indexOf("】")
                val colorSpanTV1 =
                    ForegroundColorSpan(resources.getColor(R.color.ff0000))
                spannableBuilderTV1.setSpan(
                    colorSpanTV1,
                    indexOfTV1,
                    indexOfTV1End,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                val lastIndexOfTV1 = it.title1.lastIndexOf("【") + 1
                val lastIndexOfTV1End = it.title1.lastIndexOf("】")
                val colorSpanTV1last =
                    ForegroundColorSpan(resources.getColor(R.color.ff0000))
                spannableBuilderTV1.setSpan(
                    colorSpanTV1last,
                    lastIndexOfTV1,
                    lastIndexOfTV1End,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                mDatabind.tvTitle1.text = spannableBuilderTV1
            }
        }
    }

    /**
     * Colors the first two characters of str red and puts the result in textView, so str must be
     * at least two characters long.
     */
    fun getTextColor(str: String, textView: TextView) {
        val spannableBuilderTV1 = SpannableStringBuilder(str)
        val colorSpanTV1 =
            ForegroundColorSpan(resources.getColor(R.color.ff0000))
        spannableBuilderTV1.setSpan(
            colorSpanTV1,
            0,
            2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = spannableBuilderTV1

    }


    private fun requesReward() {

    }

}
