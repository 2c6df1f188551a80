/*
 * Calls ownerProducer afresh on every invoke with no caching, so the owner is whatever it returns
 * then.
 */
package com.telvanex.xplorao2o.fragment.home.device

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStoreOwner] given by [ownerProducer].
 */
class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
