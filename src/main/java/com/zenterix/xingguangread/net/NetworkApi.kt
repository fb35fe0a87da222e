/*
 * Supplies the OkHttp and Retrofit settings through BaseNetworkApi's builder hooks and exposes one
 * lazily created shared instance, which NetworkApiKt uses to build ApiService.
 */
package com.zenterix.xingguangread.net

import com.google.gson.GsonBuilder
import me.hgj.jetpackmvvm.network.BaseNetworkApi
import me.hgj.jetpackmvvm.network.CoroutineCallAdapterFactory
import me.hgj.jetpackmvvm.network.interceptor.logging.LogInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Description: <网络请求工具类> <br>
 */
class NetworkApi : BaseNetworkApi() {
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        builder.run {
            // Application interceptors run in the order they are added, so TokenInterceptor sees
            // each request before MyHeadInterceptor adds the token header, and LogInterceptor,
            // added last, logs the request with both headers.
            addInterceptor(TokenInterceptor())
            addInterceptor(MyHeadInterceptor())
            addInterceptor(LogInterceptor(LogInterceptor.Level.ALL))
            // The connect timeout is 30 seconds, while reads and writes each get 15 seconds per
            // operation.
            connectTimeout(30, TimeUnit.SECONDS)
            readTimeout(15, TimeUnit.SECONDS)
            writeTimeout(15, TimeUnit.SECONDS)
        }
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        builder.run {
            //添加Json解析器
            addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            //添加协程适配器
            addCallAdapterFactory(CoroutineCallAdapterFactory())
        }
        return builder
    }

    companion object {
        /**
         * SYNCHRONIZED lazy creates exactly one NetworkApi, even when several threads touch
         * instance at the same time.
         */
        val instance: NetworkApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

}
