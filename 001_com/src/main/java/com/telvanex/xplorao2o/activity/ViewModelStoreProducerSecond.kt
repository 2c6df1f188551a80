/*
 * Same as ViewModelStoreProducer: each call returns the activity's view model store, read at call
 * time.
 */
package com.telvanex.xplorao2o.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProducerSecond constructor(
    private val activity: ComponentActivity
): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
