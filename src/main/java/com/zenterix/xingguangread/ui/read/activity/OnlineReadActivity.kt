/*
 * Shows one chapter of a book fetched from the server and lets the reader move between chapters,
 * open the catalogue or feedback screens, change font size, page background and night mode, and
 * unlock a locked chapter by watching a video. initData reads the book from the intent and asks
 * OnLineReadVM for a chapter. The chapterInfoResultOld observer stores the response in
 * viewModel.chapterInfo and renders it through showChapterInfo, which also sets viewModel.isLock.
 * While a chapter is locked, the scroll view swallows touches and clUnlock opens PortraitActivity;
 * an UpAddVideoEvent then reports the unlock to MainActivityVM, whose result observer fetches the
 * chapter again. Banner ads load one container at a time, each SiatDateEvent starting the next,
 * and reading settings are kept in the ReadSettingManager instance.
 */
package com.zenterix.xingguangread.ui.read.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.gyf.immersionbar.ImmersionBar
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.ad.native_.SiatModel
import com.zenterix.xingguangread.base.BaseActivity
import com.zenterix.xingguangread.base.ad.AdProviderType
import com.zenterix.xingguangread.databinding.ActivityOnlineReadBinding
import com.zenterix.xingguangread.event.PostPage
import com.zenterix.xingguangread.event.SiatDateEvent
import com.zenterix.xingguangread.event.UpAddVideoEvent
import com.zenterix.xingguangread.ext.loadServiceInit
import com.zenterix.xingguangread.ext.showError
import com.zenterix.xingguangread.ext.showLoading
import com.zenterix.xingguangread.ui.main.model.AdSwitch
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.model.BookInfoResponse
import com.zenterix.xingguangread.ui.read.model.ChapterInfo
import com.zenterix.xingguangread.ui.read.model.ChapterResponse
import com.zenterix.xingguangread.ui.read.model.LockInfo
import com.zenterix.xingguangread.ui.read.viewmodel.OnLineReadVM
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.EventUtil
import com.zenterix.xingguangread.util.HtmlFromUtils
import com.zenterix.xingguangread.util.OnMultiClickListener
import com.zenterix.xingguangread.weight.read.ReadSettingManager
import com.zenterix.xingguangread.weight.read.model.PageStyle
import com.kingja.loadsir.core.LoadService
import com.qq.e.ads.nativ.NativeExpressADView

import kotlin.math.abs

import kotlinx.android.synthetic.main.activity_online_read_old.*

import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.ScreenUtil
import me.hgj.jetpackmvvm.util.SystemBarUtil
import me.hgj.jetpackmvvm.util.ToastUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述：线上阅读
 */
