package me.hgj.jetpackmvvm.network

/**
 * The envelope every reply comes in; the app's subclass says what counts as success.
 */
abstract class BaseResponse<out T> {

    abstract fun isSucces(): Boolean

    abstract fun getResponseData(): T

    abstract fun getResponseCode(): Int

    abstract fun getResponseMsg(): String
}
