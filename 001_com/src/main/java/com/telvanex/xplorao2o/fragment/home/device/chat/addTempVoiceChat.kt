/*
 * Saves a voice file under the message's voice path, then, for a new message id, puts the chat at
 * the front of dbChatList, stores it as temporary and refreshes the view.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context

import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.model.XPSimpleChat
import com.telvanex.xplorao2o.type.ChatType

import java.io.File

suspend fun ChatViewModel.addTempVoiceChat(context: Context, msgId: String, audio: File, chat: XPSimpleChat) {
    val filePath =
        ChatFileUtil.getFilePath(context, msgId, ChatType.VOICE.rawValue)
    // A null path from getFilePath skips saving the audio, but the chat can still be recorded.
    filePath?.let {
        saveTempVoice(audio, it)
    }
    if (isNewMsg(chat.msgId)) {
        dbChatList.add(0, chat)
        dbHelper.insertTempChat(chat, watchId)
        updateChatMessageToView()
    }
}
