/*
 * Shows one error message from the short-video fetch through MainActivity.displayMessage, posted
 * to the UI thread by FetchChatShortVideoCallback.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import com.telvanex.xplorao2o.activity.MainActivity

internal class FetchChatShortVideoMessageRunnable(private val message: String?, private val owner: FetchChatShortVideoCallback) : Runnable {
    override fun run() {
        // Stuff that updates the UI
        (owner.fragment.activity as MainActivity).displayMessage("", message)
    }

}
