/*
 * Builds the user profile tab: on creation it sets up the header, the suggestion dialog, the ad
 * switch request, the cached profile config and the click handlers, and each resume refetches
 * messages, user info, share info, find info and the mini-program switch through UserViewModel.
 * Results come back through LiveData observers set in createObserver, which pass each state to
 * small success and error handler objects or to inline lambdas. WeChat login is a chain: a tap
 * starts login, an EventBus event brings back a code, the view model exchanges it, and the success
 * handler saves the identity and then reloads user info and profile config, which runs initConfig
 * again. Rewarded ads are opened from requesReward and confirmed through UpAddVideoEvent.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.base.BaseFragment
import com.zenterix.xingguangread.databinding.FragmentMineBinding
import com.zenterix.xingguangread.event.MessageCountEvent
import com.zenterix.xingguangread.event.UpAddVideoEvent
import com.zenterix.xingguangread.event.WechatLoginEvent
import com.zenterix.xingguangread.event.WechatLoginOpenIdEvent
import com.zenterix.xingguangread.ui.findbook.activity.FindBookActivity
import com.zenterix.xingguangread.ui.findbook.activity.FindBookHistoryActivity
import com.zenterix.xingguangread.ui.findbook.activity.FindBookHistoryNewActivity
import com.zenterix.xingguangread.ui.main.activity.CommonWebActivity
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.model.BookInfoResponse
import com.zenterix.xingguangread.ui.user.viewmodel.UserViewModel
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.EventUtil
import com.zenterix.xingguangread.util.OnMultiClickListener
import com.zenterix.xingguangread.util.PrefUtils
import com.zenterix.xingguangread.wechat.WechatModel
import com.zenterix.xingguangread.weight.dialog.SuggestionsDialog
import com.tencent.mm.opensdk.openapi.IWXAPI
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.LogUtils
import me.hgj.jetpackmvvm.util.ToastUtil
import me.hgj.jetpackmvvm.widget.HeaderBackTopView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Suppress("UNREACHABLE_CODE")
@SuppressLint("SetTextI18n")
class MineFragment : BaseFragment<UserViewModel, FragmentMineBinding>() {
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and survive
     * configuration changes along with it.
     */
    val mainVm: MainActivityVM by viewModels()
    val viewModel: UserViewModel by viewModels()
    var wechatModel: WechatModel? = null
    /**
     * Cleared on every onResume; outside code can only change it through setGoBookGroup.
     */
    private var goBookGroup = false
    private var startTime = 0L
    /**
     * Starts empty and is filled only by wechatOpenId; an event with a null or empty id leaves the
     * previous value in place.
     */
    var userOpenId = ""
    /**
     * shareUrl, shareTitle and shareDescription start empty and are passed as they are to the
     * WeChat share when the bind row is tapped.
     */
    var shareUrl = ""
    var shareTitle = ""
    var shareDescription = ""
    /**
     * Set to true by the update row's click before checkUpdate is requested, so the update
     * observers can tell that the user asked for the check.
     */
    private var showUpdate = false
    private var mTargetScene = 0
    var changeState = false

    private var api: IWXAPI? = null
    private lateinit var suggestionsDialog: SuggestionsDialog

    override fun layoutId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Order matters here: the dialog must be built before initEvent, because initEvent assigns its
     * listener and a lateinit field read before assignment throws.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Registered here and unregistered in onDestroy, so the @Subscribe methods below receive
        // events for the whole life of the fragment.
        EventUtil.register(this)
        wechatModel = WechatModel(context)
        mDatabind.viewModel = viewModel
        val headView = requireView().findViewById<HeaderBackTopView>(R.id.headView)
        headView.setTitle("我的") //设置标题文字
        headView.setTitleTextColor(R.color.white) //设置标题文字颜色
        headView.setHeadViewBackgroundRes(R.color.colorPrimary) //设置标题背景颜色
        headView.setBackVisible(false)
        suggestionsDialog = SuggestionsDialog(mActivity).builder()
        initAD()
        initConfig()
        initEvent()
    }

    /**
     * Runs on every return to the tab, so the counts, profile and switch state reflect changes
     * made on other screens.
     */
    override fun onResume() {
        super.onResume()
        goBookGroup = false
        viewModel.getFindMessageNew()
        viewModel.getUserInfo()
        viewModel.getUserShare()
        viewModel.getFindNewInfo()
        viewModel.get_xcx_switch()
    }

    fun getShowUpdate(): Boolean {
        return showUpdate
    }

    fun setShowUpdate(showUpdate: Boolean) {
        this.showUpdate = showUpdate
    }

    fun getGoBookGroup(): Boolean {
        return goBookGroup
    }

    fun setGoBookGroup(goBookGroup: Boolean) {
        this.goBookGroup = goBookGroup
    }


    /**
     * The "showUpdatePop" flag defaults to false, which shows the last-learn row; once the update
     * row has been tapped it is saved as true, and from then on this call hides the row.
     */
    @SuppressLint("SuspiciousIndentation")
    public fun changeIfo() {
        val isShow = PrefUtils.getBoolean(context, "showUpdatePop", false)
        if (!isShow) {
            requireView().findViewById<RelativeLayout>(R.id.lastLearnRLayout).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.lastLearnRLayout).visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventUtil.unRegister(this)
    }

    /**
     * Every observer is bound to the fragment's own lifecycle, so updates are only delivered while
     * it is at least started, and parseState sends each result state to its success or error
     * handler.
     */
    override fun createObserver() {
        LogUtils.debugInfo("-----------")
        //轮询消息通知
        viewModel.findMessageResultNew.observe(this) {
            parseState(it, MineFragmentTodayCountObserver(this), MineFragmentTodayCountErrorObserver(this))
        }

        viewModel.xcxStateResult.observe(this) {
            parseState(it, MineFragmentSwitchObserver(this), MineFragmentSwitchErrorObserver(this))
        }

        viewModel.findNoticeResultNew.observe(this) {
            //获取消息通知
            parseState(it, MineFragmentFindNoticeSuccess(this), MineFragmentFindNoticeError(this))
        }
        // The user info handler runs first and the ID and bind text are set after it, so these
        // lines take precedence over anything it writes to the same views.
        viewModel.userResult.observe(this) {
            parseState(it, {
                MineFragmentUserInfoSuccess(this).invoke(it)
                mDatabind.tvUserId.text = "ID：" + it.user_id
                // The bound phone is kept on the view as its tag for later reads; none means not
                // yet bound.
                mDatabind.rlBindMobile.tag = it.mobile
                // A null or empty mobile gives the bind label; any stored number gives the change
                // label. initConfig also writes this text, and whichever of the two runs last
                // decides what is shown.
                if (it.mobile.isNullOrEmpty()) {
                    mDatabind.tvBindMobile.text = "绑定手机"
                } else {
                    mDatabind.tvBindMobile.text = "修改绑定"
                }
            }, MineFragmentUserInfoError(this))
        }

        viewModel.suggestResult.observe(this) {
            parseState(it, MineFragmentSubmitSuccess(this), MineFragmentSubmitError(this))
        }

        viewModel.userUpLimitResult.observe(this) {
            parseState(it, MineFragmentUpLimitSuccess(this), MineFragmentUpLimitError(this))
        }

        viewModel.userShareResult.observe(this) {
            parseState(it, MineFragmentShareInfoSuccess(this), MineFragmentShareInfoError(this))
        }

        //广告开关
        mainVm.adSwitcherResult.observe(this) {
            parseState(it, MineFragmentAdSwitchSuccess)
        }

        // On success the login flag is cleared and user info is fetched again so the page shows
        // the logged-out state; errors are ignored.
        viewModel.userLogoutResult.observe(this) {
            parseState(it, {
                PrefUtils.saveLogin(false)
                viewModel.getUserInfo()

            }, { throwable -> })
        }

        //获取待审核
        viewModel.findMessageResultNew.observe(this) {
            parseState(it, MineFragmentProgressObserver(this), MineFragmentLogErrorObserver)
        }

        viewModel.xcxSetStateResult.observe(this) {
            parseState(it, MineFragmentXcxSwitchSaveObserver(this), MineFragmentXcxSwitchErrorObserver(this))
        }


        // Saves uid, level, mid and openId together with the login flag before refetching, so the
        // user info and config requests that follow run under the new login.
        viewModel.wechatLoginInfoResult.observe(this) {
            parseState(it, {
                PrefUtils.setUid(it.user_id)
                PrefUtils.setLevel(it.level)
                PrefUtils.setMid(it.mid)
                PrefUtils.setOpenid(it.openId)
                PrefUtils.saveLogin(true)
                viewModel.getUserInfo()
                viewModel.getWodeConfig()
            }, MineFragmentWechatLoginErrorObserver(this))
        }

        // The fresh config is cached first, because initConfig reads it back from CacheUtil rather
        // than taking it as an argument.
        viewModel.wodeConfigResult.observe(this) {
            parseState(it, {
                CacheUtil.setZwConfig(it)
                initConfig()
            })
        }

        //埋点
        viewModel.advertSaveResult.observe(this) {
            parseState(it, MineFragmentAdvertSaveObserver(this), MineFragmentAdvertSaveErrorObserver(this))
        }
        // 开关广告
        mainVm.upAdResult.observe(this) {
            parseState(it, MineFragmentToastObserver(this), MineFragmentToastErrorObserver(this))
        }

        //是否显示更新
        viewModel.updateResultNew.observe(this) {
            parseState(it, MineFragmentUpdateObserver(this), MineFragmentUpdateErrorObserver(this))
        }

    }

    private fun checkUpdate() {
    }

    private fun initEvent() {

        // isPressed is true only while the user is touching the switch, so calling setChecked from
        // code does not post a new switch state.
        requireView().findViewById<Switch>(R.id.switchBt).setOnCheckedChangeListener { buttonView, isChecked ->
            //就是说，这一步，你的手指必须触碰到了这个按钮，对于程序自己修改不算
            if (buttonView!!.isPressed) {
                viewModel.set_xcx_switch()
            }
        }



        suggestionsDialog.onclickListener = object : SuggestionsDialog.OnClickListener {
            override fun confirm(content: String) {
                viewModel.suggest(content)
            }
        }

        // OnMultiClickListener wraps every tap handler here, while the logout row uses a plain
        // listener.
        mDatabind.tvTodayCount.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                showZwMessageDialog()
            }
        })

        //点击找书列表
        requireView().findViewById<RelativeLayout>(R.id.llfindBookList)
            .setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val intent = Intent(mActivity, FindBookActivity::class.java)
                    startActivity(intent)
                }

            })

        requireView().findViewById<RelativeLayout>(R.id.llOutLogin).setOnClickListener {
            viewModel.wechatLogout()
        }

        requireView().findViewById<TextView>(R.id.tvUserId).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                wechatLogin()
            }
        }

        )



        // The bind row starts a WeChat share of the share fields together with userOpenId, which
        // stays empty until a WechatLoginOpenIdEvent has arrived.
        requireView().findViewById<RelativeLayout>(R.id.rlBindMobile)
            .setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    ToastUtil.showShort(mActivity, "正在打开微信")
                    wechatModel?.share(
                        context, userOpenId, shareTitle,
                        shareUrl, shareDescription
                    )

                }
            })

        // The three count rows open the same history screen and differ only in the llstatus extra:
        // 0, 1 and 2.
        requireView().findViewById<LinearLayout>(R.id.llzwz).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                val intent = Intent(mActivity, FindBookHistoryNewActivity::class.java)
                intent.putExtra("llstatus", 0)
                startActivity(intent)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.llyzd).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                val intent = Intent(mActivity, FindBookHistoryNewActivity::class.java)
                intent.putExtra("llstatus", 1)
                startActivity(intent)
            }
        })

        requireView().findViewById<LinearLayout>(R.id.llygx).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                val intent = Intent(mActivity, FindBookHistoryNewActivity::class.java)
                intent.putExtra("llstatus", 2)
                startActivity(intent)
            }
        })

        //意见反馈
        requireView().findViewById<RelativeLayout>(R.id.llSuggestions)
            .setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    suggestionsDialog.show()
                    // Opening the feedback dialog also hides the last-learn row, the same view
                    // that changeIfo controls.
                    requireView().findViewById<RelativeLayout>(R.id.lastLearnRLayout).visibility =
                        View.GONE
                }
            })
        //常见问题
        requireView().findViewById<RelativeLayout>(R.id.lltvproblem)
            .setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    // With no cached system config the url extra is null, and the activity still
                    // starts.
                    val config = CacheUtil.getSysConfig()
                    val intent = Intent(mActivity, CommonWebActivity::class.java)
                    intent.putExtra("title", "常见问题")
                    intent.putExtra(
                        "url",
                        config?.app_qa_url
                    )
                    startActivity(intent)
                }
            })

        requireView().findViewById<RelativeLayout>(R.id.llFindHistory)
            .setOnClickListener(object : OnMultiClickListener() {
                override fun onMultiClick(v: View?) {
                    val intent = Intent(mActivity, FindBookHistoryActivity::class.java)
                    // Index 1 is added only while the unread hint that messCount controls is
                    // visible; msgUpdate is called after the activity has been started.
                    if (mDatabind.ivMessageHint.visibility == View.VISIBLE) {
                        intent.putExtra("index", 1)
                    }
                    startActivity(intent)
                    viewModel.msgUpdate()
                }
            })

        //去赚现金
        mDatabind.rlCapToday.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                viewModel.quotaCheck()
            }
        })

        //白金书友群
        mDatabind.rlBookFriendsGroup.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                val intent = Intent(mActivity, CommonWebActivity::class.java)
                intent.putExtra("title", CacheUtil.getSysConfig()?.sy_title)
                intent.putExtra("url", CacheUtil.getSysConfig()?.sy_url)
                startActivity(intent)
            }
        })

        requireView().findViewById<RelativeLayout>(R.id.llUpdate).setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View?) {
                // The flag is saved before the check so that later changeIfo calls hide the
                // last-learn row even if the update request fails.
                PrefUtils.putBoolean(context, "showUpdatePop", true)
                setShowUpdate(true) //点击
                viewModel.checkUpdate()
            }
        })
    }

    private fun wechatLogin() {
        wechatModel?.wechatLogin(context)
    }

    /**
     * Only a non-empty code from the event starts the server login; a null or empty one is dropped
     * with no feedback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pageSelected(event: WechatLoginEvent) {
        val code = event.openId
        if (!code.isNullOrEmpty()) {
            wechatLoginInfo(code)
        }
    }

    //看视频----
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pageUpAddVideo(event: UpAddVideoEvent) {
        // Only successful ads that were started from this fragment count; this matches the
        // fromType extra set in requesReward, and the report uses the same ad type 3.
        if (event.fromType == PortraitActivity.MINEFRAGMENT) {
            if (event.isSuccess) {
                mainVm.upAd(3, 0, 0, 0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun wechatOpenId(event: WechatLoginOpenIdEvent) {
        val code = event.userOpenId
        if (!code.isNullOrEmpty()) {
            userOpenId = code
        }
    }

    private fun wechatLoginInfo(openId: String) {
        viewModel.wechatLogin(openId)
    }



    fun getApi(): IWXAPI? {
        return api
    }

    fun setApi(api: IWXAPI?) {
        this.api = api
    }

    /**
     * Appends the current millisecond time to the type, or uses the time alone when the type is
     * null; for example "img" at time 123 gives "img123".
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * The dialog cannot be cancelled, so only the close icon dismisses it, and lifecycleOwner ties
     * it to this fragment so it is dismissed when the fragment is destroyed. With no cached wode
     * section, the layout's own title and content are shown.
     */
    private fun showZwMessageDialog() {
        val config = CacheUtil.getZwConfig()
        val zs = config?.wode
        val content = MaterialDialog(mActivity)
            .cancelable(false)
            .lifecycleOwner(this)
            .cornerRadius(6f)
            .customView(R.layout.dialog_zw_message)
        val customView = content.getCustomView()

        if (zs != null) {
            val tvTitle = customView.findViewById<TextView>(R.id.tv_title)
            tvTitle.text = zs.popTitle
            val tvContent = customView.findViewById<TextView>(R.id.tv_content)
            tvContent.text = zs.popContent
        }

        customView.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            content.dismiss()
        }

        content.show()
    }

    /**
     * Each titleN that is empty hides its row, but a later non-empty title does not show that row
     * again; a null config or wode section leaves the layout as it is.
     */
    private fun initConfig() {
        val config = CacheUtil.getZwConfig()
        if (config != null) {
            val zs = config.wode
            if (zs != null) {
                //赚现金
                mDatabind.tvCapToday.text = zs.title1
                if (zs.title1.isEmpty()) {
                    mDatabind.rlCapToday.visibility = View.GONE
                }
                mDatabind.tvTips1.text = zs.tips1

                //绑定微信
                mDatabind.tvBindMobile.text = zs.title2
                if (zs.title2.isEmpty()) {
                    mDatabind.rlBindMobile.visibility = View.GONE
                }
                mDatabind.tvTips2.text = zs.tips2
                mDatabind.tvTips2.text = zs.tips2

                //白金书友群
                mDatabind.tvBookFriendsGroup.text = zs.title3
                if (zs.title3.isEmpty()) {
                    mDatabind.rlBookFriendsGroup.visibility = View.GONE
                }
                mDatabind.tvTips3.text = zs.tips3
                mDatabind.tvTitle5.text = zs.title4
                if (zs.title4.isEmpty()) {
                    mDatabind.llUpdate.visibility = View.GONE
                }
                mDatabind.tvUpdate.text = zs.tips4

                mDatabind.tvSuggestions.text = zs.title5
                if (zs.title5.isEmpty()) {
                    mDatabind.llSuggestions.visibility = View.GONE
                }
                mDatabind.tvTips6.text = zs.tips5
                //退出登录
                mDatabind.tvOutLogin.text = zs.title6
                mDatabind.titleTv7.text = zs.title7
            }
        }

    }

    /**
     * Asks for the ad switch with id 7; the answer arrives in the adSwitcherResult observer.
     */
    private fun initAD() {
        mainVm.getAdSwitcher(7)
    }

    /**
     * Any non-zero count, negative ones included, shows both the history hint and the yzd badge;
     * zero hides both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messCount(event: MessageCountEvent) {
        requireView().findViewById<ImageView>(R.id.ivMessageHint).visibility =
            if (event.count != 0) View.VISIBLE else View.GONE
        mDatabind.ivYzd.visibility =
            if (event.count == 0) View.GONE else View.VISIBLE
    }

    //-------------------------广告获取金币
    private var book_info: BookInfoResponse? = null
    /**
     * Defaults to 1, so until it is changed requesReward shows limit_tips, which is an empty
     * string by default.
     */
    var limits: Int = 1
    var limit_tips: String = ""




    fun getBook_info(): BookInfoResponse? {
        return book_info
    }

    fun setBook_info(bookInfo: BookInfoResponse?) {
        this.book_info = bookInfo
    }



    /**
     * Only limits 0 with the cached "zhao_goad" switch at 1 opens the ad; limits 1 shows a toast,
     * and any other value does nothing.
     */
    public fun requesReward() {
        if (limits == 0) {
            val type = CacheUtil.getDate("zhao_goad")?.on
            if (type == 1) {
                val intent = Intent(mActivity, PortraitActivity::class.java)
                // BookInfoResponse is put as a Parcelable; null passes, and book_info
                // stays null unless setBook_info is called.
                intent.putExtra("book_info", book_info)
                intent.putExtra("book_id", 0)
                // Ad type 3 and the MINEFRAGMENT fromType are what pageUpAddVideo relies on when
                // it reports the finished ad.
                intent.putExtra("ad_type", 3)
                intent.putExtra("fromType", PortraitActivity.MINEFRAGMENT)
                intent.putExtra("chapter_id", 0)
                intent.putExtra("chapter_num", 0)
                startActivity(intent)
            }
        } else if (limits == 1) {
            ToastUtil.showShort(mActivity, limit_tips)
        }
    }

    //----------------------------金币结束
    var zw_time_limits = 0
    var zw_time_useds = 0
}
