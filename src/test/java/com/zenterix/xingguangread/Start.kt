package com.zenterix.xingguangread

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenterix.xingguangread.ui.main.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start (README): the replacement server on a free port, the manifest's launcher activity under
 * Robolectric with the real App, the splash through to the main screen, and what each tab shows.
 * Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val server = TestServer.use()
        println("replacement server: ${server.baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val splash = Robolectric.buildActivity(launcher, launch).setup().get()
        println("launched ${launcher.simpleName}")
        var next: Intent? = null
        waitFor("the splash to open the next screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        val bnv = main.findViewById<BottomNavigationView>(R.id.bnv)
        println("tabs: " + (0 until bnv.menu.size()).joinToString(" | ") { bnv.menu.getItem(it).title })
        for (i in 0 until bnv.menu.size()) {
            bnv.selectedItemId = bnv.menu.getItem(i).itemId
            settle(2000)
            println("== ${bnv.menu.getItem(i).title} ==")
            val page = main.supportFragmentManager.findFragmentByTag("f$i")!!.requireView()
            println("  " + visibleTexts(page).joinToString(" / "))
        }
    }
}
