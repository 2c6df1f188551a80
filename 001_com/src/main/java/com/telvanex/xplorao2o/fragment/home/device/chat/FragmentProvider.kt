/*
 * Returns the fragment it was built with on each call, unchanged.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }

}
