/*
 * Casts whatever the producer returns to ViewModelStoreOwner; a result that is not one fails the
 * cast.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> Any?): () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }
}
