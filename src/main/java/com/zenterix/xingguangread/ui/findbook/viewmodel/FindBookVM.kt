/*
 * Backs the book-request screens by holding one MutableLiveData per remote call and filling it
 * through the request helper. Each request method builds its parameters, calls the matching
 * service method inside the request lambda, and hands the result to its paired LiveData as a
 * ResultState that the view observes. Most methods pass a hashMap through transformationParams; a
 * few pass a bare id or nothing at all. The calls do not depend on each other and can run in any
 * order or be repeated. _actionStr is the only field that is plain local state rather than a
 * network result.
 */
package com.zenterix.xingguangread.ui.findbook.viewmodel

import android.text.SpannableString
import androidx.lifecycle.MutableLiveData
import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.net.transformationParams
import com.zenterix.xingguangread.ui.findbook.model.BhBookUpdateResponse
import com.zenterix.xingguangread.ui.findbook.model.BhUserBookResponse
import com.zenterix.xingguangread.ui.findbook.model.BhUserListResponse
import com.zenterix.xingguangread.ui.findbook.model.FindBookData
import com.zenterix.xingguangread.ui.findbook.model.FindBookResponse
import com.zenterix.xingguangread.ui.findbook.model.FindBookWenResponse
import com.zenterix.xingguangread.ui.findbook.model.FindMessageResponse
import com.zenterix.xingguangread.ui.findbook.model.TagResult
import com.zenterix.xingguangread.ui.findbook.model.ToastResponse
import com.zenterix.xingguangread.ui.findbook.model.zwQuoteResponse
import com.zenterix.xingguangread.ui.main.model.AdvertSaveResult
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Fields declared with val keep one LiveData instance for the lifetime of the view model. Fields
 * declared with var, advertSaveResult and tagList, can be reassigned, and an observer attached to
 * the replaced instance would stop receiving results.
 */
class FindBookVM : BaseViewModel() {
    val findListResult = MutableLiveData<ResultState<FindBookResponse>>()
    val bhSaveResult = MutableLiveData<ResultState<String>>()
    val bhSaveResultNew = MutableLiveData<ResultState<ToastResponse>>()
    val bhDelResultNew = MutableLiveData<ResultState<Any>>()
    val bhDelUpdateResultNew = MutableLiveData<ResultState<Any>>()
    val zwfeedbackResultNew = MutableLiveData<ResultState<ToastResponse>>()
    val zwupdateResultNew = MutableLiveData<ResultState<ToastResponse>>()
    val zwFastupdateResultNew = MutableLiveData<ResultState<Any>>()
    val zwQuoteResult = MutableLiveData<ResultState<zwQuoteResponse>>()
    val bhUserBookResult = MutableLiveData<ResultState<Any>>()
    /**
     * getFindMessage and getFindMessagenew both write here, so an observer cannot tell which call
     * produced a value. The last response to arrive wins.
     */
    val findMessageResult = MutableLiveData<ResultState<FindMessageResponse>>()
    val findBookMessageResult = MutableLiveData<ResultState<BhUserBookResponse>>()
    val findBookUpdateResult =
        MutableLiveData<ResultState<BhBookUpdateResponse>>()  //发书助手检查书籍更新
    val bhUserListResult = MutableLiveData<ResultState<BhUserListResponse>>()
    val bhFindResult = MutableLiveData<ResultState<List<FindBookData>>>()
    val bhFindNewResult = MutableLiveData<ResultState<FindBookWenResponse>>()
    /**
     * Holds view-supplied text, not a ResultState. It is never filled by a network call.
     */
    private var _actionStr = MutableLiveData<List<SpannableString>>()
    val bhSubResultNew = MutableLiveData<ResultState<Any>>()
    var advertSaveResult = MutableLiveData<ResultState<AdvertSaveResult>>()
    var tagList = MutableLiveData<ResultState<List<TagResult>>>()

    /**
     * Returns null until setActionStr has been called at least once.
     */
    fun getActionStr(): List<SpannableString>? = _actionStr.value

    /**
     * Assigns through value, so LiveData requires this to run on the main thread.
     */
    fun setActionStr(ssList: List<SpannableString>) {
        _actionStr.value = ssList
    }

    fun bhFind(bookName: String) {
        request(
            {
                service.bhFind(transformationParams(hashMapOf("book_name" to bookName)))
            },
            bhFindResult, true
        )
    }

    fun bhFindNew(bookName: String) {
        request(
            {
                service.bhFindNew(transformationParams(hashMapOf("book_name" to bookName)))
            },
            bhFindNewResult, false
        )
    }

    fun bhFindSub(zw_id: Int) {
        request(
            {
                service.bhFindSub(transformationParams(hashMapOf("zw_id" to zw_id)))
            },
            bhSubResultNew, false
        )
    }

    fun bhUserBook(findID: Int) {
        request(
            {
                // The id goes to the service as a plain argument rather than through
                // transformationParams, the same as in bhUserDelBook and getFindBookMessage.
                service.bhUserBook(findID)
            },
            bhUserBookResult, true
        )
    }

