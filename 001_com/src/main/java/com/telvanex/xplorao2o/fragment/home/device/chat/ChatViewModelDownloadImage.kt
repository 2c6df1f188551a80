/*
 * Fetches a chat image from the server as a base64 string, writes it to a file with ChatFileUtil
 * and passes the string that conversion returns to onComplete. The shared downloadingMessages set,
 * keyed by msgId, stops a second call for the same message from starting a fetch while one is
 * running.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.model.XPSimpleChat

suspend fun ChatViewModel.downloadImage(
    context: Context,
    chat: XPSimpleChat,
    msgId: String,
    onComplete: (String) -> Unit
) {
    // An image file already on disk ends the call here, with no fetch and no callback.
    if (ChatFileUtil.checkFileExist(context, chat.msgId, chat.type))
        return
    // Skip messages whose download is already in progress
    if (downloadingMessages.contains(msgId)) {
        return
    } else {
        try {
            downloadingMessages.add(msgId)

            Log.v(TAG, "Download File --> downloadImage $msgId")
            val response = chatRepository.fetchChatImage(uid, msgId)
            val data = response.data
            val result = data?.fetchChatImage
            if (data != null && result != null) {
                onComplete(ChatFileUtil.encodedBase64StringToImageFile(context, result, msgId))
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }finally {
            // Removing the id in finally means a download that failed or returned nothing can be
            // started again later.
            downloadingMessages.remove(msgId)
        }
    }
}
