/*
 * Pushes the view model's current dbChatList to chatListner's chatMessageChange callback.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

internal class ChatViewModelNewChatMessage(private val viewModel: ChatViewModel) {

    fun run() {
        viewModel.chatListner.chatMessageChange(viewModel.dbChatList)
    }
}
