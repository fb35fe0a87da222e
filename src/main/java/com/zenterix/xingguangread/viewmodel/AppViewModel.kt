/*
 * Shares app-wide state through observable holders: user info, which also accepts null, and
 * integer-valued events for the app color and animation.
 */
package com.zenterix.xingguangread.viewmodel

import com.zenterix.xingguangread.ui.user.model.UserInfo
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class AppViewModel  : BaseViewModel() {

    //记录用户登录状态
    var userInfo = UnPeekLiveData.Builder<UserInfo>()
        .setAllowNullValue(true)
        .create()


    var appColor = EventLiveData<Int>()

    var appAnimation = EventLiveData<Int>()
}
