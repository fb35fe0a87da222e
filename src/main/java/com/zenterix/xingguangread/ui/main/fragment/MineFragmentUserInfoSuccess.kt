/*
 * Renders a UserInfo into the fragment's profile views. When is_wx_auth is 1, tvUserId is hidden
 * and llOutLogin and wecharIdTv are shown, with user_char_id as the wecharIdTv text. Any other
 * value reverses those three visibilities. The nickname and a circular avatar from avatar_url are
 * set in both cases.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.user.model.UserInfo
import com.zenterix.xingguangread.util.ImageLoaderManager

internal class MineFragmentUserInfoSuccess(private val mineFragment: MineFragment) : Function1<UserInfo, Unit> {
  override fun invoke(it: UserInfo) {
    // Only the exact value 1 counts. For 0 or any other number the else branch hides wecharIdTv
    // but leaves its old text in place.
    if (it.is_wx_auth == 1) {
      mineFragment.requireView().findViewById<TextView>(R.id.tvUserId).visibility= View.GONE
      mineFragment.requireView().findViewById<RelativeLayout>(R.id.llOutLogin).visibility=View.VISIBLE
      mineFragment.requireView().findViewById<TextView>(R.id.wecharIdTv).visibility=View.VISIBLE
      mineFragment.requireView().findViewById<TextView>(R.id.wecharIdTv).text=it.user_char_id.toString()
    } else {
      mineFragment.requireView().findViewById<TextView>(R.id.tvUserId).visibility=View.VISIBLE
      mineFragment.requireView().findViewById<RelativeLayout>(R.id.llOutLogin).visibility=View.GONE
      mineFragment.requireView().findViewById<TextView>(R.id.wecharIdTv).visibility=View.GONE
    }
    // Both branches reach this line, so the name and avatar refresh whatever is_wx_auth holds.
    mineFragment.requireView().findViewById<TextView>(R.id.tv_userName).text=it.nickname
    ImageLoaderManager().loadCircleImage(mineFragment.mActivity, it.avatar_url, mineFragment.requireView().findViewById<ImageView>(R.id.image))
  }
}
