/*
 * Holds one language's code, name and active flag, all nullable.
 */
package no.ixvora.chatsdk.chat.domain.entites

data class SettingLanguage(
    val code: String?,
    val name: String?,
    val active : Boolean?
)
