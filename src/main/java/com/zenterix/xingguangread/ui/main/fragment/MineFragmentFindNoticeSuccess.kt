/*
 * Fills the fragment's lastLearnRLayout card from a FindNoticeResponse: it loads cover_pic into
 * the learn image, shows title joined with book_name plus the tags, and wires readBookTv to open
 * BookInfoActivity with the book id as the "book_id" extra. The close area hides the card again.
 * The card is made visible only after its content and listeners are set.
 */
package com.zenterix.xingguangread.ui.main.fragment

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenterix.xingguangread.R
import com.zenterix.xingguangread.ui.main.model.FindNoticeResponse
import com.zenterix.xingguangread.ui.read.activity.BookInfoActivity
import com.zenterix.xingguangread.util.ImageLoaderManager

internal class MineFragmentFindNoticeSuccess(private val mineFragment: MineFragment) : Function1<FindNoticeResponse, Unit> {
  override fun invoke(it: FindNoticeResponse) {
    // A book_id of 0 skips every update, so the card keeps whatever visibility it had before.
    if (it.book_id != 0) {
      ImageLoaderManager().loadImage(mineFragment.mActivity, it.cover_pic, mineFragment.mDatabind.learn)
      mineFragment.requireView().findViewById<TextView>(R.id.courseNameTv).text=it.title+it.book_name
      mineFragment.requireView().findViewById<TextView>(R.id.resourceNameTv).text=it.tags
      // Kept in a local so the click lambda captures only the id, not the whole response.
      val bookId=it.book_id
      mineFragment.requireView().findViewById<TextView>(R.id.readBookTv).setOnClickListener{
        mineFragment.startActivity(Intent(mineFragment.mActivity, BookInfoActivity::class.java).putExtra("book_id",bookId))
      }
      mineFragment.requireView().findViewById<RelativeLayout>(R.id.closeIvRLayout).setOnClickListener{
        mineFragment.requireView().findViewById<RelativeLayout>(R.id.lastLearnRLayout).visibility=View.GONE
      }
      mineFragment.requireView().findViewById<RelativeLayout>(R.id.lastLearnRLayout).visibility=View.VISIBLE
    }
  }
}
