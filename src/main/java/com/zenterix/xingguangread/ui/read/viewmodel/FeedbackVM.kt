/*
 * Holds the feedback state for the reading screen and sends its two requests through the shared
 * request helper, which posts each outcome as a ResultState to the matching LiveData.
 */
package com.zenterix.xingguangread.ui.read.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.net.transformationParams
import com.zenterix.xingguangread.ui.read.model.FeedBackResponse
import com.zenterix.xingguangread.ui.read.model.FeedbackDateResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class FeedbackVM : BaseViewModel() {

    private val _content = MutableLiveData<String>() // 私有的可变数据
    var content: String
        get() = _content.value?.toString() ?: "" // 获取当前值，如果为空则返回空字符串
        set(value) { _content.value = value } // 设置值
    var contentId: Int = 0
    /**
     * Observers read the outcome of each FeedBack call here.
     */
    val feedbackResult = MutableLiveData<ResultState<FeedBackResponse>>()
    val feedbackListResult= MutableLiveData<ResultState<List<FeedbackDateResponse>>>()

    /*
    * 提交反馈
    * */
    fun FeedBack(bookId: Int, chapterId: Int, content: String, ratio_id : Int ) {

        // The four fields go into one map and through transformationParams before
        // service.feedback, with a loading dialog shown while the request runs.
        request({
            service.feedback(
                transformationParams(
                    hashMapOf(
                        "book_id" to bookId,
                        "chapter_id" to chapterId,
                        "content" to content,
                        "ratio_id" to ratio_id,
                    )
                )
            )
        }, feedbackResult, isShowDialog = true, loadingMessage = "正在提交反馈...")
    }

    /*
    * 反馈列表
    * */
    fun getfeedLits() {
        request({
            // This call takes no arguments and shows no dialog, so the list loads quietly into
            // feedbackListResult.
            service.feedback()
        }, feedbackListResult, isShowDialog = false)
    }
}
