/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is created on the first
 * call.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

class StoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
