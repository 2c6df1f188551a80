/*
 * Downloads a chat voice message as a base64 string and saves it as an mp3 file through
 * ChatFileUtil, then hands the returned string to onComplete. It shares the downloadingMessages
 * set with the other download functions, so one msgId has only one fetch running at a time.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.model.XPSimpleChat

suspend fun ChatViewModel.downloadMp3(
    context: Context,
    chat: XPSimpleChat,
    msgId: String,
    onComplete: (String) -> Unit
) {
    // A file that already exists skips the network call, and onComplete does not fire.
    if (ChatFileUtil.checkFileExist(context, chat.msgId, chat.type))
        return
    // Skip messages whose download is already in progress
    if (downloadingMessages.contains(msgId))
        return
    else{
        try {
            downloadingMessages.add(msgId)

            Log.v(TAG, "Download File --> downloadMp3 $msgId")
            val response = chatRepository.fetchChatMp3(uid, msgId)
            val data = response.data
            val result = data?.fetchChatMp3
            if (data != null && result != null) {
                // Missing data or a null fetchChatMp3 result returns quietly, without calling
                // onComplete.
                onComplete(ChatFileUtil.encodedBase64StringToMp3File(context, result, msgId))
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }finally {
            downloadingMessages.remove(msgId)
        }
    }
}
