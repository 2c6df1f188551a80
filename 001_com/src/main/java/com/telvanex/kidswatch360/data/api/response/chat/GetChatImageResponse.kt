/*
 * Pairs a chat message id with its image content, held as one string.
 */
package com.telvanex.kidswatch360.data.api.response.chat

data class GetChatImageResponse(val messageId: String, val image: String)
