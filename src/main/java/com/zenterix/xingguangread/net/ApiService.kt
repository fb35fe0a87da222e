/*
 * Declares the app's HTTP endpoints for Retrofit, which turns each method into a POST to the
 * configured host and parses the JSON reply with Gson into an ApiResponse of the named model. Data
 * goes in a prebuilt RequestBody, which transformationParams in NetworkApiKt can build from a map,
 * and ids go into the URL through @Path. Every method except refreshToken is a suspend function,
 * so it must be called from a coroutine and throws rather than returns when the request fails.
 * Overloads and pairs can differ only in path or not at all: login and refreshToken share a path,
 * userAd and upAd share v2/user/ad, and the two chapter overloads use v1 with a body and v2
 * chapter_roll without one. Every request passes through the interceptors set up in NetworkApi,
 * including the one that adds the token header.
 */
package com.zenterix.xingguangread.net

import com.zenterix.xingguangread.net.commond.ApiResponse
import com.zenterix.xingguangread.ui.findbook.model.BhBookUpdateResponse
import com.zenterix.xingguangread.ui.findbook.model.BhUserBookResponse
import com.zenterix.xingguangread.ui.findbook.model.BhUserListResponse
import com.zenterix.xingguangread.ui.findbook.model.BindTelResult
import com.zenterix.xingguangread.ui.findbook.model.FindBookData
import com.zenterix.xingguangread.ui.findbook.model.FindBookResponse
import com.zenterix.xingguangread.ui.findbook.model.FindBookWenResponse
import com.zenterix.xingguangread.ui.findbook.model.FindMessageResponse
import com.zenterix.xingguangread.ui.findbook.model.TagResult
import com.zenterix.xingguangread.ui.findbook.model.ToastResponse
import com.zenterix.xingguangread.ui.findbook.model.zwQuoteResponse
import com.zenterix.xingguangread.ui.main.model.AdSwitch
import com.zenterix.xingguangread.ui.main.model.AdvertSaveResult
import com.zenterix.xingguangread.ui.main.model.BannerResponse
import com.zenterix.xingguangread.ui.main.model.BookExtResponse
import com.zenterix.xingguangread.ui.main.model.BookShelfGroupResponse
import com.zenterix.xingguangread.ui.main.model.BookShelfHistoryResponse
import com.zenterix.xingguangread.ui.main.model.BoutiqueResponse
import com.zenterix.xingguangread.ui.main.model.FindBooksResponse
import com.zenterix.xingguangread.ui.main.model.FindNoticeResponse
import com.zenterix.xingguangread.ui.main.model.FirstBookResponse
import com.zenterix.xingguangread.ui.main.model.PopularityResponse
import com.zenterix.xingguangread.ui.main.model.ShelfSizeResponse
import com.zenterix.xingguangread.ui.main.model.SysConfigResponse
import com.zenterix.xingguangread.ui.main.model.SystemAdResponse
import com.zenterix.xingguangread.ui.main.model.UpdateResponse
import com.zenterix.xingguangread.ui.main.model.WechatLoginInfoResponse
import com.zenterix.xingguangread.ui.main.model.XianDuResponse
import com.zenterix.xingguangread.ui.main.model.ZwCfg
import com.zenterix.xingguangread.ui.main.model.xcxSwitchResponse
import com.zenterix.xingguangread.ui.read.model.BookInfoResponse
import com.zenterix.xingguangread.ui.read.model.CatelogueResponse
import com.zenterix.xingguangread.ui.read.model.ChapterResponse
import com.zenterix.xingguangread.ui.read.model.FeedBackResponse
import com.zenterix.xingguangread.ui.read.model.FeedbackDateResponse
import com.zenterix.xingguangread.ui.read.model.ReadOverAddResponse
import com.zenterix.xingguangread.ui.read.model.RecommendResponse
import com.zenterix.xingguangread.ui.user.model.HtmlResponse
import com.zenterix.xingguangread.ui.user.model.LoginResponse
import com.zenterix.xingguangread.ui.user.model.UserInfo
import com.zenterix.xingguangread.ui.user.model.UserShareInfo
import com.zenterix.xingguangread.ui.user.model.UserUpLimitResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit generates the implementation at runtime; the shared instance is the lazily built
 * service value in NetworkApiKt.
 */
