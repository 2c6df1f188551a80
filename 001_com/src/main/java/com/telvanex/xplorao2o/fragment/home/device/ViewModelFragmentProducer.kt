package com.telvanex.xplorao2o.fragment.home.device

import androidx.fragment.app.Fragment

/**
 * Supplies the [Fragment] that owns the view models.
 */
class ViewModelFragmentProducer(private val thisViewModels: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment passed in at construction.
     */
    override fun invoke() = thisViewModels
}
