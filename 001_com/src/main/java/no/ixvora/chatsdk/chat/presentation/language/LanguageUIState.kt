/*
 * Screen states: nothing loaded yet, or a loaded list that may still be null.
 */
package no.ixvora.chatsdk.chat.presentation.language

import no.ixvora.chatsdk.chat.domain.entites.SettingLanguage

sealed class LanguageUIState {
    object DefaultState : LanguageUIState()
    data class LanguagesCompleted(val list: List<SettingLanguage>?) : LanguageUIState()
}
