/*
 * Returns the activity's default view model provider factory each time it is invoked, the same as
 * ViewModelFactoryProducer.
 */
package com.telvanex.xplorao2o.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducerSecond constructor(
    private val activity: ComponentActivity,
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
