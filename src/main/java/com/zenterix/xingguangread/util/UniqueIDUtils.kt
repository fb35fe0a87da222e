package com.zenterix.xingguangread.util

import android.content.Context
import java.util.UUID

object UniqueIDUtils {
    /** A device id made once and kept in the app's preferences, so it stays the same between starts. */
    fun getUniqueID(context: Context): String {
        val sp = context.getSharedPreferences("unique_id", Context.MODE_PRIVATE)
        return sp.getString("id", null) ?: UUID.randomUUID().toString().replace("-", "").also {
            sp.edit().putString("id", it).apply()
        }
    }
}
