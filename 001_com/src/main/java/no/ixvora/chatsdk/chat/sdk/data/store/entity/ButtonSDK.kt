/*
 * Holds one button's data, most fields nullable; label defaults to an empty string, isActive to
 * true and the two timestamps to empty strings.
 */
package no.ixvora.chatsdk.chat.sdk.data.store.entity

data class ButtonSDK(
    val id: String?,
    val buttonType: String?,
    val languageCode: String?,
    val label: String = "",
    val value: String?,
    val index: Int?,
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val isActive: Boolean = true,
    val hideOutsideBusinessHours: Boolean?,
)
