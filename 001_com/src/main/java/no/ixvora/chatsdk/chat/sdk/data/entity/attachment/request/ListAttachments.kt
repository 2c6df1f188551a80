/*
 * Groups Attachment entries under one temporaryChatMessageId, and Gson writes both fields under
 * their own names as keys.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.attachment.request

import com.google.gson.annotations.SerializedName

data class ListAttachments(
    @SerializedName("attachments") val attachments: List<Attachment>,
    @SerializedName("temporaryChatMessageId") val temporaryChatMessageId: String,
)
