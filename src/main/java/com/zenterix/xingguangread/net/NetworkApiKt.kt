@file:JvmName("NetworkApiKt")

package com.zenterix.xingguangread.net

import com.google.gson.Gson
import com.zenterix.xingguangread.base.EnvConfig
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Description: 提供一个全局的ApiService 单例，通过该对象访问网络请求接口方法
 */
val service: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // EnvConfig.config must be set before the first access, or this throws. The host is read once
    // and then stays fixed.
    NetworkApi.instance.getApi(ApiService::class.java, EnvConfig.config!!.apiUrlHost)
}

/**
 * The request body of a call: the params as one flat JSON object (null values are left out).
 */
fun transformationParams(params: Map<String, Any?>): RequestBody =
    Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())

@JvmName("toParamsBody")
fun Map<String, Any?>.transformationParams(): RequestBody = transformationParams(this)
