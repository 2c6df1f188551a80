/*
 * Pairs a required maxLength string with a lastMessageId that is null when omitted.
 */
package com.telvanex.kidswatch360.data.api.request.chat

data class GetChatMessagesRequest(
    val lastMessageId: String? = null,
    val maxLength: String
)
