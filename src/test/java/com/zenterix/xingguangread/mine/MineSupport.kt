package com.zenterix.xingguangread.mine

import android.Manifest
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.activity.MainActivity
import com.zenterix.xingguangread.ui.main.activity.WelcomeActivity
import com.zenterix.xingguangread.ui.main.fragment.MineFragment
import com.zenterix.xingguangread.waitFor
import com.zenterix.xingguangread.wechat.WechatModel
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The app as a user starts it: splash (login, config, ad config) → main screen. */
fun launchMain(): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
    val splash = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    var next: Intent? = null
    waitFor("the splash to open the main screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().visible()
}

/** Opens the 我的 tab (the last one) and waits for the user's id from v2/user/info. */
fun MainActivity.openMine(): MineFragment {
    val bnv = findViewById<BottomNavigationView>(R.id.bnv)
    val last = bnv.menu.size() - 1
    bnv.selectedItemId = bnv.menu.getItem(last).itemId
    waitFor("the 我的 tab") { supportFragmentManager.findFragmentByTag("f$last")?.view != null }
    val mine = supportFragmentManager.findFragmentByTag("f$last") as MineFragment
    waitFor("the user id") { mine.mDatabind.tvUserId.text.startsWith("ID：") }
    return mine
}

/** The requests that 我的 hands to the WeChat SDK from now on, each still passed on to the SDK (no WeChat app runs here). */
fun MineFragment.wechatRequests(): List<BaseReq> {
    val sent = mutableListOf<BaseReq>()
    val field = WechatModel::class.java.getDeclaredField("api").apply { isAccessible = true }
    val sdk = field.get(wechatModel) as IWXAPI
    field.set(wechatModel, Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, method, args ->
        if (method.name == "sendReq") sent.add(args[0] as BaseReq)
        method.invoke(sdk, *(args ?: emptyArray()))
    })
    return sent
}

/** The shown view with [id] in any window (activity, dialog or popup); BasePopup's root hides its children from findViewById. */
fun shownView(id: Int): View? {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val instance = global.getMethod("getInstance").invoke(null)
    val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
    fun find(v: View): View? = if (v.id == id && v.isShown) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    return roots.filterIsInstance<View>().firstNotNullOfOrNull { find(it) }
}
