/*
 * Gives the viewModelStore of whatever owner the producer returns, calling the producer anew on
 * every invocation.
 */
package com.zenterix.xingguangread.ui.main.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class MineFragmentStoreProvider2(
  private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
  public override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
