/*
 * Compares the installed version name with the UpdateResponse version through isNewerVersion and
 * sets the fragment's update label to match. On a true result, the notice and VersionUpdateMode
 * appear only when both the fragment's show-update flag and the stored showUpdatePop preference
 * are true. Otherwise, the label says no update is needed and the hint icon is hidden.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.view.View
import android.widget.RelativeLayout
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.model.UpdateResponse
import com.zenterix.xingguangread.ui.versionupdate.VersionUpdateMode
import com.zenterix.xingguangread.util.DeviceUtil
import com.zenterix.xingguangread.util.PrefUtils

internal class MineFragmentUpdateObserver(private val fragment: MineFragment) : (UpdateResponse) -> Unit {
    override fun invoke(it: UpdateResponse) {

        val versionName = DeviceUtil.getVersionName(fragment.context)
        // The default is false, so with no stored value the update notice and dialog never appear.
        val showUpdatePop = PrefUtils.getBoolean(fragment.context, "showUpdatePop", false)
        if (isNewerVersion(versionName, it.version)) {
            if (fragment.getShowUpdate() && showUpdatePop) {
                // The flag is cleared before the UI work, so a later response does not reopen the
                // notice until setShowUpdate(true) runs again.
                fragment.setShowUpdate(false)
                fragment.requireView().findViewById<RelativeLayout>(R.id.lastLearnRLayout).visibility =
                    View.GONE
                fragment.mDatabind.tvUpdate.text = "发现新版本"
                fragment.mDatabind.tvUpdate.visibility = View.VISIBLE
                fragment.mDatabind.ivUpdateHint.visibility = View.VISIBLE
                VersionUpdateMode(fragment.activity, it, it.download_url, it.must_mark)
            }
        } else {
            fragment.mDatabind.tvUpdate.text = "最新版本无需更新"
            fragment.mDatabind.tvUpdate.visibility = View.VISIBLE
            fragment.mDatabind.ivUpdateHint.visibility = View.GONE
        }
    }
}
