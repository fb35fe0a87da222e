/*
 * Computes the SHA-1 fingerprint of the installed app's first signing certificate as
 * colon-separated uppercase hex.
 */
package com.zenterix.xingguangread.util

import android.content.Context
import android.content.pm.PackageManager
import java.security.MessageDigest

object AppSigning {
    /** SHA1 of the app's signing certificate as "AA:BB:…", "" when there is none. */
    fun getSha1(context: Context): String = try {
        @Suppress("DEPRECATION")
        val signatures = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        // Only the first signature is hashed; a missing array throws here and the catch returns
        // "".
        val digest = MessageDigest.getInstance("SHA1").digest(signatures!![0].toByteArray())
        // Byte -1 formats as "FF".
        digest.joinToString(":") { String.format("%02X", it) }
    } catch (e: Exception) {
        ""
    }
}
