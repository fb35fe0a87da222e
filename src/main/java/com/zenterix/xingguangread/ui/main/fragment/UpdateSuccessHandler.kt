/*
 * Acts on the update-check result. A newer server version opens VersionUpdateMode if the
 * showUpdatePop preference is true. Otherwise, the first-book offer is requested while the
 * firstBook preference is still true.
 */
package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.main.model.UpdateResponse
import com.zenterix.xingguangread.ui.versionupdate.VersionUpdateMode
import com.zenterix.xingguangread.util.DeviceUtil
import com.zenterix.xingguangread.util.PrefUtils

internal class UpdateSuccessHandler(private val owner: BookShelfFragment) : (UpdateResponse) -> Unit {
    override fun invoke(it: UpdateResponse) {
        val versionName = DeviceUtil.getVersionName(owner.context)

        val showUpdatePop = PrefUtils.getBoolean(owner.context, "showUpdatePop", false)
        // showUpdatePop defaults to false, so with nothing stored no update dialog appears.
        if (isNewerVersion(versionName, it.version) && showUpdatePop) {
            VersionUpdateMode(owner.activity, it, it.download_url, it.must_mark)
        } else {
            var isFirstBook = PrefUtils.getBoolean(owner.context, "firstBook", true)
            if (isFirstBook) {
                owner.mainVm.getFirstBook()
                // The flag is cleared as soon as the request is sent, so the request runs only
                // once.
                PrefUtils.putBoolean(owner.context, "firstBook", false)
            }
        }

    }
}

/** Whether [server] is a later version than [installed], part by part as numbers: 1.1.0 is later than 1.0.10. */
internal fun isNewerVersion(installed: String, server: String): Boolean {
    val have = installed.split(".").map { it.toInt() }
    val offered = server.split(".").map { it.toInt() }
    for (i in 0 until maxOf(have.size, offered.size)) {
        // Missing parts count as 0: installed 1.2 against server 1.2.1 gives a diff of 1 at i = 2,
        // so the result is true.
        val diff = offered.getOrElse(i) { 0 } - have.getOrElse(i) { 0 }
        if (diff != 0) return diff > 0
    }
    return false
}
