/*
 * Shows a voice message's play control only when its file exists locally.
 */
package com.telvanex.xplorao2o.fragment.home.device.chat.adapter

import android.content.Context
import android.view.View

import com.telvanex.xplorao2o.fragment.home.device.chat.utils.ChatFileUtil
import com.telvanex.xplorao2o.model.XPSimpleChat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VoiceFileCheck(
    private val context: Context,
    private val chat: XPSimpleChat,
    private val holder: ChatAdapterUpdate.VoiceViewHolder) {
    suspend fun updateVoiceVisibility() {
        // check file exists
        val hasFile = ChatFileUtil.checkFileExist(context, chat.msgId, chat.type)
        withContext(Dispatchers.Main) {
            holder.cbPlay.visibility = if (hasFile) View.VISIBLE else View.GONE
        }
    }
}
