/*
 * Shows the alert_add_label_add_failed string through MainActivity.displayMessage, using the
 * owning SendChatImageCallback's fragment, which must be attached to a MainActivity.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.activity.MainActivity

internal class SendChatImageFailureRunnable(private val owner: SendChatImageCallback) : Runnable {
    override fun run() {
        // Stuff that updates the UI
        (owner.fragment.activity as MainActivity).displayMessage("", owner.fragment.getString(R.string.alert_add_label_add_failed))
    }

}
