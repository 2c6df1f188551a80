/*
 * Builds a FileAttachment from an attachment response, keeping its created value and forming the
 * url as apiUrl + "attachment/" + storagePath, with no separator added before "attachment/".
 */
package no.ixvora.chatsdk.chat.sdk.data.mapper

import no.ixvora.chatsdk.chat.ChatServiceSettings
import no.ixvora.chatsdk.chat.sdk.data.entity.attachment.data.FileAttachment
import no.ixvora.chatsdk.chat.sdk.data.entity.attachment.response.AttachmentResponse

fun AttachmentResponse.toFileAttachment(): FileAttachment {
    return FileAttachment(
        url = "${ChatServiceSettings.apiUrl}attachment/$storagePath",
        created = created
    )
}
