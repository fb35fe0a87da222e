/*
 * View model that loads a book's catalogue and posts each result state into catelogueResult for
 * the screen to observe.
 */
package com.zenterix.xingguangread.ui.read.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.ui.read.model.CatelogueResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class CatelogueVM : BaseViewModel() {

    val catelogueResult = MutableLiveData<ResultState<CatelogueResponse>>()

    fun catelogue(bookId:Int,num:Int){
        // bookId and num are passed unchanged to service.catalogue. Each call overwrites the
        // previous state in catelogueResult.
        request({service.catalogue(bookId,num)},catelogueResult)
    }

}
