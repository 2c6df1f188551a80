/*
 * Carries the boolean result of a chat log deletion request.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

data class DeleteChatLogsResponse(
    val deleted: Boolean
)
