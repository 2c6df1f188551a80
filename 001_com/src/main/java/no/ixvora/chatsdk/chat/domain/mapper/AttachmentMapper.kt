/*
 * Builds an upload request for one local file. The name and size come from the file store, the
 * MIME type is passed through unchanged, and fresh random ids tag both the attachment and the
 * message it will belong to.
 */
package no.ixvora.chatsdk.chat.domain.mapper

import java.io.File
import java.util.UUID

import no.ixvora.chatsdk.chat.data.FileStore
import no.ixvora.chatsdk.chat.sdk.data.entity.attachment.request.Attachment
import no.ixvora.chatsdk.chat.sdk.data.entity.attachment.request.ListAttachments

internal fun convertToAttachment(
    fileStore: FileStore,
    mimeType: String,
    path: String,
): ListAttachments {

    val nameFile = fileStore.getNameFile(path)
    val sizeKb = fileStore.sizeInKb(File(path))
    // Two separate UUIDs are drawn, one for the attachment and one for the chat message, and a new
    // pair is made on every call, so repeated calls for the same path give different ids.
    val attachmentId = UUID.randomUUID().toString()
    val attachment = ListAttachments(
        attachments = listOf(
            Attachment(
                temporaryId = attachmentId,
                type = mimeType,
                name = nameFile,
                sizeKb = sizeKb
            )
        ),
        temporaryChatMessageId = UUID.randomUUID().toString()
    )

    return attachment
}
