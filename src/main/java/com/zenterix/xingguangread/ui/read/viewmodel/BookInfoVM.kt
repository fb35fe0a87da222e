/*
 * View model for the reading screen. It loads book details, sends chapter feedback and fetches the
 * feedback list. Each request posts its ResultState into its own LiveData, which the screen
 * observes. It also holds a content id and a text value for the screen to store and read.
 */
package com.zenterix.xingguangread.ui.read.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.net.transformationParams
import com.zenterix.xingguangread.ui.read.model.BookInfoResponse
import com.zenterix.xingguangread.ui.read.model.FeedBackResponse
import com.zenterix.xingguangread.ui.read.model.FeedbackDateResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class BookInfoVM: BaseViewModel(){

    var bookInfoResult = MutableLiveData<ResultState<BookInfoResponse>>()
    val userAdResult = MutableLiveData<ResultState<Any>>()
    /**
     * Stays 0 until setContentId is called.
     */
    private var contentId = 0
    fun getBookInfo(bookId:Int){
        request({service.bookInfo(bookId)},bookInfoResult)
    }

    private val _content = MutableLiveData<String>()

    /**
     * Reads "" while nothing has been set. The setter uses setValue, so it must be called on the
     * main thread.
     */
    var content: String
        get() = _content.value ?: ""
        set(value) = _content.setValue(value)

    fun FeedBack(bookId:Int,
    chapterId:Int,
    content:String,
    ratio_id:Int){
        request({

// These four keys are the request body. They go through transformationParams before
// service.feedback is called.
var params : HashMap<String,Any> = hashMapOf(
    "book_id" to bookId ,
    "chapter_id" to chapterId ,
    "content" to content ,
    "ratio_id" to ratio_id
)
            // true and the message make request show "Submitting feedback..." while the call runs.
            service.feedback(params.transformationParams())}

    ,feedbackResult,true,"正在提交反馈...")
    }

    val feedbackResult=MutableLiveData<ResultState<FeedBackResponse>>()

    fun setContentId(content: Int){
        contentId=content
    }

    fun getContentId():Int{
        return contentId
    }

    val feedbackListResult=MutableLiveData<ResultState<List<FeedbackDateResponse>>>()

    /**
     * Uses the no-argument service.feedback, unlike the call in FeedBack, and posts the list to
     * feedbackListResult.
     */
    fun getfeedLits(){
        request({service.feedback()},feedbackListResult)
    }

}
