package com.zenterix.xingguangread.find

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.activity.MainActivity
import com.zenterix.xingguangread.ui.main.activity.WelcomeActivity
import com.zenterix.xingguangread.waitFor
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app as a user starts it: splash (login, config, ad config) → main screen. */
fun launchMain(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
    val splash = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
    var next: Intent? = null
    waitFor("the splash to open the main screen") { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
    return Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
}

/** Switches the main screen to the tab at [index] and gives back the tab page's view. */
fun MainActivity.openTab(index: Int): View {
    val bnv = findViewById<BottomNavigationView>(R.id.bnv)
    bnv.selectedItemId = bnv.menu.getItem(index).itemId
    waitFor("tab $index") { supportFragmentManager.findFragmentByTag("f$index")?.view != null }
    return supportFragmentManager.findFragmentByTag("f$index")!!.requireView()
}

/** Lays the screen out and gives back the row view at [position] of [rv]. */
fun Activity.row(rv: RecyclerView, position: Int): View {
    window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    window.decorView.layout(0, 0, 1080, window.decorView.measuredHeight)
    return rv.findViewHolderForAdapterPosition(position)!!.itemView
}

/** A user's tap on a list row's button: the app drops taps on rows closer than 1 s together. */
fun tapRow(button: View) {
    com.zenterix.xingguangread.settle(1000)
    button.performClick()
}

/** The next screen the app asked to open, built and shown. */
fun <T : Activity> Activity.opened(cls: Class<T>): T {
    val intent = shadowOf(this).nextStartedActivity
    check(intent?.component?.className == cls.name) { "expected ${cls.simpleName}, got $intent" }
    return Robolectric.buildActivity(cls, intent).setup().visible().get()
}

/** The 我的 tab (the last one, whether or not 福利 is there). */
fun MainActivity.openMine(): View = openTab(findViewById<BottomNavigationView>(R.id.bnv).menu.size() - 1)

/** The first view of type [T] under this view. */
inline fun <reified T : View> View.first(): T? = first(T::class.java)

fun <T : View> View.first(cls: Class<T>): T? = when {
    cls.isInstance(this) -> cls.cast(this)
    this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).first(cls) }
    else -> null
}
