/*
 * Describes a chat button by id, type, language, label, value and order; clicked is the only field
 * that can change after creation.
 */
package no.ixvora.chatsdk.chat.domain.entites

data class ButtonChat(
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
    var clicked: Boolean = false
)