class OnlineReadActivity : BaseActivity<OnLineReadVM, ActivityOnlineReadBinding>(),
    CompoundButton.OnCheckedChangeListener {

    /**变量*/
    val viewModel: OnLineReadVM by viewModels()
    /**
     * Shared view model for ad reporting (upAd) and the ad switch (getAdSwitcher); its results are
     * handled in createObserver.
     */
    val mainVm: MainActivityVM by viewModels()
    /**
     * Book passed in the intent under BOOK_INFO; it is forwarded to the catalogue, video and
     * read-over screens and gives the header its title.
     */
    private var mBookInfo: BookInfoResponse? = null
    private var mSettingManager: ReadSettingManager
    /**
     * Stays 0 when the intent has no book info, and chapters are still requested with id 0.
     */
    var mBookId = 0
    /**
     * Wraps cl_layout to switch between loading, error and content states; assigned in initView
     * before the first request is made.
     */
    lateinit var loadsir: LoadService<Any>
    private var mCenterRect: RectF? = null
    /**
     * Current chapter number, overwritten from every rendered response so that prev/next and the
     * catalogue use the server's value.
     */
    var mChapterNum = 0
    /**
     * Touch-down position in whole pixels, compared against the move events to tell a tap from a
     * scroll.
     */
    private var mStartX = 0
    private var mStartY = 0
    /**
     * Becomes true once a gesture passes the touch slop and stays true until the next ACTION_DOWN.
     */
    private var isMove = false
    private val unlockAdList: MutableList<Any> = ArrayList()
    private var bannerAdIdList: List<String>? = null
    private var bannerAdLayout: List<ViewGroup>? = null
    private var gdtNativeExpressADView1: NativeExpressADView? = null
    private var gdtNativeExpressADView2: NativeExpressADView? = null
    private var gdtNativeExpressADView3: NativeExpressADView? = null
    private var csjView1: View? = null
    private var csjView2: View? = null
    private var csjView3: View? = null
    /**
     * Loads the banner ads into adContainer1..3 and is destroyed in onDestroy.
     */
    var siatModel: SiatModel? = null
    /**
     * Tags passed to setSiat and compared against SiatDateEvent.tab in getSiatModel to decide
     * which container loads next.
     */
    var TAB1 = 222
    var TAB2 = 333
    var TAB3 = 444
    /**
     * Last ad switch returned by mainVm.adSwitcherResult; stays null until the first success.
     */
    var adSwitch: AdSwitch? = null
    /**
     * Holds the id read by the most recent setSiat call.
     */
    var first: String = ""

    /**
     * Menu slide animations, loaded in initView and used by toggleMenu; toggleMenu must not run
     * before initView.
     */
    private lateinit var mTopInAnim: Animation
    private lateinit var mTopOutAnim: Animation
    private lateinit var mBottomInAnim: Animation
    private lateinit var mBottomOutAnim: Animation

    /**
     * Runs at construction, before onCreate, so initReadView and the handlers can use the settings
     * manager straight away.
     */
    init {
        mSettingManager = ReadSettingManager.getInstance()
    }

    override fun layoutId(): Int = R.layout.activity_online_read_old

    override fun initView(savedInstanceState: Bundle?) {
        // Registers the EventBus subscribers (pageUpAddVideo, getSiatModel, pageSelected);
        // onDestroy unregisters them.
        EventUtil.register(this)
        //初始化动画
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in)
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out)
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in)
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out)
        // Only the slide-out animations are shortened to 200 ms; the slide-in animations keep the
        // duration from their resources.
        mTopOutAnim.duration = 200
        mBottomOutAnim.duration = 200
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ImmersionBar.with(this).apply {
            statusBarColor(R.color.colorPrimary)
            navigationBarColor(R.color.colorPrimary)
            statusBarDarkFont(true)
            transparentStatusBar()
        }.init()
        // Window attributes are copied, changed and then written back; the cutout mode only takes
        // effect through the assignment on the last line.
        val lp = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 让内容区域延伸到刘海区域
            lp.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        window.attributes = lp
        bannerAdIdList = mutableListOf("ad_Read1", "ad_Read2", "ad_Read3", "ad_Read4")
        // These are the three containers that setSiat fills in turn: 1 from initAD, then 2 and 3
        // from getSiatModel.
        bannerAdLayout = arrayOf<ViewGroup>(adContainer1, adContainer2, adContainer3).toMutableList()

        tv_toFeedback.paint.apply {
            flags = Paint.UNDERLINE_TEXT_FLAG
            isAntiAlias = true
        }
        // The retry callback reloads the chapter using whatever mBookId and mChapterNum hold when
        // the reader taps retry.
        loadsir = cl_layout.loadServiceInit {
            showLoading(loadsir)
            viewModel.getChapterInfoOld(mBookId, mChapterNum)
        }
        // Order matters: the stored style is applied before initData sends the first request, and
        // initReadView runs before initEvent attaches the radio listeners.
        initAD()

        initReadView()
        initData()
        initEvent()
    }


    /**
     * Starts the banner chain with the first cached ad entry in adContainer1, tagged TAB1.
     */
    private fun initAD() {
        siatModel = SiatModel()
        setSiat(siatModel!!, "shu_ad1_bitad", adContainer1, TAB1)
    }

    /**
     * setIntent is needed because initData reads the activity's intent; without it a reused
     * activity would reload the old book.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        initData()
    }

    override fun createObserver() {
        // The response is stored in viewModel.chapterInfo before it is rendered, because the
        // prev/next, unlock and feedback handlers read it from there.
        viewModel.chapterInfoResultOld.observe(this) { resultState ->
            parseState(resultState, {
                loadsir.showSuccess()
                viewModel.chapterInfo = it
                showChapterInfo(it)
            }, { error ->
                showError(loadsir)
                ToastUtil.showShort(this, error.errorMsg)
            })
        }
        // Result of reporting a watched video. On success it shows the optional toast (with an
        // icon when toast_info.icon is set), requests the same chapter again, shows the content
        // and hides the unlock panel.
        mainVm.upAdResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                if (it.has_toast) {
                    val toastBean = it.toast_info
                    if (toastBean.icon) {
                        ToastUtil.showTwo(this, toastBean.msg, R.mipmap.toast_success)
                    } else {
                        ToastUtil.showShort(this, toastBean.msg)
                    }
                }
                viewModel.getChapterInfoOld(mBookId, mChapterNum)
                contentLayout.visibility = View.VISIBLE
                clUnlock.visibility = View.GONE
            }, { error ->
                ToastUtil.showShort(this, error.errorMsg)
            })
        })
        // Keeps the latest ad switch; the request is sent with 4 on every prev/next tap. On error
        // adSwitch keeps its previous value.
        mainVm.adSwitcherResult.observe(this) { resultState ->
            parseState(resultState, {
                adSwitch = it
            })
            val t2: List<String>? = adSwitch?.t2
            if (!t2.isNullOrEmpty()) {
                val size = t2.size
                if (size > 3) {
                    val handle = t2.get(3) ?: ""
                    val adTypes = if (handle == "chuanshanjia") {
                        linkedMapOf(AdProviderType.CSJ.type to 2, AdProviderType.GDT.type to 1)
                    } else {
                        linkedMapOf(AdProviderType.GDT.type to 2, AdProviderType.CSJ.type to 1)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the unlock video, whether it unlocked, failed or was closed early.
        if (viewModel.isLock) clUnlock.isEnabled = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe-call because siatModel is only created in initAD.
        siatModel?.destroy()
        EventUtil.unRegister(this)
    }

    /**
     * super finishes this screen, and then the book detail screen is opened for the same mBookId,
     * as the header back button does.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, BookInfoActivity::class.java)
        intent.putExtra("book_id", mBookId)
        startActivity(intent)
        finish()
    }

    /**
     * Only the newly checked button is handled; the false callbacks from the unchecked button or
     * from clearCheck are ignored. Each radio maps to BG_0..BG_4 and sets both pageStyle and
     * pageDayStyle, so pageDayStyle remembers the day background across night mode. Any pick
     * leaves night mode, and setBar false gives the status bar statusBgColor, which matches the
     * open menu.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            when (buttonView.id) {
                R.id.rb_bg1 -> {
                    //设置背景
                    mSettingManager.pageStyle = PageStyle.BG_0
                    mSettingManager.pageDayStyle = PageStyle.BG_0
                }
                R.id.rb_bg2 -> {
                    mSettingManager.pageStyle = PageStyle.BG_1
                    mSettingManager.pageDayStyle = PageStyle.BG_1
                }
                R.id.rb_bg3 -> {
                    mSettingManager.pageStyle = PageStyle.BG_2
                    mSettingManager.pageDayStyle = PageStyle.BG_2
                }
                R.id.rb_bg4 -> {
                    mSettingManager.pageStyle = PageStyle.BG_3
                    mSettingManager.pageDayStyle = PageStyle.BG_3
                }
                R.id.rb_bg5 -> {
                    mSettingManager.pageStyle = PageStyle.BG_4
                    mSettingManager.pageDayStyle = PageStyle.BG_4
                }
                else -> {}
            }


            mSettingManager.isNightMode = false
            // 切换页面样式
            toggleNightMode(mSettingManager.isNightMode, mSettingManager.pageStyle)
            // 设置页面样式
            setPageStyle(mSettingManager.pageStyle, false)

        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pageUpAddVideo(event: UpAddVideoEvent) {
        if (event.fromType == PortraitActivity.ONLINE) {
            //看视频
            if (event.isSuccess) {
                val chapterInfo: ChapterInfo? = viewModel.chapterInfo?.curr_info?.chapter_info
                mainVm.upAd(2, chapterInfo?.book_id!!, chapterInfo?.id!!, chapterInfo?.chapter_num!!)
                unlock()

            }
        }
    }

    /**从设置文件中读取数据*/
    private fun initReadView() {
        // 设置页面样式
        setPageStyle(mSettingManager.pageStyle, true)
        // 设置文字大小
        setFontSize(mSettingManager.textSize)
        // 设置日间/夜间模式
        toggleNightMode(mSettingManager.isNightMode, mSettingManager.pageStyle)
        // In night mode no radio is checked, which matches the cleared group that the night button
        // leaves. This runs before initEvent attaches the radio listeners, so the check here only
        // restores the selection and does not call onCheckedChanged.
        if (!mSettingManager.isNightMode) {
            rg_bg_selector.check(
                mSettingManager.dayStyleRadioButtonIDList.get(mSettingManager.pageDayStyle.ordinal)
            )
        }
    }

    /**显示章节响应*/
    @SuppressLint("SetTextI18n")
    internal fun showChapterInfo(chapterResponse: ChapterResponse) {
        // Reads chapter_info from the response passed in; mBookInfo only supplies the book name,
        // which is null if the intent had no book.
        val chapterBean = chapterResponse.curr_info.chapter_info

        headView.setTitle(mBookInfo?.book_info?.book_name)
        // An empty or null chapter name hides the title block but leaves the old text in
        // tvTitleSmallTv and tvTitle.
        if (TextUtils.isEmpty(chapterBean.chapter_name)) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitleSmallTv.text = chapterBean.chapter_name
            tvTitle.text = chapterBean.chapter_name
        }

        mChapterNum = chapterBean.chapter_num
        val textViews =
            mutableListOf<TextView>(tv_content1, tv_content2, tv_content3)
        // All three views are cleared first so that a chapter with fewer segments doesn't keep
        // text from the previous one.
        textViews.forEach { it.text = "" }
        // Each content segment has its newlines turned into <br> plus two full-width spaces, and
        // it also gets a leading indent, so every paragraph starts indented. Only segments 0..2
        // are rendered: with 5 segments, segments 3 and 4 are not shown. An empty list leaves all
        // three views blank.
        for (i in 0..chapterBean.content_str.size - 1) {
            val str = chapterResponse.curr_info.chapter_info.content_str[i].replace("\n", "<br>　　")
            if (i <= 2) {
                HtmlFromUtils.setTextFromHtml(
                    this,
                    textViews[i],
                    "　　$str"
                )
            }
        }
        // Each new chapter starts at the top, whichever way the reader arrived.
        readScroll.scrollTo(0, 0)
        val lockInfo: LockInfo = chapterResponse.curr_info.lock_info
        viewModel.isLock = lockInfo.lock
        // Locked: the button is enabled again, so it can be tapped even if it was disabled by an
        // earlier tap, and it shows the server's button text or the fallback.
        if (viewModel.isLock) {
            clUnlock.isEnabled = true
            tvUnlock.text = lockInfo.btn ?: "看15s小视频，解锁后续15章"
            clUnlock.visibility = View.VISIBLE

        } else {
            contentLayout.visibility = View.VISIBLE
            clUnlock.visibility = View.GONE
        }
    }

    /**
     * Reads the cached ad entry for key index. first and the id/position passed to showAd use !!,
     * so the entry and those fields must exist. The ad is shown only when on == 1, and tab travels
     * with the request so that the returned SiatDateEvent can name the container that finished.
     */
    private fun setSiat(
        siatModel: SiatModel,
        index: String,
        contain: FrameLayout,
        tab: Int
    ) {
        val contentDate = CacheUtil.getDate(index)
        //这里将获取到的id再传给showAd
        first = contentDate?.first!!
        if ((contentDate?.on ?: 0) == 1) {
            siatModel.showAd(this, contentDate?.first!!, contentDate?.position!!, contain, true, tab)
        }
    }

    /**
     * fromType 1 and 2 behave the same: TAB1 loads container 2 as TAB2, TAB2 loads container 3 as
     * TAB3, and TAB3 or any other tab ends the chain. Any other fromType is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSiatModel(event: SiatDateEvent) {
        if (event.fromType == 1) {
            if (event.tab == TAB1) {
                setSiat(siatModel!!, "shu_ad2_bitad", adContainer2, TAB2)
            } else if (event.tab == TAB2) {
                setSiat(siatModel!!, "shu_ad3_bitad", adContainer3, TAB3)
            }
        } else if (event.fromType == 2) {
            if (event.tab == TAB1) {
                setSiat(siatModel!!, "shu_ad2_bitad", adContainer2, TAB2)
            } else if (event.tab == TAB2) {
                setSiat(siatModel!!, "shu_ad3_bitad", adContainer3, TAB3)

            }
        }
    }


    /**
     * 描述：初始化数据
     */
    fun initData() {
        // Missing extras give book 0 and chapter 0, and the request is still sent with those
        // values.
        mBookInfo = intent.getParcelableExtra(BOOK_INFO)
        mBookId = mBookInfo?.book_info?.id ?: 0
        mChapterNum = mBookInfo?.book_info?.chapter_num ?: 0
        viewModel.getChapterInfoOld(mBookId, mChapterNum)
    }

    /**
     * 描述：初始化事件
     * 1、监听点击事件
     * 2、左右点击事件
     */
    fun initEvent() {
        // Header back button: opens the book detail screen for mBookId and closes this one.
        headView.setBackVisible(true) {
            //回到书籍详情
            val intent = Intent(this, BookInfoActivity::class.java)
            intent.putExtra("book_id", mBookId)
            startActivity(intent)
            finish()
        }
        // While locked, every event is consumed, so the scroll view neither scrolls nor opens the
        // menu. DOWN and MOVE return false so that the scroll view still scrolls. Only an UP
        // without movement in the middle third opens or closes the menu and is consumed.
        readScroll.setOnTouchListener(
            object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent): Boolean {
                    if (viewModel.isLock) {
                        return true
                    }
                    val x = event.x
                    val y = event.y

                    val x_int = x.toInt()
                    val y_int = y.toInt()
                    when (event.action) {
                        MotionEvent.ACTION_DOWN -> {
                            mStartX = x_int
                            mStartY = y_int
                            isMove = false
                            return false
                        }
                        MotionEvent.ACTION_MOVE -> {
                            // 超过系统滑动阈值即视为滑动
                            val slop = ViewConfiguration.get(this@OnlineReadActivity).scaledTouchSlop

                            if (!isMove) {
                                // A move counts once either axis passes the system touch slop.
                                // With a slop of 24 px, a drag of 30 px sideways or downward marks
                                // the gesture as a move, so the UP does not toggle the menu.
                                isMove = abs(mStartX - event.x) > slop || abs(mStartY - event.y) > slop
                            }
                            return false
                        }
                        MotionEvent.ACTION_UP -> {
                            if (!isMove) {
                                if (isScreenCenter(x_int.toFloat(), y_int.toFloat())) {
                                    toggleMenu(true)
                                    return true
                                }
                            }
                        }
                    }
                    return false
                }
            }
        )
        // On chapter 1 or lower it refuses with a toast. Otherwise it prefers the server's prev_no
        // and falls back to mChapterNum - 1, so from chapter 5 with no prev_info it requests 4.
        tv_previous.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                val chapterBean = viewModel.chapterInfo
                if (mChapterNum <= 1) {
                    ToastUtil.showShort(this@OnlineReadActivity, "当前已经是第一章")
                    return
                }
                val chapterNum = chapterBean?.prev_info?.prev_no
                    ?: mChapterNum - 1
                viewModel.getChapterInfoOld(mBookId, chapterNum)
                mainVm.getAdSwitcher(4)
            }
        })
        tv_list.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                jumpList()
            }
        })
        // latest uses !!, so a chapter must have loaded. If this is not the last chapter, it goes
        // to next_no or falls back to mChapterNum + 1; on the last chapter it opens
        // ReadOverActivity with the book instead.
        tv_next.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                val chapterBean = viewModel.chapterInfo
                if (!chapterBean?.curr_info?.chapter_info?.latest!!) {
                    val chapterNum = chapterBean?.next_info?.next_no ?: mChapterNum + 1
                    viewModel.getChapterInfoOld(mBookId, chapterNum)
                    mainVm.getAdSwitcher(4)
                } else {
                    val intent = Intent(this@OnlineReadActivity, ReadOverActivity::class.java)
                    intent.putExtra("bookInfo", mBookInfo)
                    startActivity(intent)
                }
            }
        })
        //看视频解锁
        clUnlock.setOnClickListener(object : OnMultiClickListener() {
            // ad_type 2 and fromType ONLINE must match what pageUpAddVideo filters on and the type
            // it reports with upAd.
            override fun onMultiClick(v: View?) {
                val chapterInfo = viewModel.chapterInfo?.curr_info?.chapter_info
                Log.e("jiliship", "jiliship")
                val contentDate = CacheUtil.getDate("zhang_goad")
                // The video page opens only when the cached "zhang_goad" entry has on == 1.
                if ((contentDate?.on ?: 0) == 1) {
                    // The button stays disabled to block repeat taps while the video opens. It is
                    // enabled again when this screen resumes or a locked chapter is shown again.
                    clUnlock.isEnabled = false
                    val intent = Intent(this@OnlineReadActivity, PortraitActivity::class.java)
                    intent.putExtra("book_info", mBookInfo)
                    intent.putExtra("book_id", chapterInfo?.book_id)
                    intent.putExtra("ad_type", 2)
                    intent.putExtra("fromType", PortraitActivity.ONLINE)
                    intent.putExtra("chapter_id", chapterInfo?.id)
                    intent.putExtra("chapter_num", chapterInfo?.chapter_num)
                    startActivity(intent)
                }
            }
        })
        // Closes the reader without opening the book detail screen, unlike the back paths.
        tvTitleLayout.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                finish()
            }
        })
        // Sends chapter id 0 when no chapter has loaded yet.
        tv_toFeedback.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                val intent = Intent(this@OnlineReadActivity, FeedbackActivity::class.java)
                intent.putExtra("book_id", mBookId)
                val chapterInfo = viewModel.chapterInfo?.curr_info?.chapter_info
                val chapterId = chapterInfo?.id ?: 0
                intent.putExtra("chapterId", chapterId)
                startActivity(intent)
            }
        })

        // Steps of 2 sp, and a result of 12 or less is refused: 16 goes to 14, then 14 is refused,
        // so 14 is the smallest size reached from an even start. The views are resized first, then
        // the size is stored and the label updated.
        include_setting.findViewById<TextView>(R.id.read_setting_tv_font_minus)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //字体大小-2sp
                    val fontSize = mSettingManager.textSize - 2
                    if (fontSize <= 12) {
                        ToastUtil.showShort(this@OnlineReadActivity, "已经是最小字体")
                        return
                    }
                    //设置文字大小
                    setFontSize(fontSize)
                    mSettingManager.textSize = fontSize
                    include_setting.findViewById<TextView>(R.id.tv_size)
                        .setText(fontSize.toString())
                }
            })

        // A result of 38 or more is refused, so 36 is the largest size reached from an even start.
        include_setting.findViewById<TextView>(R.id.read_setting_tv_font_plus)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    //字体大小+2sp
                    val fontSize = mSettingManager.textSize + 2
                    //如果大于最大值
                    if (fontSize >= 38) {
                        ToastUtil.showShort(this@OnlineReadActivity, "已经是最大字体")
                        return
                    }
                    //设置文字大小
                    setFontSize(fontSize)
                    mSettingManager.textSize = fontSize
                    include_setting.findViewById<TextView>(R.id.tv_size)
                        .setText(fontSize.toString())
                }
            })

        // The activity itself is the listener; see onCheckedChanged.
        rb_bg1.setOnCheckedChangeListener(this)
        rb_bg2.setOnCheckedChangeListener(this)
        rb_bg3.setOnCheckedChangeListener(this)
        rb_bg4.setOnCheckedChangeListener(this)
        rb_bg5.setOnCheckedChangeListener(this)


        //黑夜和护眼
        include_setting.findViewById<AppCompatTextView>(R.id.tvBookReadMode)
            .setOnClickListener {
                //设置背景
                val pagerstyle = mSettingManager.pageDayStyle
                rg_bg_selector.check(mSettingManager.dayStyleRadioButtonIDList[pagerstyle.ordinal])
                TTAdSdk.updateAdConfig(
                    TTAdConfig.Builder()
                        .themeStatus(0)
                        .build()
                );
            }

        // Enters night mode. clearCheck lets the day button's later check call onCheckedChanged
        // again, and pageDayStyle is left unchanged so the day background can be restored. The ad
        // SDK theme is set to 1.
        include_setting.findViewById<AppCompatTextView>(R.id.tv_setting)
            .setOnClickListener {
                TTAdSdk.updateAdConfig(
                    TTAdConfig.Builder()
                        .themeStatus(1)
                        .build()
                );
                val pagerstyle = PageStyle.NIGHT
                rg_bg_selector.clearCheck()
                mSettingManager.pageStyle = pagerstyle
                mSettingManager.isNightMode = true
                setPageStyle(pagerstyle, false)
                toggleNightMode(mSettingManager.isNightMode, mSettingManager.pageStyle)
            }
        include_setting.findViewById<AppCompatTextView>(R.id.read_tv_category)
            .setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // The settings sub-panel is hidden first so that it is not open when the menu
                    // is shown again; toggleMenu(false) then closes the menu only if the header is
                    // visible.
                    if (include_setting.findViewById<LinearLayout>(R.id.llsetting).visibility == View.VISIBLE) {
                        include_setting.findViewById<LinearLayout>(R.id.llsetting).visibility =
                            View.GONE
                    }
                    toggleMenu(false)
                    jumpList()
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pageSelected(event: PostPage) {

    }

    /**
     * 描述：夜间/白天模式
     */
    private fun toggleNightMode(night: Boolean, pageStyle: PageStyle) {
        // Only recolours the mode button's text and icon tint, using pageStyle.fontColor.
        include_setting.findViewById<AppCompatTextView>(R.id.tvBookReadMode)
            .setTextColor(resources.getColor(pageStyle.fontColor))
        include_setting.findViewById<AppCompatTextView>(R.id.tvBookReadMode)
            .compoundDrawableTintList =
            ColorStateList.valueOf(resources.getColor(pageStyle.fontColor))
    }

    /**
     * Passes the current book and chapter so the catalogue can start from the chapter being read.
     */
    private fun jumpList() {
        val intent = Intent(this, CatalogueActivity::class.java)
        intent.putExtra("book_id", mBookId)
        intent.putExtra("chapterNum", mChapterNum)
        intent.putExtra("bookInfo", mBookInfo)
        startActivity(intent)
    }

    /**
     * Clears only the local flag; the unlock panel and content visibility are updated by the
     * upAdResult observer.
     */
    fun unlock() {
        viewModel.isLock = false
    }

    /**
     * Only x is tested, with strict bounds. On a 1080 px wide screen the middle band is 360 < x <
     * 720, so a tap at exactly 360 does not count.
     */
    fun isScreenCenter(x: Float, y: Float): Boolean {
        return x < ScreenUtil.getScreenSize(this)[0] / 3 * 2
                && x > ScreenUtil.getScreenSize(this)[0] / 3
    }

    /**设置文字大小*/
    fun setFontSize(fontSize: Int) {
        // The title is always 10 sp larger than the body: a 16 sp body gives a 26 sp title.
        tvTitle.textSize = (fontSize + 10).toFloat()
        tv_content1.textSize = fontSize.toFloat()
        tv_content2.textSize = fontSize.toFloat()
        tv_content3.textSize = fontSize.toFloat()
    }

    /**
     * Applies the style's font, background and status colours to the page, header and settings
     * panel; setBar is passed on to setStatusBar.
     */
    fun setPageStyle(pageStyle: PageStyle, setBar: Boolean) {
        tv_content1.setTextColor(resources.getColor(pageStyle.fontColor))
        tv_content2.setTextColor(resources.getColor(pageStyle.fontColor))
        tv_content3.setTextColor(resources.getColor(pageStyle.fontColor))
        tvTitle.setTextColor(resources.getColor(pageStyle.fontColor))
        tvTitleLayout.setBackgroundColor(resources.getColor(pageStyle.bgColor))
        cl_layout.setBackgroundColor(resources.getColor(pageStyle.bgColor))
        headView.setHeadViewBackgroundRes(pageStyle.statusBgColor)
        headView.setTitleTextColor(pageStyle.fontColor)
        headView.setBackBtnTint(headView.resources.getColor(pageStyle.fontColor))

        //设置状态栏
        setStatusBar(setBar, pageStyle)

        //字体调节
        include_setting.findViewById<TextView>(R.id.read_setting_tv_font_plus)
            .setBackgroundResource(pageStyle.fontBg)
        include_setting.findViewById<TextView>(R.id.read_setting_tv_font_minus)
            .setBackgroundResource(pageStyle.fontBg)
        include_setting.setBackgroundColor(resources.getColor(pageStyle.statusBgColor))
        include_setting.findViewById<AppCompatTextView>(R.id.read_tv_category)
            .compoundDrawableTintList =
            ColorStateList.valueOf(resources.getColor(pageStyle.fontColor))
        include_setting.findViewById<AppCompatTextView>(R.id.read_tv_category)
            .setTextColor(resources.getColor(pageStyle.fontColor))
        include_setting.findViewById<AppCompatTextView>(R.id.tvBookReadMode)
            .compoundDrawableTintList =
            ColorStateList.valueOf(resources.getColor(pageStyle.fontColor))
        include_setting.findViewById<AppCompatTextView>(R.id.tvBookReadMode)
            .setTextColor(resources.getColor(pageStyle.fontColor))
        include_setting.findViewById<AppCompatTextView>(R.id.tv_setting).compoundDrawableTintList =
            ColorStateList.valueOf(resources.getColor(pageStyle.fontColor))
        include_setting.findViewById<AppCompatTextView>(R.id.tv_setting)
            .setTextColor(resources.getColor(pageStyle.fontColor))

        include_setting.findViewById<TextView>(R.id.tv_speed)
            .setTextColor(resources.getColor(pageStyle.fontColor))
        include_setting.findViewById<TextView>(R.id.tv_background)
            .setTextColor(resources.getColor(pageStyle.fontColor))
        include_setting.findViewById<TextView>(R.id.read_setting_tv_font_minus)
            .setTextColor(resources.getColor(pageStyle.fontColor))
        include_setting.findViewById<TextView>(R.id.tv_size)
            .setTextColor(resources.getColor(pageStyle.fontColor))
        include_setting.findViewById<TextView>(R.id.read_setting_tv_font_plus)
            .setTextColor(resources.getColor(pageStyle.fontColor))
    }

    /**
     * 描述：设置状态栏
     */
    private fun setStatusBar(setBar: Boolean, pageStyle: PageStyle) {
        // setBar true gives the page background, used when the menu is closed; false gives
        // statusBgColor, the colour the header and settings panel use.
        var color = pageStyle.bgColor
        if (!setBar)
            color = pageStyle.statusBgColor
        ImmersionBar.with(this).apply {
            statusBarColor(color)
            navigationBarColor(color)
            // Dark status and navigation icons are used only when not in night mode.
            statusBarDarkFont(!mSettingManager.isNightMode)
            navigationBarDarkIcon(!mSettingManager.isNightMode)
        }.init()
    }

    /**
     * The header's visibility is the menu state: visible means open, so this call closes it, and
     * otherwise it opens it.
     */
    private fun toggleMenu(hideStatusBar: Boolean) {
        if (headView.visibility == View.VISIBLE) {
            // 关闭
            headView.startAnimation(mTopOutAnim)
            headView.visibility = View.GONE
            llsetting.visibility = View.GONE
            include_setting.startAnimation(mBottomOutAnim)
            include_setting.isVisible = false
            setStatusBar(true, mSettingManager.pageStyle)

        } else {
            include_setting.startAnimation(mBottomInAnim)
            include_setting.isVisible = true
            llsetting.visibility = View.VISIBLE
            headView.visibility = View.VISIBLE
            headView.startAnimation(mTopInAnim)
            // Shows the system bars according to viewModel.isFullScreen when the menu opens.
            SystemBarUtil.showSystemBar(this@OnlineReadActivity, viewModel.isFullScreen)
            setStatusBar(false, mSettingManager.pageStyle)
        }
    }


    companion object {
        /**
         * Intent extra key that initData reads the book from.
         */
        const val BOOK_INFO = "bookInfo"
    }


}
