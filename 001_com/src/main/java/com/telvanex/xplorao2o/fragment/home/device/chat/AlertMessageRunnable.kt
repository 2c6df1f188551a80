/*
 * Shows msg with an empty title through displayMessage when run; a null activity skips it.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import com.telvanex.xplorao2o.activity.MainActivity

class AlertMessageRunnable(private val activity: MainActivity?, private val msg: String) : Runnable {
    override fun run() {
        activity?.displayMessage("", msg)
    }
}
