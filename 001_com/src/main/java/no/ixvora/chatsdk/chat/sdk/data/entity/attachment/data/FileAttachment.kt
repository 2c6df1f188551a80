/*
 * Plain holder for a file's url and an optional created value.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.attachment.data

data class FileAttachment(
    val url: String,
    val created: String?,
)
