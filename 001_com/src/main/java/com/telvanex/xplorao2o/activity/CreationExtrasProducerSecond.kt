/*
 * Works like CreationExtrasProducer: each call returns extras from the optional producer, falling
 * back to the activity's default view model creation extras.
 */
package com.telvanex.xplorao2o.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProducerSecond constructor(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
