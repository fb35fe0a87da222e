/*
 * Runs the bookshelf screen: a header, two four-column book grids (reading history and a
 * recommendation group), a book-code lookup, a shelf-level popup that can launch a rewarded ad,
 * and an app update check. initView and onResume send requests through the view models.
 * createObserver passes each LiveData result through parseState to a handler object built with
 * this fragment, and those handlers call back into public methods such as initBookHistory,
 * initBookGroup and showPop. Two EventBus subscriptions join in: a sticky GetBookEvent starts a
 * code lookup, and an UpAddVideoEvent from PortraitActivity reports the ad for the level-up. The
 * adapters and dialogs are lateinit or nullable fields set in initView, so anything that uses them
 * must run after it.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.setFitsSystemWindows
import com.zenterix.xingguangread.BuildConfig
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ad.native_.PortraitActivity
import com.zenterix.xingguangread.ad.native_.SiatModel
import com.zenterix.xingguangread.base.BaseFragment
import com.zenterix.xingguangread.databinding.FragmentBookshelfBinding
import com.zenterix.xingguangread.event.GetBookEvent
import com.zenterix.xingguangread.event.UpAddVideoEvent
import com.zenterix.xingguangread.ext.setNbOnItemClickListener
import com.zenterix.xingguangread.ui.findbook.activity.FindBookActivity
import com.zenterix.xingguangread.ui.main.activity.CommonWebActivity
import com.zenterix.xingguangread.ui.main.adapter.BookHistoryAdapter
import com.zenterix.xingguangread.ui.main.model.BookCodePop
import com.zenterix.xingguangread.ui.main.model.BookExtResponse
import com.zenterix.xingguangread.ui.main.model.BookShelfGroupResponse
import com.zenterix.xingguangread.ui.main.model.BookShelfHistory
import com.zenterix.xingguangread.ui.main.model.BookShelfHistoryResponse
import com.zenterix.xingguangread.ui.main.model.BookShelfMyResponse
import com.zenterix.xingguangread.ui.main.model.FirstBookResponse
import com.zenterix.xingguangread.ui.main.model.MainConfigResponse
import com.zenterix.xingguangread.ui.main.model.Position
import com.zenterix.xingguangread.ui.main.model.Read
import com.zenterix.xingguangread.ui.main.model.ShelfSizeResponse
import com.zenterix.xingguangread.ui.main.viewmodel.BookShelfVM
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.ui.read.model.BookInfoResponse
import com.zenterix.xingguangread.ui.user.model.MyUpdateEntity
import com.zenterix.xingguangread.ui.user.viewmodel.UserViewModel
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.CustomBindManager
import com.zenterix.xingguangread.util.EventUtil
import com.zenterix.xingguangread.util.ExtenFun
import com.zenterix.xingguangread.weight.EnlargeImgDialog
import com.zenterix.xingguangread.weight.GridOptionItemDecoration
import com.zenterix.xingguangread.weight.UpBookShelfNumDialog
import com.zenterix.xingguangread.weight.dialog.DeleteBookDialog
import com.zenterix.xingguangread.weight.dialog.ExtractBookDialog
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.util.ToastUtil
import me.hgj.jetpackmvvm.widget.HeaderBackTopView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BookShelfFragment : BaseFragment<BookShelfVM, FragmentBookshelfBinding>() {
    /**
     * Each viewModels() delegate resolves in this fragment's own ViewModelStore under the default
     * class key, so mainVm and viewModelMain are one MainActivityVM instance, and userMode and
     * userViewModel are one UserViewModel instance, scoped to the fragment and not to the
     * activity.
     */
    val mainVm: MainActivityVM by viewModels()
    val userMode: UserViewModel by viewModels()
    /**
     * Both adapters are assigned in initView before initEvent attaches their listeners, because
     * reading a lateinit property before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var bookHistoryAdapter: BookHistoryAdapter
    private lateinit var bookRecommendAdapter: BookHistoryAdapter

    /**
     * Each dialog is built once in initView and then reused; every long-press replaces the delete
     * dialog's message and listener.
     */
    private var deleteDialog: DeleteBookDialog? = null
    private var extractDialog: ExtractBookDialog? = null

    /**
     * Sent as the "book_info" extra when the level-up button in showPop launches PortraitActivity;
     * this class only reads it.
     */
    var book_info: BookInfoResponse? = null

    /** 书号 */
    private var code: String? = null
    /**
     * onResume resets this flag, and the shelfSizeResult observer reads it to choose between
     * ShelfSizeSuccessHandler and onShelfSizeSuccess.
     */
    var upLevel : Boolean = false
    /**
     * Cached by onShelfSizeSuccess so getRecommend can reopen the level popup without a new
     * request; it is null until that first success.
     */
    var shelfSizeResponse: ShelfSizeResponse? = null
    /**
     * Read by ProxyClick.getBookNum, where each null field falls back to a built-in string.
     */
    var bookCodePop: BookCodePop? = null

    /** 检测更新 */
    var showUpdate: Boolean = false
    /**
     * Must be the same kind of store lookup as the other delegates, because initView binds this
     * instance to the layout and every shelf observer listens on it.
     */
    val viewmodel: BookShelfVM by viewModels()
    val viewModelMain: MainActivityVM by viewModels()
    var book_code_title = ""
    var book_code_content = ""
    var book_code_tips = ""
    val userViewModel: UserViewModel by viewModels()

    /**
     * Replaced with a fresh instance in initAd and released in onDestroy.
     */
    var siatModel: SiatModel = SiatModel()
    override fun layoutId() = R.layout.fragment_bookshelf

    override fun initView(savedInstanceState: Bundle?) {
        // If a sticky GetBookEvent is waiting, EventBus delivers it to bookExt during this
        // registration, so the code lookup can start before the rest of the view is built.
        EventUtil.register(this)
        mDatabind.setViewModel(viewmodel)
        mDatabind.setClick(ProxyClick())

        val headView = requireView().findViewById<HeaderBackTopView>(R.id.headView)
        headView.setTitle("书架")
        headView.setTitleTextColor(R.color.white)
        headView.setHeadViewBackgroundRes(R.color.colorPrimary)
        headView.setBackVisible(false)

        // The reply comes back through zwCfgResult, which is observed with only a success branch.
        viewModelMain.getZwCfg()
        // The status bar takes the header's primary colour with light (non-dark) icons and text,
        // to match the header set just above.
        val bar = ImmersionBar.with(this)
        setFitsSystemWindows()
        bar.statusBarColor(R.color.colorPrimary)
        bar.statusBarDarkFont(false)
        bar.init()

        // When setList receives an empty list, the adapter shows the inflated layout_empty view in
        // place of items.
        bookHistoryAdapter =
            BookHistoryAdapter().apply {
                setEmptyView(
                    layoutInflater
                        .inflate(R.layout.layout_empty, null, false)
                )
            }
        requireView().findViewById<RecyclerView>(R.id.rl_bookHistory).run {
            // dp2px turns dp into pixels for the current screen density; at density 2.0 the gaps
            // are 30 px horizontal and 22 px vertical.
            val horizontalSpacing = dp2px(15)
            val verticalSpacing = dp2px(11)
            addItemDecoration(GridOptionItemDecoration(horizontalSpacing, verticalSpacing))
            layoutManager = GridLayoutManager(context, 4)
            adapter = bookHistoryAdapter
        }
        bookRecommendAdapter = BookHistoryAdapter().apply {
            setEmptyView(
                layoutInflater
                    .inflate(R.layout.layout_empty, null, false)
            )
        }
        requireView().findViewById<RecyclerView>(R.id.rl_bookRecommend).run {
            val horizontalSpacing = dp2px(15)
            val verticalSpacing = dp2px(11)
            addItemDecoration(GridOptionItemDecoration(horizontalSpacing, verticalSpacing))
            layoutManager = GridLayoutManager(context, 4)
            adapter = bookRecommendAdapter
        }

        // The typed code goes straight to extractBook, with no preview step; the reply comes back
        // through extractBookResult.
        extractDialog = ExtractBookDialog(mActivity).builder()
        extractDialog?.onclickListener = object : ExtractBookDialog.OnClickListener {
            override fun confirm(code: String) {
                viewmodel.extractBook(code)
            }
        }
        deleteDialog = DeleteBookDialog(mActivity).builder()
        initEvent()
        // initAd runs only after the view exists, because it looks up fl_book_shelf through
        // requireView().
        initAd()
        viewmodel.get_shelf_size()
        viewmodel.getHistory()
        viewmodel.getGroupDate()
    }

    /**
     * The ad is shown only when the "shelf_sitad" config has on equal to 1. A missing config or a
     * null on value counts as 0. If on is 1 but first or position is null, the !! operators throw
     * NullPointerException.
     */
    private fun initAd() {
        siatModel = SiatModel()
        var adConfig = siatModel.getDate("shelf_sitad")
        if (adConfig?.on?:0 == 1) {
            var first = adConfig?.first!!
            var position: Position = adConfig?.position!!
            var layout = requireView().findViewById<FrameLayout>(R.id.fl_book_shelf)
            siatModel.showAd(mActivity, first, position, layout,true,0,)
        }

    }
    fun showImg(textView: TextView, text: String) {
        textView.setText(text)
        textView.setVisibility(View.VISIBLE)
    }

    /**
     * Clearing showUpdate lets checkUpdateVersion act again on every resume. Shelf size, history
     * and the recommendation group are requested again so that returning from a book or ad screen
     * shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        showUpdate = false
        upLevel = false
        viewmodel.get_shelf_size()

        viewmodel.getHistory()
        viewmodel.getGroupDate()
        userViewModel.checkUpdate()
    }


    override fun onDestroy() {
        super.onDestroy()
        siatModel.destroy()
        // Unregisters from the default EventBus so that no later event reaches the destroyed
        // fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * The code is kept in the code field. The sticky event is removed whether or not the code is
     * null, so one post is handled once and is not replayed on a later registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun bookExt(getBookEvent: GetBookEvent) {
        val bookCode = getBookEvent.code
        code = bookCode
        if (bookCode != null) {
            // The sticky path passes the code as the second argument, with "" first. extractBook
            // does the reverse and passes the typed text first.
            viewmodel.bookExt("", bookCode)
        }
        EventBus.getDefault().removeStickyEvent(GetBookEvent::class.java)
    }

    private fun initEvent() {
        // The sys config comes from cache; when it is null, both extras are null.
        mDatabind.tvRecommendTips2.setOnClickListener {
            startActivity(Intent(mActivity, CommonWebActivity::class.java).apply {
                putExtra("title", CacheUtil.getSysConfig()?.sy_title)
                putExtra("url", CacheUtil.getSysConfig()?.sy_url)
            })
        }
        // Both grids hold BookShelfHistory items (initBookGroup converts recommendations to that
        // type), which is why the cast holds. Each tap opens the book page and also reports the
        // book through bookUpdate.
        bookRecommendAdapter.setNbOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as BookShelfHistory
            startActivity(Intent(mActivity, BookInfoActivity::class.java).apply {
                putExtra("book_id", item.book_id)
            })
            viewmodel.bookUpdate(item.book_id)
        }
        bookHistoryAdapter.setNbOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as BookShelfHistory
            startActivity(Intent(mActivity, BookInfoActivity::class.java).apply {
                putExtra("book_id", item.book_id)
            })
            viewmodel.bookUpdate(item.book_id)
        }
        // Only the history grid supports delete. Returning true consumes the long-press, so the
        // normal item click does not fire afterwards.
        bookHistoryAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = adapter.data[position] as BookShelfHistory
            deleteDialog?.setMessage("您确定删除${item.book_name}?")
            deleteDialog?.onclickListener = DeleteBookConfirmListener(this, item)
            deleteDialog?.show()
            true
        }
    }

    /**
     * Every result is observed with this fragment as lifecycle owner, so callbacks stop once it is
     * destroyed. parseState sends each state to a success or an error lambda.
     */
    override fun createObserver() {
        viewmodel.shelfSizeResult.observe(this) { resultState ->
            parseState(resultState, {
                // After a reward the handler shows the new level; otherwise show_level decides.
                if (upLevel) ShelfSizeSuccessHandler(this)(it) else onShelfSizeSuccess(it)
            }, {
                ShelfSizeErrorHandler(this)(it)
            })
        }
        viewmodel.bookExtResult.observe(this) { resultState ->
            parseState(resultState, {
                AddBookSuccessHandler(this)(it)
            }, {
                AddBookErrorHandler(this)(it)
            })

        }
        userViewModel.updateResultNew.observe(this) { resultState ->
            parseState(resultState, {
                UpdateSuccessHandler(this)(it)
            }, {
                UpdateErrorHandler(this)(it)
            })
        }
        userMode.bookGroupResult.observe(this) { resultState ->
            parseState(resultState, {
                HtmlSuccessHandler(this)(it)
            }, {
                HtmlErrorHandler(this)(it)
            })
        }

        // Only a success handler is given here, so a failed config request shows nothing on this
        // screen.
        viewModelMain.zwCfgResult.observe(this) { resultState ->
            parseState(resultState, {
                ZwConfigHandler(this)(it)
            })
        }
        viewmodel.historyResult.observe(this) { resultState ->
            parseState(resultState, {
                BookHistoryHandler(this)(it)
            }, {
                BookHistoryErrorHandler(this)(it)
            })
        }
        viewmodel.bookGroupResult.observe(this) { resultState ->
            parseState(resultState, {
                BookGroupHandler(this)(it)
            }, {
                BookGroupErrorHandler(this)(it)
            })
        }
        viewmodel.extractBookResult.observe(this) { resultState ->
            parseState(resultState, {
                SubmitBookSuccessHandler(this)(it)
            }, {
                SubmitBookErrorHandler(this)(it)
            })
        }

        // On success, ToastResponseObserver runs first and then onUpAdSuccess adds its own short
        // toast.
        mainVm.upAdResult.observe(this) { resultState ->
            parseState(resultState, {
                ToastResponseObserver(this)(it)
                onUpAdSuccess(it)
            }, {
                AppExceptionObserver(this)(it)
            })
        }
        viewmodel.deleteResult.observe(this) { resultState ->
            parseState(resultState, {
                DeleteBookSuccessHandler(this)(it)
            }, {
                DeleteBookErrorHandler(this)(it)
            })
        }


        mainVm.bookExtResult.observe(this) { resultState ->
            parseState(resultState, {
                FirstBookHandler(this)(it)
            }, {
                FirstBookErrorHandler(this)(it)
            })
        }
    }
    /**
     * A new dialog is built on every call. Each field is read with safe calls and then toString(),
     * so a null value shows the text "null". For example, a missing cur_level makes
     * current_duanwei read "nullnull". Only titleUp has a real fallback.
     */
    fun showPop( shelfSize: ShelfSizeResponse?) {
        val dialog = UpBookShelfNumDialog(mActivity).builder()
        var titleUp = dialog.findViewById<TextView>(R.id.titleUp)
        var current_duanwei = dialog.findViewById<TextView>(R.id.current_duanwei)
        var current_duanwei2 = dialog.findViewById<TextView>(R.id.current_duanwei2)
        var up_duanwei3 = dialog.findViewById<TextView>(R.id.up_duanwei3)
        var up_duanwei1 = dialog.findViewById<TextView>(R.id.up_duanwei1)
        var up_duanwei2 = dialog.findViewById<TextView>(R.id.up_duanwei2)
        var up_duanwei4 = dialog.findViewById<TextView>(R.id.up_duanwei4)
        var up_cailiao = dialog.findViewById<TextView>(R.id.up_cailiao)
        var up_cailiao1 = dialog.findViewById<TextView>(R.id.up_cailiao1)
        var up_cailiao2 = dialog.findViewById<TextView>(R.id.up_cailiao2)

        var bookContentCommitTv = dialog.findViewById<TextView>(R.id.bookContentCommitTv)
        titleUp.setText(shelfSize?.title?:"获取书号提示")
        current_duanwei.setText(shelfSize?.cur_level?.title_1.toString()+
                (shelfSize?.cur_level?.name.toString())+"")
        current_duanwei2.setText(shelfSize?.cur_level?.title_2.toString()+
                (shelfSize?.cur_level?.size.toString())+"")
        up_duanwei1.setText(shelfSize?.next_level?.title_1.toString())
        up_duanwei2.setText(shelfSize?.next_level?.name.toString())
        up_duanwei3.setText(shelfSize?.next_level?.title_2.toString())
        up_duanwei4.setText(shelfSize?.next_level?.size.toString())
        up_cailiao.setText(shelfSize?.up_info?.title_1.toString())
        up_cailiao1.setText(shelfSize?.up_info?.cur_num.toString())
        // The leading slash makes the two labels read as a fraction, for example cur_num 3 and
        // total 10 show "3" and "/10".
        up_cailiao2.setText("/"+shelfSize?.up_info?.total.toString())
        bookContentCommitTv.setText(shelfSize?.btn_txt.toString())
        // Only btn_click equal to 1 gives the button its active background and a click handler;
        // any other value leaves it gray with no listener.
        if (shelfSize?.btn_click == 1) {
            bookContentCommitTv.setBackgroundResource(R.drawable.home_search)

            bookContentCommitTv.setOnClickListener {

                // This ad gate reads CacheUtil, not siatModel. When "shelf_goad" is absent or on
                // is not 1, a tap does nothing and the dialog stays open.
                var adConfig = CacheUtil.getDate("shelf_goad")

                if (adConfig?.on?:0 == 1) {
                    val intent = Intent(mActivity, PortraitActivity::class.java)
                    intent.putExtra("book_info", book_info)
                    intent.putExtra("book_id", 0)
                    // pageUpAddVideo checks this fromType to tell that the finished ad belongs to
                    // this screen.
                    intent.putExtra("fromType", PortraitActivity.BOOKSHELF)
                    intent.putExtra("ad_type", 4)
                    intent.putExtra("chapter_id", 0)
                    intent.putExtra("chapter_num", 0)
                    startActivity(intent)

                    if(dialog.isShowing){
                        dialog.dismiss()
                    }
                }

            }

        }else{
            bookContentCommitTv.setBackgroundResource(R.drawable.bg_gray_20)
        }

        dialog.show()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pageUpAddVideo(event: UpAddVideoEvent) {
        // The event is not sticky, so it is received only while this fragment is registered. Only
        // a successful BOOKSHELF ad calls upAd, with 4 matching the ad_type extra sent from
        // showPop.
        if (event.fromType == PortraitActivity.BOOKSHELF) {
            if (event.isSuccess) {
                mainVm.upAd(4, 0, 0, 0)
            }
        }

    }


    /**
     * 初始化推荐书籍
     * @param it BookShelfGroupResponse
     */
    fun initBookGroup(it: BookShelfGroupResponse) {
        // A use_status of 0 hides the whole recommendation block and returns before the adapter is
        // touched, so any earlier list stays in it.
        if (it.ui.use_status == 0) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_bookRecommend).visibility = View.GONE
            return
        }
        mDatabind.tvRecommend.text = it.ui.ui_desc
        val bookList = ArrayList<BookShelfHistory>()
        // One Read(0, 0, 0) instance is shared by every converted item, and the fifth field is
        // always set to "".
        val read = Read(0, 0, 0)
        if (it.book_list.isNotEmpty()) {
            for (book in it.book_list) {
                // Keeps at most the first four books, which fill one row of the four-column grid.
                // With seven books, the first four are added and the loop breaks at the fifth. An
                // empty book_list gives an empty list, so the empty view shows.
                if (bookList.size < 4) {
                    bookList.add(
                        BookShelfHistory(
                            book.author,
                            book.book_id,
                            book.book_name,
                            book.cover_pic,
                            "",
                            read,
                            book.tags
                        )
                    )
                } else {
                    break
                }
            }
        }
        bookRecommendAdapter.setList(bookList)
    }

    private fun onBookGroupError(it: AppException) {
    }

    /**
     * 初始化浏览历史
     * @param it BookShelfHistoryResponse
     */
    fun initBookHistory(it: BookShelfHistoryResponse) {
        // The same use_status rule hides the history block. Otherwise the extract dialog title
        // follows ui_set.msg1, and the full history list is shown with no cap.
        if (it.ui.use_status == 0) {
            requireView().findViewById<ConstraintLayout>(R.id.cl_bookHistory).visibility = View.GONE
            return
        }
        extractDialog?.setTitle(it.ui.ui_set?.msg1 ?: "书号提书")
        bookHistoryAdapter.setList(it.book_list)
    }

    private fun onHistoryError(it: AppException) {
    }

    /**
     * 配置
     * @param it MainConfigResponse
     */
    private fun onZwCfgSuccess(it: MainConfigResponse) {
        // Both values go into CacheUtil, where other screens can read the extract count and its
        // tip message.
        CacheUtil.setExtractNum(it.et_book_num)
        CacheUtil.setBookNumTips(it.extract_num_msg)
    }

    /**
     * 请求成功
     * @param it BookShelfMyResponse
     */
    private fun onUserBookGroupSuccess(it: BookShelfMyResponse) {
        checkUpdateVersion(it.version)

    }

    /**
     * 检测更新版本
     * @param updateData MyUpdateEntity
     */
    private fun checkUpdateVersion(updateData: MyUpdateEntity?) {

        // A null entity is ignored. isAdded keeps the dialog from opening when the fragment has no
        // activity. Example: a server versionCode of 120 against an app VERSION_CODE of 118 opens
        // the update dialog, while 118 or lower only caches the entity.
        updateData?.let {
            if (isAdded) {
                if (!showUpdate) {
                    val currentVersionCode: Int = BuildConfig.VERSION_CODE
                    val newVersionCode = it.versionCode
                    if (newVersionCode > currentVersionCode) {
                        ExtenFun.showUpdateAppDialog(it, mActivity, true)
                    } else {
                        CacheUtil.saveMyUpDateInfo(it)
                    }
                }
            }
        }
    }

    private fun onUserBookGroupError(it: AppException) {
    }

    private fun onDeleteSuccess(it: Any?) {

        // A new history request is sent. notifyDataSetChanged only redraws the list the adapter
        // holds now; the updated list arrives later through historyResult.
        viewmodel.getHistory()
        bookHistoryAdapter.notifyDataSetChanged()
        requireView().findViewById<ConstraintLayout>(R.id.cl_history).visibility = View.VISIBLE
    }

    private fun onDeleteError(it: AppException) {
    }

    private fun onUpAdSuccess(it: Any?) {
        ToastUtil.showShort(requireContext(), "升段成功")
    }

    private fun onUpAdError(it: AppException) {

    }


    /**
     * 书号提书
     * @param bookExtResponse BookExtResponse
     */
    private fun onExtractSuccess(bookExtResponse: BookExtResponse) {
        // lifecycleOwner(this) ties the dialog to the fragment, so it is dismissed when the
        // fragment is destroyed.
        val dialog = MaterialDialog(mActivity)
            .cancelable(true)
            .lifecycleOwner(this)
            .cornerRadius(12f)
            .customView(R.layout.dialog_add_book)
        val view = dialog.getCustomView()
        val ivBookImg = view.findViewById<ImageView>(R.id.iv_bookImg)


        bookExtResponse.coverPic?.let {
            CustomBindManager.imageUrl(ivBookImg, it)
        }
        val btnAddBook = view.findViewById<Button>(R.id.btn_add_book)

        btnAddBook.visibility = View.GONE
        btnAddBook.setOnClickListener {
            viewmodel.extractBook(bookExtResponse.id)
        }

        val tvName = view.findViewById<TextView>(R.id.tv_name)
        tvName.text = bookExtResponse.bookName
        val tvProtagonist = view.findViewById<TextView>(R.id.tv_protagonist)
        tvProtagonist.text = bookExtResponse.tags.toString()
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun onExtractError(it: AppException) {
        ToastUtil.showShort(requireActivity(), it.errorMsg)
    }

    private fun onBookExtError(it: AppException) {
    }

    private fun onBookExtSuccess(bookExtResponse: BookExtResponse?) {
        bookExtResponse?.let {
            // A non-empty cover shows the preview dialog. A null or empty cover goes straight to
            // extractBook instead.
            if (it.coverPic?.isNotEmpty() == true) {
                showAddBookDialog(bookExtResponse)
            } else {
                viewmodel.extractBook(bookExtResponse.id)
            }
        }
    }

    private fun onShelfSizeError(it: AppException) {

    }

    /**
     * Caches the response for getRecommend and opens the popup only when show_level equals 1.
     */
    private fun onShelfSizeSuccess(it: ShelfSizeResponse) {
        shelfSizeResponse = it


        if(it!=null){
            if(it.show_level==1){
                showPop(it)
            }
        }
    }

    /**
     * Preview only: the add button stays hidden and no request is sent. Because the dialog is
     * cancelable, the user can close it by back press or an outside tap as well as the close icon.
     */
    fun showAddBookDialog(bookExtResponse: BookExtResponse) {
        val dialog = MaterialDialog(mActivity)
            .cancelable(true)
            .lifecycleOwner(this)
            .cornerRadius(12f)
            .customView(R.layout.dialog_add_book)
        val view = dialog.getCustomView()
        val ivBookImg = view.findViewById<ImageView>(R.id.iv_bookImg)
        bookExtResponse.coverPic?.let {
            CustomBindManager.imageUrl(ivBookImg, it)
        }

        val btnAddBook = view.findViewById<Button>(R.id.btn_add_book)
        btnAddBook.visibility = View.GONE
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        tvName.text = bookExtResponse.bookName
        val tvProtagonist = view.findViewById<TextView>(R.id.tv_protagonist)
        tvProtagonist.text = bookExtResponse.tags.toString()
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            dialog.dismiss()

        }
        dialog.show()
    }


    /**
     * Unlike the other two book dialogs, this one shows the add button, labelled with btn_name. A
     * tap opens the book page but leaves the dialog open.
     */
    fun showFirstBookDialog(firstBook: FirstBookResponse) {
        val dialog = MaterialDialog(mActivity)
            .cancelable(true)
            .lifecycleOwner(this)
            .cornerRadius(12f)
            .customView(R.layout.dialog_add_book)
        val view = dialog.getCustomView()
        val ivBookImg = view.findViewById<ImageView>(R.id.iv_bookImg)
        firstBook.cover_pic?.let {
            CustomBindManager.imageUrl(ivBookImg, it)
        }
        val btnAddBook = view.findViewById<Button>(R.id.btn_add_book)
        btnAddBook.text = firstBook.btn_name
        btnAddBook.visibility = View.VISIBLE
        btnAddBook.setOnClickListener {
            startActivity(Intent(mActivity, BookInfoActivity::class.java).apply {
                putExtra("book_id", firstBook.id)
            })
        }
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        tvName.text = firstBook.book_name
        val tvProtagonist = view.findViewById<TextView>(R.id.tv_protagonist)
        tvProtagonist.text = firstBook.tags.toString()
        val ivClose = view.findViewById<ImageView>(R.id.iv_close)
        ivClose.setOnClickListener {
            dialog.dismiss()

        }
        dialog.show()
    }

    private fun onUpdateSuccess(updateResultNew: MyUpdateEntity?) {
        checkUpdateVersion(updateResultNew)
    }

    private fun onUpdateError(it: AppException) {


    }

    private fun onMainBookExtError(it: AppException) {
        ToastUtil.showShort(mActivity, it.errorMsg)
    }

    private fun onMainBookExtSuccess(bookExtResponse: BookExtResponse) {
    }

    /**
     * initView binds an instance of this class as the layout's click handler, so its methods are
     * called from layout click bindings.
     */
    inner class ProxyClick {
        fun extractBook() {
            // Null, empty or whitespace-only input such as "  " counts as blank and stops with a
            // toast. Non-blank text is sent untrimmed.
            if (requireView().findViewById<EditText>(R.id.et_bookNum).text.isNullOrBlank()) {
                ToastUtil.showShort(mActivity, "请先输入书号再拿书")
                return
            }
            viewmodel.bookExt(
                mDatabind.etBookNum.text.toString(),
                ""
            )
        }

        /**
         * 获取书号
         */
        fun getBookNum() {
            // Each text falls back on its own, so a bookCodePop with a null title but real content
            // shows the default title next to the server content.
            EnlargeImgDialog(requireContext()).builder().run {
                val titleTv = findViewById<TextView>(R.id.titleTv)
                val contentDialog = findViewById<TextView>(R.id.contentDialog)
                val tipsDialog = findViewById<TextView>(R.id.tipsDialog)
                titleTv.text = bookCodePop?.title ?: "获取书号提示"
                contentDialog.text =
                    bookCodePop?.content ?: "1.群主每日推荐的书都带有书号。\n2.找书小程序已找到的都带有书号。"
                tipsDialog.text =
                    bookCodePop?.tips ?: "*通过书号就可以将书加入书架进行阅读"
                show()
            }
        }

        fun getRecommend() {
            // The flag is set and cleared within this call, so afterwards upLevel is false. The
            // popup opens with the cached shelfSizeResponse, which is null before the first
            // shelf-size success.
            upLevel = true
            if (upLevel) {
                upLevel = false
                showPop( shelfSizeResponse)
            }
        }


        fun findBook() {
            startActivity(Intent(mActivity, FindBookActivity::class.java))
        }
    }
}
