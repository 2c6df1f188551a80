/*
 * Holds the settings screen's state and turns two user actions into state changes. The UI observes
 * settingsData, which starts at DefaultState. deleteLogs runs the delete-log use case in
 * viewModelScope and maps the result to a deleted, connection-error or server-error state.
 * startOver emits a StartOver event on the shared settings event flow and then publishes
 * completion.
 */
package no.ixvora.chatsdk.chat.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.domain.DeleteLogUseCase
import no.ixvora.chatsdk.chat.domain.cache.SettingsEvents
import no.ixvora.chatsdk.chat.domain.cache.SettingsEventsFlow
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class SettingViewModel(
    private val useCase: DeleteLogUseCase,
    private val settingsCache: SettingsEventsFlow
) : ViewModel(),
    KoinComponent {
    private val settingsMutableStateFlow: MutableStateFlow<SettingsUiState> =
        MutableStateFlow(SettingsUiState.DefaultState)
    val settingsData: StateFlow<SettingsUiState> = settingsMutableStateFlow

    /**
     * Dependencies resolve from the isolated Koin context rather than the global one.
     */
    override fun getKoin(): Koin = MyIsolatedKoinContext.koin

    fun deleteLogs() {
        viewModelScope.launch {
            // The three handlers set, in order, the deleted, connection-error and server-error
            // states; only the third uses its argument, as the error text.
            useCase.launch().fold({
                settingsMutableStateFlow.value =
                    SettingsUiState.DeleteChatLogState
            }, {
                settingsMutableStateFlow.value =
                    SettingsUiState.ErrorConnectionState
            }, {
                settingsMutableStateFlow.value =
                    SettingsUiState.ServerErrorState(it)
            })
        }
    }

    fun startOver() {
        viewModelScope.launch {
            settingsCache.emit(SettingsEvents.StartOver(null))
            // This runs only after emit returns, so the completion state never comes before the
            // StartOver event.
            settingsMutableStateFlow.value = SettingsUiState.CompleteStartOverState
        }
    }
}
