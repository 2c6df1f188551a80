/*
 * Models the main screen as loading, failed, or showing a conversation with language and title.
 */
package no.ixvora.chatsdk.chat.presentation.mainscreen

sealed class MainScreenUIState {
    object LoadingState: MainScreenUIState()
    object ErrorState: MainScreenUIState()
    data class ShowConversationState(val codeLanguage: String? = "en", val title: String?): MainScreenUIState()
}
