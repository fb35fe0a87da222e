/*
 * Exposes bookshelf network calls to the UI. Each public method runs one service call through the
 * base view model's request helper, which posts the outcome as a ResultState into the LiveData
 * field declared just above that method. Screens observe those fields, so each result arrives only
 * on its own field. The calls are independent of one another. Only extractBook, bookExt and
 * deleteBook pass true with a message, asking for a loading indicator, while the rest run quietly.
 */
package com.zenterix.xingguangread.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.net.transformationParams
import com.zenterix.xingguangread.ui.main.model.BookExtResponse
import com.zenterix.xingguangread.ui.main.model.BookShelfGroupResponse
import com.zenterix.xingguangread.ui.main.model.BookShelfHistoryResponse
import com.zenterix.xingguangread.ui.main.model.ShelfSizeResponse
import com.zenterix.xingguangread.ui.main.model.XianDuResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class BookShelfVM : BaseViewModel()  {


    var historyResult = MutableLiveData<ResultState<BookShelfHistoryResponse>>()
    fun getHistory() {
        request({ service.history() }, historyResult, false)
    }

    var bookGroupResult = MutableLiveData<ResultState<BookShelfGroupResponse>>()
    fun getGroupDate() {
        request({ service.groupRec() }, bookGroupResult, false)
    }

    var xianDuResult = MutableLiveData<ResultState<XianDuResponse>>()
    fun getXianDu() {
        request({ service.xiandu() }, xianDuResult, false)
    }

    var shelfSizeResult = MutableLiveData<ResultState<ShelfSizeResponse>>()
    fun get_shelf_size() {
        request({ service.ShelfSize() }, shelfSizeResult, false)
    }

    var extractBookResult = MutableLiveData<ResultState<Any>>()
    fun extractBook(bookId: String) {
        request({
            // The parameter map is built inside the request block, so a fresh map is made on every
            // call.
            val map = HashMap<String, String>()
            map.put("book_id",bookId)
            val params = map.transformationParams()
            service.extractBook(params)
        }, extractBookResult, true, "正在提交数据...")
    }

    var bookExtResult = MutableLiveData<ResultState<BookExtResponse>>()
    fun bookExt(bookCode: String="", tsKey: String="") {
        request({
            val map = HashMap<String, String>()
            // Empty arguments are left out of the map. For example, bookExt("", "k1") sends only
            // ts_key, and calling with both arguments empty sends an empty map.
            if(bookCode.length>0){
                map.put("book_code",bookCode)
            }
            if(tsKey.length>0){
                map.put("ts_key",tsKey)
            }
            val body = map.transformationParams()
            service.book_ext(body)
        }, bookExtResult, true, "正在获取书本信息...")
    }

    var bookUpdateResult = MutableLiveData<ResultState<Any>>()
    fun bookUpdate(bookId:Int) {
        request({
            // The Int id goes straight to the service, with no parameter map.
            service.bookUpdate(bookId)
        }, bookUpdateResult, false)
    }

    var deleteResult = MutableLiveData<ResultState<Any>>()
    fun deleteBook(bookId:Int) {
        request({
            service.deleteBook(bookId)
        }, deleteResult, true, "正在提交数据...")
    }
}
