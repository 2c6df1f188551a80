/*
 * Exposes the active languages from cached settings as UI state. When a language is picked, it
 * caches the chosen code and broadcasts a StartOver event. The list is read once in init, so later
 * cache changes do not refresh it.
 */
package no.ixvora.chatsdk.chat.presentation.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.domain.cache.CacheSettings
import no.ixvora.chatsdk.chat.domain.cache.SettingsEvents
import no.ixvora.chatsdk.chat.domain.cache.SettingsEventsFlow
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class LanguageViewModel (private val cacheSettings: CacheSettings, private val settingsEventsFlow: SettingsEventsFlow): ViewModel(), KoinComponent {
    private val _stateFlow: MutableStateFlow<LanguageUIState> =
        MutableStateFlow(LanguageUIState.DefaultState)

    val stateFlow: MutableStateFlow<LanguageUIState> = _stateFlow


    /**
     * Keeps only languages whose active is true, dropping false and null; missing settings or a
     * missing list leave null in the state, not an empty list.
     */
    init {

        // load settings from cache

        _stateFlow.value = LanguageUIState.LanguagesCompleted(
            cacheSettings.settings?.settings?.languages?.filter { language ->
                language.active == true
            }?.let {
                ArrayList(it)
            }
        )
    }

    fun setLanguage(code: String?) {
        code?.let {
            viewModelScope.launch {
                // initLanguage runs before emit in the same coroutine, and a null code does
                // nothing.
                cacheSettings.initLanguage(it)
                settingsEventsFlow.emit(SettingsEvents.StartOver(it))
            }
        }
    }

    override fun getKoin(): Koin {
        return MyIsolatedKoinContext.getKoin()
    }
}