    fun bhUserDelBook(bkID: Int) {
        request(
            {
                service.bhUserDelBook(bkID)
            },
            bhDelResultNew, true
        )
    }

    fun bhUserUpdateDelBook(bkID: Int) {
        request(
            {
                // The bkID parameter is sent under the key notice_id, not a book key.
                service.bhUpdateDelete(transformationParams(hashMapOf("notice_id" to bkID)))
            },
            bhDelUpdateResultNew, true
        )
    }

    fun zwfeedbackBook(zw_id: Int) {
        request(
            {
                service.zwFeedback(
                    transformationParams(
                        hashMapOf(
                            "zw_id" to zw_id,
                            "content" to "章节内容错误"
                        )
                    )
                )
            },
            zwfeedbackResultNew, false
        )
    }

    fun bhUserList(status: Int, page: Int) {
        request(
            {
                // status and page are forwarded unchanged, with no range check here. Paging
                // through results means calling again with the next page number.
                service.bhUserList(
                    transformationParams(
                        hashMapOf("status" to status, "page" to page)
                    )
                )
            },
            bhUserListResult, false
        )
    }

    //发书助手检查书籍更新
    fun getFindUpdate(page: Int) {
        request(
            {
                // This fills findBookUpdateResult, not zwupdateResultNew. The similarly named
                // updateBook method further down calls zwUpdate instead.
                service.updateBook(transformationParams(hashMapOf("page" to page)))
            },
            findBookUpdateResult, false
        )
    }

    //发书助手-查看是否有更新的书籍消息
    fun getFindMessage() {
        request(
            {
                service.userCount()
            },
            findMessageResult, false
        )
    }

    fun getFindMessagenew() {
        request(
            {
                service.userCountNew()
            },
            findMessageResult, false
        )
    }

    fun getFindBookMessage(id: Int) {
        request(
            {
                service.bhUserydBook(id)
            },
            findBookMessageResult, false
        )
    }


    //发书查询列表
    fun getFindBookList(page: Int) {
        request(
            {
                // Each call replaces the previous value of findListResult, so any appending of
                // pages has to happen in the observer.
                service.findList(transformationParams(hashMapOf("page" to page)))
            },
            findListResult, false
        )
    }

    //新的求书
    fun getBhSave(
        book_name: String,
        role_info: String,
        clue: String,
        book_type: Int,
        is_hide: Int
    ) {
        request(
            {
                // This older save path takes role_info and book_type and reports a String result.
                // getBhSaveNew instead takes man and woman and reports a ToastResponse.
                service.bhSave(
                    transformationParams(
                        hashMapOf(
                            "book_name" to book_name,
                            "role_info" to role_info,
                            "clue" to clue,
                            "book_type" to book_type,
                            "is_hide" to is_hide,
                        )
                    )
                )
            },
            bhSaveResult, false
        )
    }

    fun getBhSaveNew(
        book_name: String,
        man: String,
        woman: String,
        clue: String,
        id: String,
        is_hide: Int
    ) {
        request(
            {
                service.bhSaveNew(
                    transformationParams(
                        hashMapOf(
                            "book_name" to book_name,
                            "man" to man,
                            "woman" to woman,
                            "clue" to clue,
                            "book_tag_id" to id,
                            "is_hide" to is_hide
                        )
                    )
                )
            },
            bhSaveResultNew, false
        )
    }


    fun advertSave(start_time: Long, end_time: Long, duration: Long) {
        request(
            {
                // The three Long values are passed through as received, with no unit conversion
                // and no check that end_time is after start_time.
                service.advertSave(
                    transformationParams(
                        hashMapOf(
                            "start_time" to start_time,
                            "end_time" to end_time,
                            "duration" to duration
                        )
                    )
                )
            },
            advertSaveResult, false
        )
    }

    fun tagList(
    ) {
        request(
            {
                // Inside this method the name tagList refers to the LiveData property, not to the
                // function, so the result lands in that field.
                service.tagList()
            },
            tagList, false
        )
    }

    fun updateBook(
        zw_id: Int,
    ) {
        request(
            {
                // The single zw_id parameter is wrapped in a map so it goes through
                // transformationParams like the other form requests.
                service.zwUpdate(
                    transformationParams(
                        hashMapOf(
                            "zw_id" to zw_id
                        )
                    )
                )
            },
            zwupdateResultNew, false
        )
    }

    fun getFastReply(
        id: Int,
    ) {
        request(
            {
                // The parameter id is sent under the zw_id key.
                service.fastSend(transformationParams(hashMapOf("zw_id" to id)))
            },
            zwFastupdateResultNew, false
        )
    }

    fun getZwQuota() {
        request(
            {
                // No parameters are needed. The quota response replaces whatever value
                // zwQuoteResult held before.
                service.getZwQuota()
            },
            zwQuoteResult, false
        )
    }

}
