/*
 * Every read and write goes to the single private preference file NAME, and a null context falls
 * back to App.instance. Writes use apply, so they are queued to disk without waiting. putString
 * stores toString of the value, so an Int uid 42 becomes "42", and a null value removes the key.
 */
package com.zenterix.xingguangread.util

import android.content.Context
import com.zenterix.xingguangread.base.App

/** Small flags and the WeChat login ids, kept in SharedPreferences. */
object PrefUtils {
    private const val NAME = "app_prefs"

    private fun sp(context: Context?) =
        (context ?: App.instance).getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun putBoolean(context: Context?, key: String, value: Boolean) {
        sp(context).edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getBoolean(context: Context?, key: String, defValue: Boolean): Boolean =
        sp(context).getBoolean(key, defValue)

    private fun putString(key: String, value: Any?) {
        sp(null).edit().putString(key, value?.toString()).apply()
    }

    fun saveLogin(login: Boolean) = putBoolean(null, "login", login)

    fun setUid(uid: Any?) = putString("uid", uid)

    fun setLevel(level: String?) = putString("level", level)

    fun setMid(mid: Any?) = putString("mid", mid)

    fun setOpenid(openId: Any?) = putString("openid", openId)
}
