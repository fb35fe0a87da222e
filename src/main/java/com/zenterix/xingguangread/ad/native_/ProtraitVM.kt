/*
 * Reports one ad event to the server. upAd puts the ad type, book id, chapter id and chapter
 * number into a map, converts it with transformationParams and sends it through service.upAd
 * inside request, which delivers the outcome to upAdResult.
 */
package com.zenterix.xingguangread.ad.native_

import androidx.lifecycle.MutableLiveData
import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.net.transformationParams
import com.zenterix.xingguangread.ui.findbook.model.ToastResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class ProtraitVM:BaseViewModel() {

    /**
     * Observers get the ResultState of each upAd call; a new call posts its own result over the
     * last one.
     */
    val upAdResult = MutableLiveData<ResultState<ToastResponse>>()

    fun upAd(
        adType:Int,
        mBookId:Int,
        chapterId:Int,
        chapterNum:Int
    ){
        request(
            {
                val params = HashMap<String, Any>()
                params["ad_type"] = adType
                params["book_id"] = mBookId
                params["chapter_id"] = chapterId
                params["chapter_num"] = chapterNum
                val body = params.transformationParams()
                service.upAd(body)
            }, upAdResult,false)
    }
}
