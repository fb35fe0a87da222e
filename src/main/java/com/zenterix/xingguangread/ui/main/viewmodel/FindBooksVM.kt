/*
 * Exposes one LiveData per server call so a screen can observe the results of book searches,
 * find-book lists, user book records and new requests. Each public method passes the request
 * helper a block that calls the shared service, and the outcome is posted to the matching field as
 * a ResultState. The fields are independent, so results from different calls never overwrite each
 * other. A list of styled strings is also held here, so it lives as long as the view model.
 */
package com.zenterix.xingguangread.ui.main.viewmodel

import android.text.SpannableString

import androidx.lifecycle.MutableLiveData

import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.net.transformationParams
import com.zenterix.xingguangread.ui.findbook.model.BhUserBookResponse
import com.zenterix.xingguangread.ui.findbook.model.FindBookData
import com.zenterix.xingguangread.ui.findbook.model.FindMessageResponse
import com.zenterix.xingguangread.ui.main.model.FindBooksResponse

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class FindBooksVM : BaseViewModel() {
    /**
     * Filled by getFindBooksList. findHottestTodayListResult is filled by the same endpoint with
     * the same parameters, so the two lists update separately even when both load at once.
     */
    val findListResult = MutableLiveData<ResultState<FindBooksResponse>>()
    val findHottestTodayListResult = MutableLiveData<ResultState<FindBooksResponse>>()
    val bhSaveResult = MutableLiveData<ResultState<String>>()
    val bhSaveResultNew = MutableLiveData<ResultState<String>>()
    val bhDelResultNew = MutableLiveData<ResultState<Any?>>()
    val zwfeedbackResultNew = MutableLiveData<ResultState<Any?>>()
    val iwantResult = MutableLiveData<ResultState<Any>>()
    val bhUserBookResult = MutableLiveData<ResultState<Any?>>()
    val findMessageResult = MutableLiveData<ResultState<FindMessageResponse>>()
    val findBookMessageResult = MutableLiveData<ResultState<BhUserBookResponse>>()
    val bhFindResult = MutableLiveData<ResultState<List<FindBookData>>>()

    /**
     * Only its value is read and written and nothing observes it here, so it works as a plain
     * holder. getActionStr returns null until setActionStr has been called.
     */
    private var _actionStr = MutableLiveData<List<SpannableString>>()
    fun getActionStr(): List<SpannableString>? {
        return _actionStr.value
    }

    /**
     * Assigning value goes through LiveData setValue, which must be called on the main thread.
     */
    fun setActionStr(ssList: List<SpannableString>) {
        _actionStr.value = ssList
    }

    fun bhFind(bookName: String) {
        // The boolean passed to request is true here and in bhUserBook and bhUserDelBook, and
        // false in every other call.
        request({
            service.bhFind(transformationParams(hashMapOf("book_name" to bookName)))
        }, bhFindResult, true)
    }

    fun bhUserBook(findID: Int) {
        request({
            service.bhUserBook(findID)
        }, bhUserBookResult, true)
    }

    fun bhUserDelBook(bkID: Int) {
        request({
            service.bhUserDelBook(bkID)
        }, bhDelResultNew, true)
    }

    fun getFindMessage() {
        request({
            service.userCount()
        }, findMessageResult, false)
    }

    fun getFindBookMessage(id: Int) {
        request({
            service.bhUserydBook(id)
        }, findBookMessageResult, false)
    }

    fun getFindBooksList(page: Int, type: Int) {
        // page and type are sent as-is under those keys, with no range check here.
        request({
            service.getFindBookList(transformationParams(hashMapOf("page" to page, "type" to type)))
        }, findListResult, false)
    }

    fun getFindBooksHottestTodayList(page: Int, type: Int) {
        request({
            service.getFindBookList(transformationParams(hashMapOf("page" to page, "type" to type)))
        }, findHottestTodayListResult, false)
    }

    fun bhFindSub(bookId: Int) {
        request({
            // bookId is sent under the key zw_id, and the result goes to iwantResult.
            service.bhFindSub(transformationParams(hashMapOf("zw_id" to bookId)))
        }, iwantResult, false)
    }

    /**
     * Each parameter name doubles as its request key. book_type and is_hide are forwarded as
     * received, with no validation.
     */
    fun getBhSave(
        book_name: String,
        role_info: String,
        clue: String,
        book_type: Int,
        is_hide: Int
    ) {
        request({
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
        }, bhSaveResult, false)
    }

}
