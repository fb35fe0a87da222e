@file:JvmName("NetworkApiKt")

package com.zenterix.xingguangread.net

import com.zenterix.xingguangread.base.EnvConfig

/**
 * Description: 提供一个全局的ApiService 单例，通过该对象访问网络请求接口方法
 */
val service: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // EnvConfig.config must be set before the first access, or this throws. The host is read once
    // and then stays fixed.
    NetworkApi.instance.getApi(ApiService::class.java, EnvConfig.config!!.apiUrlHost)
}
