/*
 * Wraps AttachmentResponse items; as a plain class it compares by reference, not content.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.attachment.response

class ListAttachmentResponse(
    val attachments: List<AttachmentResponse>
)
