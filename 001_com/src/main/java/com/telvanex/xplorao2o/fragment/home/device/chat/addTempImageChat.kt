/*
 * Stores an image under a path derived from the message id, then records the chat as a temporary
 * entry.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context
import android.graphics.Bitmap

import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.model.XPSimpleChat

suspend fun ChatViewModel.addTempImageChat(context: Context, msgId: String, image: Bitmap, chat: XPSimpleChat) {
    val facePath = ChatFileUtil.getImageFilePath(context, msgId)
    // A null path skips saving the image, but the chat is still added if its id is new.
    facePath?.let {
        saveTempImage(image, it)
    }
    if (isNewMsg(chat.msgId)) {
        dbChatList.add(0, chat)
        dbHelper.insertTempChat(chat, watchId)
        updateChatMessageToView()
    }
}
