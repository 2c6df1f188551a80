package no.ixvora.chatsdk.chat.domain.entites

/**
 * Text content of a downloaded chat log.
 */
data class ResponseData(val content: String)
