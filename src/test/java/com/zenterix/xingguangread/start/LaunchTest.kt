/*
 * Runs the app's launch path under Robolectric against the stub server: App.onCreate's setup,
 * WelcomeActivity's permission handling, its splash ad and its hand-off to MainActivity, and the
 * activity's ad-config lookup. Each test gets a StubServer from TestServer.use() in setUp. The one
 * test that turns the splash ad off turns it back on in a finally block. launch() builds and
 * starts WelcomeActivity. nextScreen polls through waitFor until that activity records a started
 * intent, so the asynchronous login and config requests can finish before the target screen is
 * checked.
 */
package com.zenterix.xingguangread.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.kingja.loadsir.core.LoadSir
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.bugly.beta.Beta
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.TestServer
import com.zenterix.xingguangread.base.App
import com.zenterix.xingguangread.ui.main.activity.MainActivity
import com.zenterix.xingguangread.ui.main.activity.WelcomeActivity
import com.zenterix.xingguangread.ui.main.viewmodel.MainActivityVM
import com.zenterix.xingguangread.util.CacheUtil
import com.zenterix.xingguangread.waitFor
import me.hgj.jetpackmvvm.state.ResultState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pub.devrel.easypermissions.AppSettingsDialogHolderActivity
import stubserver.StubServer