interface ApiService {

    @POST("v2/book/suggest")
    suspend fun suggest(): ApiResponse<List<RecommendResponse>>

    /**
     * Any as the type argument gives Gson no model class to bind the payload to, so whatever comes
     * back arrives as Gson's generic maps, lists, strings or Double numbers.
     */
    @POST("v2/user/suggest")
    suspend fun suggest(@Body body: RequestBody): ApiResponse<Any>

    /**
     * Same path as refreshToken; this suspend form serves coroutine callers, while refreshToken
     * hands back a Call.
     */
    @POST("v2/user/login")
    suspend fun login(@Body body: RequestBody): ApiResponse<LoginResponse>

    /**
     * The no-argument feedback reads a list from v2/sys/fkratio/list, while the feedback overload
     * taking a body posts to v2/user/feedback.
     */
    @POST("v2/sys/fkratio/list")
    suspend fun feedback(): ApiResponse<List<FeedbackDateResponse>>

    /**
     * Returning a Call instead of suspending lets this run synchronously through execute() on a
     * thread outside any coroutine; nothing is sent until the caller executes or enqueues the
     * Call.
     */
    @POST("v2/user/login")
    fun refreshToken(@Body body: RequestBody): Call<ApiResponse<LoginResponse>>

    @POST("v2/book/book_ext")
    suspend fun book_ext(@Body body: RequestBody): ApiResponse<BookExtResponse>//当前书籍信息

    //获取公告
    @POST("/v2/zw/found_notice")
    suspend fun found_notice(): ApiResponse<FindNoticeResponse>

    //获取首本书籍
    @POST("/v2/book/first_book")
    suspend fun zwFirst(): ApiResponse<FirstBookResponse>

    //求书能看小说
    @POST("v2/bh/find")
    suspend fun bhFind(@Body body: RequestBody): ApiResponse<List<FindBookData>>

    /**
     * Counterpart of bhFind on the zw path, returning a single FindBookWenResponse object rather
     * than a list of FindBookData.
     */
    @POST("v2/zw/find")
    suspend fun bhFindNew(@Body body: RequestBody): ApiResponse<FindBookWenResponse>

    /**
     * A leading slash makes Retrofit resolve the path from the host root and drop any path segment
     * the base URL has, while paths without one, like v2/zw/find above, are appended to the base
     * URL's path; the two forms only resolve the same way when apiUrlHost has no path.
     */
    @POST("/v2/zw/sub")
    suspend fun bhFindSub(@Body body: RequestBody): ApiResponse<Any>

    /**
     * bhSave yields a plain String payload, while bhSaveNew below posts to v2/zw/save and yields a
     * ToastResponse.
     */
    @POST("v2/bh/save")
    suspend fun bhSave(@Body body: RequestBody): ApiResponse<String>

    @POST("v2/zw/save")
    suspend fun bhSaveNew(@Body body: RequestBody): ApiResponse<ToastResponse>

    //我的全部留言
    @POST("v2/bh/user/count")
    suspend fun userCount(): ApiResponse<FindMessageResponse>

    /**
     * Same response model as userCount, but read from the zw path and, because of the leading
     * slash, resolved from the host root.
     */
    @POST("/v2/zw/user/count")
    suspend fun userCountNew(): ApiResponse<FindMessageResponse>

    //求书我的能看列表
    @POST("v2/bh/list")
    suspend fun findList(@Body body: RequestBody): ApiResponse<FindBookResponse>

    //求书删除小说
    @POST("/v2/book/updated/del")
    suspend fun bhUpdateDelete(@Body body: RequestBody): ApiResponse<Any>

    //书籍更新列表
    @POST("v2/book/updated/list")
    suspend fun updateBook(@Body body: RequestBody): ApiResponse<BhBookUpdateResponse>

