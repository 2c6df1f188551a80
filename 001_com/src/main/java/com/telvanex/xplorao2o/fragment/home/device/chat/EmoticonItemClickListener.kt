/*
 * Sends the tapped emoticon's id to update.uid through ChatFragmentUpdate; the item index is
 * unused.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import com.telvanex.xplorao2o.model.XPChatEmoticon

class EmoticonItemClickListener(private val update: ChatFragmentUpdate): (Int, XPChatEmoticon) -> Unit {
    override fun invoke(index: Int, chat: XPChatEmoticon) {
        // Send the selected emoticon
        update.sendChatEmoticon(update.uid, chat.emoticonId)
    }

}
