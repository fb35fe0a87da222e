/*
 * Small replacement for the views that the Kotlin Android Extensions plugin (gone from Kotlin 2.x)
 * made for layout activity_online_read_old: each is looked up on the Activity by its id.
 */
package kotlinx.android.synthetic.main.activity_online_read_old

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import com.zenterix.xingguangread.R
import me.hgj.jetpackmvvm.widget.HeaderBackTopView

/**
 * Each property runs findViewById on every access and caches nothing, so a loop over one of these
 * repeats the search each time; lookups go through the Activity's window and find views only after
 * setContentView with a layout containing the id.
 */
val Activity.cl_layout: RelativeLayout get() = findViewById(R.id.cl_layout)
/**
 * The type parameter comes from the declared property type; if the layout holds a different class
 * under this id, the access throws ClassCastException.
 */
val Activity.headView: HeaderBackTopView get() = findViewById(R.id.headView)
val Activity.tvTitleLayout: LinearLayout get() = findViewById(R.id.tvTitleLayout)
val Activity.tvTitleSmallTv: AppCompatTextView get() = findViewById(R.id.tvTitleSmallTv)
val Activity.readScroll: NestedScrollView get() = findViewById(R.id.readScroll)
val Activity.contentLayout: LinearLayout get() = findViewById(R.id.contentLayout)
val Activity.tvTitle: AppCompatTextView get() = findViewById(R.id.tvTitle)
/**
 * tv_content1 to tv_content3 and adContainer1 to adContainer3 are separate lookups; reading one
 * does not look up the others.
 */
val Activity.tv_content1: AppCompatTextView get() = findViewById(R.id.tv_content1)
val Activity.tv_content2: AppCompatTextView get() = findViewById(R.id.tv_content2)
val Activity.tv_content3: AppCompatTextView get() = findViewById(R.id.tv_content3)
val Activity.adContainer1: FrameLayout get() = findViewById(R.id.adContainer1)
val Activity.adContainer2: FrameLayout get() = findViewById(R.id.adContainer2)
val Activity.adContainer3: FrameLayout get() = findViewById(R.id.adContainer3)
val Activity.tv_toFeedback: TextView get() = findViewById(R.id.tv_toFeedback)
val Activity.clUnlock: RelativeLayout get() = findViewById(R.id.clUnlock)
val Activity.tvUnlock: TextView get() = findViewById(R.id.tvUnlock)
val Activity.tv_previous: TextView get() = findViewById(R.id.tv_previous)
val Activity.tv_list: TextView get() = findViewById(R.id.tv_list)
val Activity.tv_next: TextView get() = findViewById(R.id.tv_next)
/**
 * Typed only as View, so whatever class sits under include_setting matches without a cast error.
 */
val Activity.include_setting: View get() = findViewById(R.id.include_setting)
val Activity.llsetting: LinearLayout get() = findViewById(R.id.llsetting)
val Activity.rg_bg_selector: RadioGroup get() = findViewById(R.id.rg_bg_selector)
/**
 * rb_bg1 to rb_bg5 are the same ids ReadSettingManager lists, in order, for day styles BG_0 to
 * BG_4.
 */
val Activity.rb_bg1: RadioButton get() = findViewById(R.id.rb_bg1)
val Activity.rb_bg2: RadioButton get() = findViewById(R.id.rb_bg2)
val Activity.rb_bg3: RadioButton get() = findViewById(R.id.rb_bg3)
val Activity.rb_bg4: RadioButton get() = findViewById(R.id.rb_bg4)
val Activity.rb_bg5: RadioButton get() = findViewById(R.id.rb_bg5)