    //书籍收藏列表
    @POST("v2/user/collect")
    suspend fun history(): ApiResponse<BookShelfHistoryResponse>

    //取消书籍更新
    @POST("v2/book/sub/update/{book_id}")
    suspend fun bookUpdate(@Path("book_id") book_id: Int): ApiResponse<Any>

    //订阅书籍更新
    @POST("v2/book/sub/add/{bookId}")
    suspend fun addSub(@Path("bookId") bookId: Int): ApiResponse<ReadOverAddResponse>


    //求书更新小说列表
    @POST("v2/bh/user/book/{find_id}")
    suspend fun bhUserBook(@Path("find_id") find_id: Int): ApiResponse<Any>

    @POST("v2/zw/user/book/{id}")
    suspend fun bhUserydBook(@Path("id") id: Int): ApiResponse<BhUserBookResponse>

    /**
     * The id fills {id}, so bhUserDelBook(7) posts an empty body to v2/zw/del/7.
     */
    @POST("v2/zw/del/{id}")
    suspend fun bhUserDelBook(@Path("id") id: Int): ApiResponse<Any>

    //求书我的求书列表
    @POST("v2/zw/user/list")
    suspend fun bhUserList(@Body body: RequestBody): ApiResponse<BhUserListResponse>

    //求书精品推荐
    @POST("v2/sys/jingpin")
    suspend fun boutique(@Body body: RequestBody): ApiResponse<BoutiqueResponse>
    /**
     * The leading slash resolves this from the host root, unlike the boutique path just above.
     */
    @POST("/v2/zw/list")
    suspend fun getFindBookList(@Body body: RequestBody): ApiResponse<FindBooksResponse>
    //求书额度
    @POST("v2/zw/quota")
    suspend fun getZwQuota(  ): ApiResponse<zwQuoteResponse>

    /**
     * Like getZwQuota, this sends an empty body, but the reply is parsed into UserUpLimitResponse
     * rather than zwQuoteResponse.
     */
    @POST("v2/zw/quota/check")
    suspend fun quotaCheck(  ): ApiResponse<UserUpLimitResponse>
    @POST("v2/sys/cfg")
    suspend fun cfg(): ApiResponse<SysConfigResponse>
    @POST("v2/sys/xiandu")
    suspend fun xiandu(): ApiResponse<XianDuResponse>

    //书架分组推荐
    @POST("v2/sys/group_rec")
    suspend fun groupRec(): ApiResponse<BookShelfGroupResponse>

    /**
     * 获取本书相关信息
     */
    @POST("v2/book/info/{bookId}")
    suspend fun bookInfo(@Path("bookId") bookId: Int): ApiResponse<BookInfoResponse>

    @POST("v2/sys/book_group")
    suspend fun bookGroup(): ApiResponse<HtmlResponse>

    /**
     * 获取本书目录
     */
    @POST("v2/book/catalogue/{book_id}/{num}")
    suspend fun catalogue(
        @Path("book_id") bookId: Int, @Path("num") num: Int
    ): ApiResponse<CatelogueResponse>

    /**
     * 获取本书当前章节内容
     */
    @POST("v1/book/chapter/{book_id}/{num}")
    suspend fun chapter(
        @Path("book_id") bookId: Int, @Path("num") num: Int, @Body body: RequestBody
    ): ApiResponse<ChapterResponse>

    /**
     * 获取本书当前章节内容
     */
    @POST("v2/book/chapter_roll/{book_id}/{num}")
    suspend fun chapter(
        @Path("book_id") bookId: Int, @Path("num") num: Int
    ): ApiResponse<ChapterResponse>

    //获取banner
    @POST("v2/sys/banner")
    suspend fun Banner(): ApiResponse<List<BannerResponse>>

    //获取默认推荐
    @POST("v2/sys/hot_rec")
    suspend fun hot_rec(): ApiResponse<PopularityResponse>

    //推荐列表
    @POST("v2/sys/renqi")
    suspend fun popularity(): ApiResponse<PopularityResponse>

    //删除书籍
    @POST("v2/user/collect/delete/{book_id}")
    suspend fun deleteBook(@Path("book_id") book_id: Int): ApiResponse<Any>

