/*
 * Stores the logged-in user, server config, ad config and a few scalars in the default MMKV
 * instance. Objects go through the private put/get pair, which writes Gson JSON and removes the
 * key on null, so a null set clears the entry and a missing key reads back as null. Each object
 * has a getX/setX pair plus a property; @JvmName renames the property accessors so they do not
 * clash on the JVM with those same-named functions. Login state comes from whether a user is
 * stored, not from a separate flag.
 */
package com.zenterix.xingguangread.util

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.zenterix.xingguangread.ui.main.model.AdConf
import com.zenterix.xingguangread.ui.main.model.SysConfigResponse
import com.zenterix.xingguangread.ui.main.model.SystemAdResponse
import com.zenterix.xingguangread.ui.main.model.ZwCfg
import com.zenterix.xingguangread.ui.user.model.LoginResponse
import com.zenterix.xingguangread.ui.user.model.MyUpdateEntity

/**
 * App cache kept in MMKV (App initialises it); objects are stored as Gson JSON.
 * The cached objects are reached both as getX()/setX() and as properties.
 */
object CacheUtil {
    private val gson = Gson()
    /**
     * Fetched on every access rather than held in a field.
     */
    private val kv: MMKV get() = MMKV.defaultMMKV()

    fun getUser(): LoginResponse? = get("user", LoginResponse::class.java)
    fun setUser(user: LoginResponse?) = put("user", user)
    var user: LoginResponse?
        @JvmName("userValue") get() = getUser()
        @JvmName("userValue") set(value) = setUser(value)

    fun getSysConfig(): SysConfigResponse? = get("sys_config", SysConfigResponse::class.java)
    fun setSysConfig(config: SysConfigResponse?) = put("sys_config", config)
    var sysConfig: SysConfigResponse?
        @JvmName("sysConfigValue") get() = getSysConfig()
        @JvmName("sysConfigValue") set(value) = setSysConfig(value)

    fun getSysAd(): SystemAdResponse? = get("sys_ad", SystemAdResponse::class.java)
    fun setSysAd(ad: SystemAdResponse?) = put("sys_ad", ad)
    var sysAd: SystemAdResponse?
        @JvmName("sysAdValue") get() = getSysAd()
        @JvmName("sysAdValue") set(value) = setSysAd(value)

    fun getZwConfig(): ZwCfg? = get("zw_config", ZwCfg::class.java)
    fun setZwConfig(config: ZwCfg?) = put("zw_config", config)
    var zwConfig: ZwCfg?
        @JvmName("zwConfigValue") get() = getZwConfig()
        @JvmName("zwConfigValue") set(value) = setZwConfig(value)

    /** Time (ms) the token expires. */
    var tokenTime: Long
        get() = kv.decodeLong("token_time", 0L)
        set(value) {
            // Reads default to 0 when the key was never written.
            kv.encode("token_time", value)
        }

    /** True until the first login has succeeded. */
    var first: Boolean
        get() = kv.decodeBool("first", true)
        set(value) {
            kv.encode("first", value)
        }

    /**
     * Clearing the user with setUser(null) removes the key and makes this false.
     */
    fun isLogin(): Boolean = getUser() != null

    /**
     * Null when there is no user, no user_info or no user_id; otherwise the id's toString, e.g.
     * 123 gives "123".
     */
    fun getUserID(): String? = getUser()?.user_info?.user_id?.toString()

    /**
     * Empty when nothing was stored, and also after settUUID(null), which writes "".
     */
    fun getUUID(): String = kv.decodeString("uuid", "") ?: ""

    fun settUUID(uuid: String?) {
        kv.encode("uuid", uuid ?: "")
    }

    /** The first ad slot config whose index contains [key]. */
    fun getDate(key: String): AdConf? = getSysAd()?.ad_conf?.firstOrNull { it.index.contains(key) }

    fun setExtractNum(num: Int) {
        kv.encode("extract_num", num)
    }

    fun setBookNumTips(tips: String?) {
        kv.encode("book_num_tips", tips ?: "")
    }

    fun saveMyUpDateInfo(info: MyUpdateEntity?) = put("my_update_info", info)

    private fun put(key: String, value: Any?) {
        // The null branch removes the key so get() returns null instead of decoding the JSON text
        // "null".
        if (value == null) kv.removeValueForKey(key) else kv.encode(key, gson.toJson(value))
    }

    /**
     * Malformed stored JSON makes Gson throw, and nothing here catches it.
     */
    private fun <T> get(key: String, cls: Class<T>): T? =
        kv.decodeString(key)?.let { gson.fromJson(it, cls) }
}
