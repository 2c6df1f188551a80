/*
 * Fetches the cover image of a short video as a base64 string, converts it into a cover file with
 * ChatFileUtil and passes the resulting string to onComplete. Calls for the same msgId are
 * deduplicated through downloadingMessages, which is added to before the fetch and cleared in
 * finally whatever the outcome.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.model.XPSimpleChat

suspend fun ChatViewModel.downloadVideoCover(
    context: Context,
    chat: XPSimpleChat,
    msgId: String,
    onComplete: (String) -> Unit
) {
    // The existence check is keyed on chat.msgId and chat.type, while the in-progress set below
    // uses the msgId parameter.
    if (ChatFileUtil.checkFileExist(context, chat.msgId, chat.type))
        return
    // Skip messages whose download is already in progress
    if (downloadingMessages.contains(msgId)) {
        return
    } else {
        try {
            downloadingMessages.add(msgId)

            Log.v(TAG, "Download File --> downloadVideoCover $msgId")
            val response = chatRepository.fetchChatShortVideoCover(uid, msgId)
            val data = response.data
            val result = data?.fetchChatShortVideoCover
            // Both data and the cover string must be non-null; otherwise the call finishes without
            // invoking onComplete.
            if (data != null && result != null) {
                onComplete(
                    ChatFileUtil.encodedBase64StringToMp4CoverFile(
                        context,
                        result,
                        msgId
                    )
                )
            }
        }catch (e: Exception) {
            // Exceptions are logged and swallowed, so the caller gets no callback and no error.
            e.printStackTrace()
        }finally {
            downloadingMessages.remove(msgId)
        }
    }
}