    //朕要看小说
    @POST("v2/bh/add/{book_id}")
    suspend fun iwant(@Path("book_id") bookId: Int): ApiResponse<Any>

    //朕要看系统消息提示
    @POST("v2/bh/msg/count")
    suspend fun msgCount(): ApiResponse<Int>

    //朕要看系统消息已读
    @POST("v2/bh/msg/update")
    suspend fun msgUpdate(): ApiResponse<Any>

    //获取验证码
    @POST("v2/sys/sms_send")
    suspend fun smsSend(@Body body: RequestBody): ApiResponse<Any>

    //绑定手机号
    @POST("v2/sys/mobile_bind")
    suspend fun bindTel(@Body body: RequestBody): ApiResponse<BindTelResult>


    //插入提取
    @POST("v2/book/join_book")
    suspend fun extractBook(@Body body: RequestBody): ApiResponse<Any>

    //获取系统广告配置
    @POST("v2/sys/ad")
    suspend fun sysAd(): ApiResponse<SystemAdResponse>

    //检测版本更新
    @POST("/v2/tool/update")
    suspend fun checkUpdate(): ApiResponse<UpdateResponse>

    //获取书籍的类别
    @POST("v2/book/tag/list")
    suspend fun tagList(): ApiResponse<List<TagResult>>

    //获取广告开关
    @POST("v2/sys/ad/switch")
    suspend fun adSwitch(@Body body: RequestBody): ApiResponse<AdSwitch>

    //获取用户信息
    @POST("v2/user/info")
    suspend fun userInfo(): ApiResponse<UserInfo>

    //微信退出登录
    @POST("v2/user/wx_logout")
    suspend fun wx_logout( ): ApiResponse<UserInfo>

    /**
     * Separate from login: posts to v2/user/wx_login and parses WechatLoginInfoResponse, while
     * wx_logout above answers with UserInfo.
     */
    @POST("v2/user/wx_login")
    suspend fun wechatLogin(@Body body: RequestBody): ApiResponse<WechatLoginInfoResponse>

    // 插入阅读行为
    @POST("v2/user/ad")
    suspend fun userAd(@Body body: RequestBody): ApiResponse<ToastResponse>
    // 更新阅读行为
    @POST("v2/user/ad")
    suspend fun upAd(@Body body: RequestBody): ApiResponse<ToastResponse>

    //获取用户分享信息
    @POST("v2/sys/share")
    suspend fun userShare(): ApiResponse<UserShareInfo>

    //获取书架数量
    @POST("v2/user/shelf_size")
    suspend fun ShelfSize(): ApiResponse<ShelfSizeResponse>

    //上报反馈
    @POST("v2/user/feedback")
    suspend fun feedback(@Body body: RequestBody): ApiResponse<FeedBackResponse>

    //上报反馈
    @POST("v2/zw/feedback")
    suspend fun zwFeedback(@Body body: RequestBody): ApiResponse<ToastResponse>

    //更新反馈
    @POST("v2/zw/feedback_update")
    suspend fun zwUpdate(@Body body: RequestBody): ApiResponse<ToastResponse>

    //获取配置
    @POST("/v2/zw/conf")
    suspend fun zwcfg(): ApiResponse<ZwCfg>

    //上报广告点击
    @POST("v2/zw/advert/save")
    suspend fun advertSave(@Body body: RequestBody): ApiResponse<AdvertSaveResult>

    /**
     * The reply is typed Any, so callers get no model class for it, only Gson's generic
     * structures.
     */
    @POST("v2/zw/fast_send")
    suspend fun fastSend(@Body body: RequestBody): ApiResponse<Any>

    /**
     * 获取小程序显示隐藏
     */
    @POST("/v2/user/get_xcx_switch")
    suspend fun get_xcx_switch(): ApiResponse<xcxSwitchResponse>

    /**
     * 设置小程序显示隐藏
     */
    @POST("/v2/user/set_xcx_switch")
    suspend fun set_xcx_switch(): ApiResponse<xcxSwitchResponse>

}
