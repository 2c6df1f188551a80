/*
 * Runnable that hides its view by setting its visibility to GONE when run.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.view.View

internal class CloseEmoRunnable(private val view: View) : Runnable {
    override fun run() {
        view.visibility = View.GONE
    }
}
