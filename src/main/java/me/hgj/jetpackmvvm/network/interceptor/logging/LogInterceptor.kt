package me.hgj.jetpackmvvm.network.interceptor.logging

import me.hgj.jetpackmvvm.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Logs requests and replies through LogUtils (so setJetpackMvvmLog switches it off); the level says
 * how much. Reading is done on a copy, so the body still reaches the caller.
 */
class LogInterceptor(level: Level) : Interceptor {

    enum class Level { NONE, REQUEST, RESPONSE, ALL }

    private val logger = HttpLoggingInterceptor { LogUtils.debugInfo(it) }.apply {
        this.level = when (level) {
            Level.NONE -> HttpLoggingInterceptor.Level.NONE
            Level.REQUEST -> HttpLoggingInterceptor.Level.HEADERS
            Level.RESPONSE, Level.ALL -> HttpLoggingInterceptor.Level.BODY
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response = logger.intercept(chain)
}
