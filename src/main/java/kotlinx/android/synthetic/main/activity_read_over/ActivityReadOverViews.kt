/*
 * Small replacement for the views that the Kotlin Android Extensions plugin (gone from Kotlin 2.x)
 * made for layout activity_read_over: each is looked up on the Activity by its id.
 */
package kotlinx.android.synthetic.main.activity_read_over

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenterix.xingguangread.R
import me.hgj.jetpackmvvm.widget.HeaderBackTopView

/**
 * Each of these getters runs findViewById again on every read, so nothing is cached. The types are
 * non-null, so reading one before setContentView, or on an Activity whose content lacks that id,
 * fails at the read instead of giving null.
 */
val Activity.headView: HeaderBackTopView get() = findViewById(R.id.headView)
val Activity.scrollview: NestedScrollView get() = findViewById(R.id.scrollview)
val Activity.readOverLayout: LinearLayout get() = findViewById(R.id.readOverLayout)
val Activity.tvOverStatus: TextView get() = findViewById(R.id.tvOverStatus)
val Activity.continueRlayout: RelativeLayout get() = findViewById(R.id.continueRlayout)
val Activity.tips: TextView get() = findViewById(R.id.tips)
val Activity.overTips: TextView get() = findViewById(R.id.overTips)
val Activity.remainTv: TextView get() = findViewById(R.id.remainTv)
val Activity.goShujiaLayout: LinearLayout get() = findViewById(R.id.goShujiaLayout)
val Activity.goShuchenLayout: LinearLayout get() = findViewById(R.id.goShuchenLayout)
val Activity.goSearchLayout: LinearLayout get() = findViewById(R.id.goSearchLayout)
val Activity.tvOverLabel: TextView get() = findViewById(R.id.tvOverLabel)
/**
 * The getter is typed as SmartRefreshLayout, so the view with id smartLayout must be that class or
 * a subclass for the cast in findViewById to hold.
 */
val Activity.smartLayout: SmartRefreshLayout get() = findViewById(R.id.smartLayout)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
