/*
 * Holds the settings section of a chat configuration. Gson fills each property from the JSON key
 * named in its @SerializedName annotation, so the JSON keys can be snake_case while the Kotlin
 * properties are camelCase.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.settings

import com.google.gson.annotations.SerializedName

/**
 * Every property except languages and disabledTransports is nullable, so a missing or null JSON
 * value reaches callers as null. Those two lists are declared non-nullable and have no default
 * values, unlike the rest.
 */
data class SettingsDataSDK(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("languages") val languages: List<LanguagesDataSDK>,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("bubble_size") val bubbleSize: String?,
    @SerializedName("use_bubble_outline") val useBubbleOutline: Boolean?,
    @SerializedName("typing_indicator") val typingIndicator: Boolean?,
    @SerializedName("typing_duration") val typingDuration: Int?,
    @SerializedName("disabled_transports") val disabledTransports: List<String>,
    @SerializedName("user_idle_timeout_seconds") val userIdleTimeoutSeconds: Int?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("show_takeover_queue") val showTakeoverQueue: Boolean?,
    @SerializedName("no_feedback_after_handover") val noFeedbackAfterHandover: Boolean?,
    @SerializedName("handover_mode") val handoverMode: String?,
    @SerializedName("chatbubble_heartbeat_enabled") val chatbubbleHeartbeatEnabled: Boolean?,
    @SerializedName("chatbubble_heartbeat_ttl_s") val chatbubbleHeartbeatTtlS: Int?,
    @SerializedName("text_right_to_left") val textRightToLeft: Boolean?
)