/** The real App starts, WelcomeActivity logs in, reads the config and the ad config, and opens MainActivity. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * The server from setUp, kept so a test can change its ad switches.
     */
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The three permissions are granted, denied or reported together; each result array below is
     * sized to match this list.
     */
    private val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)

    @Before
    fun setUp() {
        // A fresh server reference for every test, reassigned before each one runs.
        server = TestServer.use()
    }

    /**
     * setup() drives the activity through create and resume, so WelcomeActivity's startup work is
     * already under way when this returns.
     */
    private fun launch(): WelcomeActivity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()

    /** Waits for [from] to start its next screen; [each] runs on every turn of the looper meanwhile. */
    private fun nextScreen(from: Activity, each: () -> Unit = {}): Intent {
        // Robolectric removes an intent from the queue when nextStartedActivity reads it, so the
        // first non-null one is captured here rather than read again.
        var next: Intent? = null
        waitFor("the next screen") { each(); shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    @Test
    fun appOnCreateRunsToTheEnd() {
        // An exception anywhere in App.onCreate fails the test before it starts; these are its steps' marks.
        assertSame(app, App.instance)
        // Only read: if App left it unset or its creation throws, the test fails here.
        App.appViewModelInstance
        val host = Robolectric.buildActivity(Activity::class.java).setup().visible().get()
        // A fresh layout takes the default header, so finding ClassicsHeader shows App installed
        // that default.
        val refresh = SmartRefreshLayout(host).also { host.setContentView(it) }
        assertTrue(refresh.refreshHeader is ClassicsHeader)
        val target = View(host)
        // Registering with LoadSir's default shows its loading page over the target, which hides
        // the target itself.
        LoadSir.getDefault().register<Any>(target) {}
        assertEquals("the loading page covers a registered view", View.INVISIBLE, target.visibility)
        // App must have pointed Bugly's upgrade dialog at the app's own layout.
        assertEquals(R.layout.dialog_update, Beta.upgradeDialogLayoutId)
    }

    @Test
    fun launchLogsInShowsTheSplashAdAndOpensTheMainScreen() {
        // Permissions are granted before launch, so WelcomeActivity has nothing to request and
        // goes straight on to login and the ad.
        shadowOf(app).grantPermissions(*perms)
        val welcome = launch()
        val root = welcome.findViewById<FrameLayout>(R.id.rootView)
        // seed: start_splashad on, CSJ first with slot "0" (fails), so GDT's splash fills.
        waitFor("the splash ad") { root.childCount > 0 }
        // The splash container's first child is the ad placeholder, whose text reads 广告.
        assertEquals("广告", (root.getChildAt(0) as TextView).text)
        val next = nextScreen(welcome)
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // WelcomeActivity finishes itself once it has started the main screen.
        assertTrue(welcome.isFinishing)
        // Launch must leave a UUID and a login token in the cache.
        assertTrue(CacheUtil.getUUID().isNotEmpty() && CacheUtil.user!!.token_info.token.isNotEmpty())
        assertEquals(1, CacheUtil.sysConfig!!.gift_switch)
        assertEquals("csj", CacheUtil.sysAd!!.ad_conf.first { it.index == "start_splashad" }.first)
    }

    @Test
    fun withTheSplashAdOffTheMainScreenOpensAfterTheDelay() {
        shadowOf(app).grantPermissions(*perms)
        // Turns start_splashad off on the server. The finally block turns it back on, so the
        // server's seed holds again after this test.
        server.setAdOn("start_splashad", 0)
        try {
            val welcome = launch()
            val root = welcome.findViewById<FrameLayout>(R.id.rootView)
            // Once the ad config is cached, the activity has taken the no-ad branch, and the main
            // screen must not have started yet.
            waitFor("the ad config") { CacheUtil.sysAd != null }
            assertNull("the 2 s delay runs first", shadowOf(welcome).nextStartedActivity)
            var splash = false
            // The lambda samples the container on every looper turn, so a splash view that
            // appeared even briefly would be caught.
            val next = nextScreen(welcome) { splash = splash || root.childCount > 0 }
            assertFalse(splash)
            assertEquals(MainActivity::class.java.name, next.component!!.className)
        } finally {
            server.setAdOn("start_splashad", 1)
        }
    }

    @Test
    fun aDeniedPermissionShowsTheToastAndCloses() {
        // Permissions are not granted here, so launch asks for them and waits for the result.
        val welcome = launch()
        // Denied without "don't ask again": the system would still show the rationale.
        perms.forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        // The result is delivered by hand, with every permission denied.
        welcome.onRequestPermissionsResult(10, perms, IntArray(perms.size) { PackageManager.PERMISSION_DENIED })
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == "APP未授权，无法正常使用" }
        assertTrue(welcome.isFinishing)
        // Drains every started intent; none of them may open the main screen.
        assertTrue(generateSequence { shadowOf(welcome).nextStartedActivity }.none { it.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun permissionsGrantedInTheSettingsLetTheSplashGoOn() {
        val welcome = launch()
        // Denied with "don't ask again": only the system settings can grant them now.
        welcome.onRequestPermissionsResult(10, perms, IntArray(perms.size) { PackageManager.PERMISSION_DENIED })
        // Without the rationale flag, the denial is treated as permanent, so the settings dialog's
        // holder activity is started.
        val settings = shadowOf(welcome).nextStartedActivity
        assertEquals(AppSettingsDialogHolderActivity::class.java.name, settings.component!!.className)
        // The drained queue leaves nextScreen below seeing only what follows the settings result.
        generateSequence { shadowOf(welcome).nextStartedActivity }.count() // the system's permission request
        shadowOf(app).grantPermissions(*perms)
        // Coming back from settings with the permissions now granted resumes the splash path.
        shadowOf(welcome).receiveResult(settings, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, nextScreen(welcome).component!!.className)
    }

    @Test
    fun theAdConfigLookupFindsTheSplashEntryAndNothingForAnUnknownKey() {
        // The ad config is cached straight from the view model, so no launch flow runs.
        val vm = MainActivityVM()
        vm.sysAd()
        waitFor("the ad config") { vm.sysConfigAd.value != null }
        CacheUtil.sysAd = (vm.sysConfigAd.value as ResultState.Success).data
        // The activity is built but never created, so getDate is checked on its own.
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).get()
        val splash = welcome.getDate("start_splashad")!!
        assertEquals(1, splash.on)
        assertEquals("0", splash.position.csj.id.toString())
        // An unknown key gives null rather than an entry.
        assertNull(welcome.getDate("no_such_ad"))
    }
}
