/*
 * Defines settings events, such as a start-over request carrying an optional language.
 */
package no.ixvora.chatsdk.chat.domain.cache

sealed class SettingsEvents() {
    data class StartOver(
        val language: String?
    ) : SettingsEvents()
}
