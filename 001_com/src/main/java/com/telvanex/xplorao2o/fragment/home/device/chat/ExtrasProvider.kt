/*
 * Supplies CreationExtras from the given producer first. A missing producer or a null result falls
 * through to the owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory, and otherwise to CreationExtras.Empty.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

class ExtrasProvider(private val extrasProducer: (() -> CreationExtras?)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
