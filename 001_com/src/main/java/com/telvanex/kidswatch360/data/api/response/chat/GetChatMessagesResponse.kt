/*
 * Maps the JSON key message_list onto a list of MessageResponse records.
 */
package com.telvanex.kidswatch360.data.api.response.chat

import com.google.gson.annotations.SerializedName

data class GetChatMessagesResponse(
    @SerializedName("message_list")
    val messageList: List<MessageResponse>
)
