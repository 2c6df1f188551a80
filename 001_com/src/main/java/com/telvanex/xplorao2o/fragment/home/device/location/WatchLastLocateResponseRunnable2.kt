/*
 * Hides the progress bar in the view of the callback's fragment when this runnable runs.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.view.View
import android.widget.ProgressBar
import com.telvanex.xplorao2o.R

internal class WatchLastLocateResponseRunnable2(private val callback: WatchLastLocateCallback) : Runnable {
    override fun run() {
        // requireView throws IllegalStateException when the fragment currently has no view.
        val progressBar = callback.fragment.requireView().findViewById<ProgressBar>(R.id.progressBar)
        // The ?. skips the change when findViewById finds no progressBar.
        progressBar?.visibility = View.GONE
    }

}
