/*
 * An OkHttp interceptor that resends a request once with a fresh "token" header when the server's
 * JSON reply has code 204. intercept sends the request, and tokenException reads a copy of the
 * buffered body so the reply can still be used. On a match, the first response is closed,
 * getNewToken fetches a token synchronously, and the request is sent again. getNewToken takes the
 * user ID and UUID from CacheUtil, falls back to channel data and a generated ID that it stores,
 * and caches the returned user on success.
 */
package com.zenterix.xingguangread.net

import android.text.TextUtils

import com.zenterix.xingguangread.base.App
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.util.DeviceUtil
import com.zenterix.xingguangread.util.UniqueIDUtils
import com.meituan.android.walle.WalleChannelReader

import java.io.IOException
import java.nio.charset.Charset

import me.hgj.jetpackmvvm.ext.util.loge

import okhttp3.Interceptor
import okhttp3.Response

import org.json.JSONObject

class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val originalResponse = chain.proceed(request)
        return if (tokenException(originalResponse)) {
            // Closes the first response so its connection is released before proceed is called a
            // second time.
            originalResponse.close()
            val token: String = getNewToken()
            val newRequest = chain.request()
                .newBuilder()
                .header("token", token)
                .build()
            chain.proceed(newRequest)
        } else{
            originalResponse
        }
    }

    private fun tokenException(response: Response?): Boolean {
        try {
            val responseBody = response?.body
            val source = responseBody!!.source()
            // Loads the whole body into the source buffer so it can be read without consuming it.
            source.request(Long.MAX_VALUE) // Buffer the entire body.
            var buffer = source.buffer
            val charset = Charset.forName("UTF-8")
            val contentType = responseBody.contentType()
            // Reads from a clone, so the original buffer still holds the body for the caller.
            val rBody = buffer.clone().readString(charset)
            val jsonObject = JSONObject(rBody)
            val code = jsonObject.opt("code")
            // A reply of {"code":204} gives an Int and returns true, while {"code":"204"} gives a
            // String and returns false.
            return if (code is Int) {
                204 == code
            } else {
                false
            }
        } catch (e: Exception) {
            // A null body, a non-JSON reply or any other error is logged and treated as no token
            // error.
            e.toString().loge()
        }
        return false
    }

    /**
     * Only one thread at a time can run a refresh, but each caller still makes its own refresh
     * call.
     */
    @Synchronized
    @Throws(IOException::class)
    private fun getNewToken(): String {
        var userID = if (TextUtils.isEmpty(CacheUtil.getUserID())) {
            WalleChannelReader.get(App.instance.applicationContext, "user_name")
        } else {
            CacheUtil.getUserID()
        }
        var uuid = if (TextUtils.isEmpty(CacheUtil.getUUID())) {
            UniqueIDUtils.getUniqueID(App.instance.applicationContext).apply {
                CacheUtil.settUUID(this)
                "生成UUID：$this".loge()
            }
        } else {
            CacheUtil.getUUID().apply {
                "mmkv中获取UUID：$this".loge()
            }
        }

        val paramMap: HashMap<String, String> = HashMap()
        paramMap["uuid"] = uuid
        paramMap["user_name"] = userID ?: ""
        paramMap["version"] = DeviceUtil.getVersionName(App.instance.applicationContext)
        val refreshTokenCall = service.refreshToken(transformationParams(paramMap))
        val response = refreshTokenCall.execute()
        // Success needs both HTTP status 200 and a body code of 200 through isSucces.
        if (response.code() == 200 && response.body()?.isSucces() == true) {
            CacheUtil.setUser(response.body()?.data)
            return response.body()?.data?.token_info?.token ?: ""
        }
        // An empty string is returned when the reply or its code is not 200, and is still sent as
        // the header.
        return ""
    }

}
