/*
 * Backs the online reading screen. It loads chapter text, reports ad events, fetches suggestions
 * and adds a book to subscriptions, and each request publishes its ResultState to its own LiveData
 * for the screen to observe. Reading settings are read from ReadSettingManager and cached in
 * private LiveData the first time they are asked for. The ad report reads the chapter stored
 * through chapterInfo, so that chapter should be set before userAd is called.
 */
package com.zenterix.xingguangread.ui.read.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.net.transformationParams
import com.zenterix.xingguangread.ui.findbook.model.ToastResponse
import com.zenterix.xingguangread.ui.read.model.ChapterResponse
import com.zenterix.xingguangread.ui.read.model.ReadOverAddResponse
import com.zenterix.xingguangread.ui.read.model.RecommendResponse
import com.zenterix.xingguangread.weight.read.ReadSettingManager
import com.zenterix.xingguangread.weight.read.model.PageStyle
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class OnLineReadVM : BaseViewModel() {
    /**
     * 夜间模式
     */
    private val _isNightMode = MutableLiveData<Boolean>()

    /**
     * 全屏模式
     */
    private val _isFullScreen = MutableLiveData<Boolean>()
    private val _nowMode = MutableLiveData<PageStyle>()
    private val _chapterInfo = MutableLiveData<ChapterResponse>()
    /**
     * Receives only getChapterInfo results, while chapterInfoResultOld receives getChapterInfoOld
     * results, so observers can tell which call answered.
     */
    val chapterInfoResult = MutableLiveData<ResultState<ChapterResponse>>()
    val chapterInfoResultOld = MutableLiveData<ResultState<ChapterResponse>>()
    val userAdResult = MutableLiveData<ResultState<ToastResponse>>()
    /**
     * This is the public backing store for isLock, and writing to it directly is the same as using
     * the setter.
     */
    val _isLock = MutableLiveData<Boolean>()

    /**
     * The reader's page grid and position go into a map, which transformationParams converts
     * before it is sent with the book id and chapter number.
     */
    fun getChapterInfo(
        bookId: Int,
        num: Int,
        row: Int,
        col: Int,
        cur_page_idx: Int,
        page_total: Int,
        page_first_line: String
    ) {
        request({
            val hashMap = HashMap<String, Any>()
            hashMap["row"] = row
            hashMap["col"] = col
            hashMap["cur_page_idx"] = cur_page_idx
            hashMap["page_total"] = page_total
            hashMap["page_first_line"] = page_first_line
            service.chapter(bookId, num, transformationParams(hashMap))
        }, chapterInfoResult)
    }

    /**
     * Calls the same chapter endpoint with only the book id and chapter number, without layout
     * fields.
     */
    fun getChapterInfoOld(bookId:Int,num:Int){
        request({service.chapter(bookId, num)}, chapterInfoResultOld)
    }

    /**
     * 广告
     */
    fun userAd(ad_typ: Int, source_ident: String) {
        request({
            val hashMap = HashMap<String, Any>()
            hashMap["ad_type"] = ad_typ
            // Each id falls back to 0 when no chapter has been set or any nested part is null, so
            // with chapterInfo null the report carries book_id 0, chapter_id 0 and chapter_num 0.
            hashMap["book_id"] = _chapterInfo.value?.curr_info?.chapter_info?.book_id?:0
            hashMap["chapter_id"] = _chapterInfo.value?.curr_info?.chapter_info?.id?:0
            hashMap["chapter_num"] = _chapterInfo.value?.curr_info?.chapter_info?.chapter_num?:0
            hashMap["source_ident"] = source_ident
            service.userAd(transformationParams(hashMap))
        }, userAdResult, true)
    }

    val suggestResult = MutableLiveData<ResultState<List<RecommendResponse>>>()
    fun getSuggest() {
        request({ service.suggest() }, suggestResult)
    }


    val addSubResult = MutableLiveData<ResultState<ReadOverAddResponse>>()
    fun addSub(bookId:Int){
        request({service.addSub(bookId)},addSubResult)
    }


    /**
     * Only the first read goes to the manager, and later reads return the cached value.
     */
    val isFullScreen: Boolean get() {
        if (_isFullScreen.value == null) {
            _isFullScreen.value = ReadSettingManager.getInstance().isFullScreen
        }
        return _isFullScreen.value!!
    }

    /**
     * Loads the stored setting into the cache on the first read, like isFullScreen.
     */
    var isNightMode: Boolean? get() {
        if (_isNightMode.value == null) {
            _isNightMode.value = ReadSettingManager.getInstance().isNightMode
        }
        return _isNightMode.value
    }
    /**
     * This updates both the cached value and the stored setting, so the getter stays in step
     * with storage. It must run on the main thread, because it assigns LiveData.value.
     */
    set(night) {
        _isNightMode.value = night
        ReadSettingManager.getInstance().setNightMode(night!!)
    }

    /**
     * This is not cached and reads the manager on every access, so it always shows the stored
     * style.
     */
    val nowMode: PageStyle
        get() = ReadSettingManager.getInstance().getPageStyle()


    /**
     * This is null until a chapter has been set.
     */
    var chapterInfo: ChapterResponse?
    set(chapter) {
        _chapterInfo.value = chapter
    }
    get() {
        return _chapterInfo.value
    }

    /**
     * Reads false while no lock state has been set.
     */
    var isLock: Boolean get() {
        return (_isLock.value ?: false)
    }
    set(islock) {
        _isLock.value = islock
    }
}
