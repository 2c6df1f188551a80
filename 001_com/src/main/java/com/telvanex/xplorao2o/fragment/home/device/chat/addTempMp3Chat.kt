/*
 * Saves an MP3 file under the message's MP3 path, then, for a new message id, puts the chat at the
 * front of dbChatList, stores it as temporary and refreshes the view.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context

import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xplorao2o.type.ChatType

import java.io.File

suspend fun ChatViewModel.addTempMp3Chat(context: Context, msgId: String, mp3File: File, chat: XPSimpleChat) {
    val filePath = ChatFileUtil.getFilePath(context, msgId, ChatType.MP3.rawValue)
    filePath?.let {
        saveTempMp3(mp3File, it)
    }
    // The file is saved before this check, so it is written even when isNewMsg rejects the id.
    if (isNewMsg(chat.msgId)) {
        dbChatList.add(0, chat)
        dbHelper.insertTempChat(chat, watchId)
        updateChatMessageToView()
    }
}
