/*
 * Stamps every outgoing request with a JSON Content-Type header and the cached user's token.
 */
package com.zenterix.xingguangread.net

import com.zenterix.xingguangread.util.CacheUtil
import okhttp3.Interceptor
import okhttp3.Response

class MyHeadInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any token header already set; with no cached user or token, an empty
        // string is sent.
        val request = chain.request()
            .newBuilder()
            .addHeader("Content-Type", "application/json")
            .header(
                "token",
                CacheUtil.getUser()?.token_info?.token ?: ""
            ).build()
        return chain.proceed(request)
    }
}
