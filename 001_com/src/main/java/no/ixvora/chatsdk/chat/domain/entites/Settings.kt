/*
 * Carries chat settings as one value; most fields are nullable and may be absent, but the
 * languages and disabledTransports lists can never be null.
 */
package no.ixvora.chatsdk.chat.domain.entites

/**
 * As a data class, its equality and hashing cover every constructor field, lists included.
 */
data class Settings(
    val id: Int?,
    val name: String?,
    val languages: List<SettingLanguage>,
    val avatar: String?,
    val bubbleSize: String?,
    val useBubbleOutline: Boolean?,
    val typingIndicator: Boolean?,
    val typingDuration: Int?,
    val disabledTransports: List<String>,
    val userIdleTimeoutSeconds: Int?,
    val updatedAt: String?,
    val showTakeoverQueue: Boolean?,
    val noFeedbackAfterHandover: Boolean?,
    val handoverMode: String?,
    val chatbubbleHeartbeatEnabled: Boolean?,
    val chatbubbleHeartbeatTtlS: Int?,
    val textRightToLeft: Boolean?,
)
