/*
 * Returns on each call the one Fragment instance captured at construction.
 */
package com.zenterix.xingguangread.ui.main.fragment

import androidx.fragment.app.Fragment

public class MineFragmentFragmentProvider2(
  private val fragment: Fragment
) : () -> Fragment {
  public override fun invoke(): Fragment = fragment
}
