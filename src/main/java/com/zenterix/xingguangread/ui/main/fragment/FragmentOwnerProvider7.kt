/*
 * A zero-argument producer that returns the same wrapped fragment on every call.
 */
package com.zenterix.xingguangread.ui.main.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider7(private val fragment: Fragment): Function0<Fragment>{
    override fun invoke(): Fragment {
        return fragment
    }
}
