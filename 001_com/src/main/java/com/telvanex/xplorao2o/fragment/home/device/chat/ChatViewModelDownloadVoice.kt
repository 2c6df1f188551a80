/*
 * Downloads the audio for a voice chat message when no local file exists for it, decodes the
 * fetched base64 into a file and passes its path to onComplete. The view model's
 * downloadingMessages set keeps parallel fetches of one id from overlapping.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat

import android.content.Context
import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.model.XPSimpleChat

internal class ChatViewModelDownloadVoice(
    private val context: Context,
    private val chat: XPSimpleChat,
    private val viewModel: ChatViewModel,
    private val msgId: String,
    private val onComplete: (String) -> Unit
) {


    suspend fun run() {
        if (ChatFileUtil.checkFileExist(
                context = context,
                msgId = chat.msgId,
                type = chat.type
            ).not()) {

            try {
                // Skip if this voice message is already being downloaded
                if (viewModel.downloadingMessages.contains(msgId))
                    return

                // Marking the id before the network call makes a second run for the same msgId
                // return early while this fetch is in flight.
                viewModel.downloadingMessages.add(msgId)
                viewModel.Log.v(viewModel.TAG, "Download File --> downloadVoice $msgId")
                val result = viewModel.chatRepository.fetchChatVoice(uid = viewModel.uid, msgId = msgId)
                // If the response has no voice data, onComplete is not called, but the id is still
                // removed below.
                result.data?.fetchChatVoice?.let {
                    val filePath = ChatFileUtil.encodedBase64StringToVoiceFile(context, it, msgId)

                    onComplete(filePath)
                }

                viewModel.downloadingMessages.remove(msgId)

            } catch (e: Exception) {
                // Removing the id here as well keeps a failed download from blocking later retries
                // for this msgId.
                viewModel.downloadingMessages.remove(msgId)
                e.printStackTrace()
            }
        }
    }
}
