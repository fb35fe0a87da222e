/*
 * Calls the producer on each invocation and returns that owner's ViewModelStore. A result that is
 * not a ViewModelStoreOwner throws ClassCastException.
 */
package com.zenterix.xingguangread.ui.main.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider10(private val ownerProducer: () -> Any): Function0<ViewModelStore>{
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
