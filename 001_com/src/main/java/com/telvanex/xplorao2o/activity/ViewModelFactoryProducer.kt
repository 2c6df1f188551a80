/*
 * Supplies the activity's default view model factory whenever it is invoked, for use as a factory
 * producer.
 */
package com.telvanex.xplorao2o.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer constructor(
    private val activity: ComponentActivity
): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
