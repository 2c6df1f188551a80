/*
 * Groups attachment ids with one temporary chat message id and exchange id.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.attachment.response

data class CompleteAttachment(
    val attachmentIds: List<String>,
    val temporaryChatMessageId: String,
    val exchangeId: String,
)
