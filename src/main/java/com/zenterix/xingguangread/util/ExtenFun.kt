package com.zenterix.xingguangread.util

import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.zenterix.xingguangread.ui.main.model.UpdateResponse
import com.zenterix.xingguangread.ui.user.model.MyUpdateEntity
import com.zenterix.xingguangread.ui.versionupdate.VersionUpdateMode

object ExtenFun {
    /**
     * Shows the update popup for [update] (its fields carry the same names as UpdateResponse's).
     * [isForce] true makes the update one that cannot be closed; else the server's must_mark decides.
     */
    fun showUpdateAppDialog(update: MyUpdateEntity, activity: AppCompatActivity, isForce: Boolean) {
        val gson = Gson()
        val response = gson.fromJson(gson.toJson(update), UpdateResponse::class.java)
        VersionUpdateMode(activity, response, response.download_url, if (isForce) 1 else response.must_mark)
    }
}
