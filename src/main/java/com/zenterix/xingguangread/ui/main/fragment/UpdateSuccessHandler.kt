package com.zenterix.xingguangread.ui.main.fragment

import com.zenterix.xingguangread.ui.main.model.UpdateResponse
import com.zenterix.xingguangread.ui.versionupdate.VersionUpdateMode
import com.zenterix.xingguangread.util.DeviceUtil
import com.zenterix.xingguangread.util.PrefUtils

internal class UpdateSuccessHandler(private val owner: BookShelfFragment) : (UpdateResponse) -> Unit {
    override fun invoke(it: UpdateResponse) {
        val versionName = DeviceUtil.getVersionName(owner.context)

        // Versions are compared as numbers with the dots removed
        val version = versionName.replace(".", "").toDouble()
        val newVersion = it.version.replace(".", "").toDouble()
        val showUpdatePop = PrefUtils.getBoolean(owner.context, "showUpdatePop", false)
        // The update dialog needs both a newer version and the showUpdatePop preference, which
        // defaults to false.
        if (newVersion > version && showUpdatePop) {
            VersionUpdateMode(owner.activity, it, it.download_url, it.must_mark)
        } else {
            var isFirstBook = PrefUtils.getBoolean(owner.context, "firstBook", true)
            if (isFirstBook) {
                owner.mainVm.getFirstBook()
                // The flag is cleared as soon as the request is sent, not on success, so a failed
                // first-book request is not retried.
                PrefUtils.putBoolean(owner.context, "firstBook", false)
            }
        }

    }
}
