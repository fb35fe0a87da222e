// Small replacement for the Kotlin Android Extensions accessors of activity_main (no longer part
// of Kotlin): the views MainActivity reaches by their ids, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenterix.xingguangread.R

val Activity.bnv: BottomNavigationView get() = findViewById(R.id.bnv)

val Activity.viewPager2: ViewPager2 get() = findViewById(R.id.viewPager2)
