/*
 * Loads data for the book mall screen. Each getter makes one service call through request and
 * posts the outcome to its own LiveData, so the four calls do not depend on each other and can run
 * in any order. Only getBoutique sends a request body. All four pass false to request and give no
 * loading text.
 */
package com.zenterix.xingguangread.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenterix.xingguangread.net.service
import com.zenterix.xingguangread.net.transformationParams
import com.zenterix.xingguangread.ui.main.model.BannerResponse
import com.zenterix.xingguangread.ui.main.model.BoutiqueResponse
import com.zenterix.xingguangread.ui.main.model.PopularityResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class BookMallVM : BaseViewModel() {

    //轮播图
    var bannerResult = MutableLiveData<ResultState<List<BannerResponse>>>()

    //书籍
    var popularityResult = MutableLiveData<ResultState<PopularityResponse>>()
    //精品阅读
    var boutiqueResult = MutableLiveData<ResultState<BoutiqueResponse>>()
    //热门推荐
    var bookGroupResult = MutableLiveData<ResultState<PopularityResponse>>()


    //轮播图
    fun getBanner() {
        request({
            service.Banner()
        }, bannerResult, false)

    }

    /**
     * popularityResult has the same PopularityResponse type as bookGroupResult, so observers must
     * tell the two apart by field, not by type.
     */
    fun getPopularity() {
        request({
            service.popularity()
        }, popularityResult, false)
    }

    /**
     * The hot recommendation reply is posted to bookGroupResult.
     */
    fun getHotRec() {
        request({
            service.hot_rec()
        }, bookGroupResult, false)
    }

    /**
     * The page number is sent under the key page. Each call replaces the value in boutiqueResult,
     * so loading page 2 overwrites page 1 rather than adding to it.
     */
    fun getBoutique(page: Int) {
        request({
            val params = HashMap<String, Any>()
            params["page"] = page
            val body = params.transformationParams()
            service.boutique(body)
        }, boutiqueResult, false)
    }


}
