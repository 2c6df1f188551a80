/*
 * Lists the states that the settings screen can show; only the server-error case carries data, its
 * error text.
 */
package no.ixvora.chatsdk.chat.presentation.settings

sealed class SettingsUiState {

    object DefaultState : SettingsUiState()

    object CompleteStartOverState : SettingsUiState()

    object DeleteChatLogState : SettingsUiState()

    data class ServerErrorState(val errorString: String) : SettingsUiState()

    object ErrorConnectionState : SettingsUiState()
}
