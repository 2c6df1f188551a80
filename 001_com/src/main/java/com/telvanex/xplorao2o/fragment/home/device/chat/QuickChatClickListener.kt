/*
 * Sends a tapped quick-chat text to update.uid, resetting the scroll handler first; the index is
 * unused.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

class QuickChatClickListener(private val update: ChatFragmentUpdate): (Int, String) -> Unit {
    override fun invoke(index: Int, chat: String) {
        update.resetScrollHandler()
        // Send the selected quick chat text
        update.sendChatText(update.uid, chat)
    }

}
