/*
 * Describes one chat button as Gson maps it from snake_case JSON keys, including its type, label,
 * value, position and active flags.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Only label and isActive have non-null types with defaults, an empty label and true, when Kotlin
 * code omits them.
 */
data class ButtonDataSDK(
    @SerializedName("id") val id: String?,
    @SerializedName("button_type") val buttonType: String?,
    @SerializedName("language_code") val languageCode: String?,
    @SerializedName("label") val label: String = "",
    @SerializedName("value") val value: String?,
    @SerializedName("index") val index: Int?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("updated_at") val updatedAt: String?,
    @SerializedName("is_active") val isActive: Boolean = true,
    @SerializedName("hide_outside_business_hours") val hideOutsideBusinessHours: Boolean?,
)
