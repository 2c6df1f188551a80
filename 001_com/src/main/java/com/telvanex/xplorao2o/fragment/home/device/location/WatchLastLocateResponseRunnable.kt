/*
 * Hides the progress bar in the view of the callback's fragment when this runnable runs.
 */
package com.telvanex.xplorao2o.fragment.home.device.location

import android.view.View
import android.widget.ProgressBar
import com.telvanex.xplorao2o.R

internal class WatchLastLocateResponseRunnable(private val callback: WatchLastLocateCallback) : Runnable {
    override fun run() {
        // requireView throws IllegalStateException if the fragment's view does not exist yet or
        // was destroyed.
        val progressBar = callback.fragment.requireView().findViewById<ProgressBar>(R.id.progressBar)
        // The ?. leaves things as they are when progressBar is missing.
        progressBar?.visibility = View.GONE
    }

}
