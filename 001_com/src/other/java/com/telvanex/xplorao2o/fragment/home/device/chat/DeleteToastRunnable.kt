package com.telvanex.xplorao2o.fragment.home.device.chat

/**
 * Posted two seconds after the chat page's UI update with the last message id then known.
 */
class DeleteToastRunnable(private val lastMsgId: String?, private val fragment: ChatFragmentUpdate) : Runnable {
    override fun run() {
        ChatFragmentUpdate.onUiUpdate(lastMsgId ?: "", fragment)
    }
}
