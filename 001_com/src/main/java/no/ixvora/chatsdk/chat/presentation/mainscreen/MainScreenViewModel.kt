/*
 * Fetches chat settings through ChatManager for a language. It applies the returned style and
 * language strings to the shared ColorKindly and LanguageConfigs objects, then moves state from
 * loading to a conversation or an error. init runs the first fetch with the cached language code,
 * then collects StartOver events and refetches for each new language.
 */
package no.ixvora.chatsdk.chat.presentation.mainscreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.ixvora.chatsdk.chat.core.Logger
import no.ixvora.chatsdk.chat.core.LoggerEnum
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.domain.cache.CacheSettings
import no.ixvora.chatsdk.chat.domain.cache.SettingsEvents
import no.ixvora.chatsdk.chat.domain.cache.SettingsEventsFlow
import no.ixvora.chatsdk.chat.domain.mapper.toStyle
import no.ixvora.chatsdk.chat.presentation.configurations.LanguageConfigs
import no.ixvora.chatsdk.chat.presentation.theme.ColorKindly
import no.ixvora.chatsdk.chat.sdk.domain.ChatManager
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class MainScreenViewModel(private val cacheSettings: CacheSettings, private val settingsObserver: SettingsEventsFlow, var settingsCache: CacheSettings, private val chatManager: ChatManager): ViewModel(),
    KoinComponent {

    internal val tag = LoggerEnum(MainScreenViewModel::class.java.simpleName)
    private fun getSettings(language: String) {

        chatManager.getSettings().then { it ->
            ColorKindly.initColorResource(it.toStyle())
            // Language strings come from the previously cached settings' languagesConfigs, not
            // from the freshly fetched result it.
            LanguageConfigs.initLanguageResource(language, settingsCache.settings?.languagesConfigs)
            state.value = MainScreenUIState.ShowConversationState(codeLanguage = language, title = it.settings.name)
            Logger.log(tag, "Settings downloaded $language")
        }.catch {
            it.printStackTrace()
            // Any failure leaves the screen in ErrorState until a later StartOver triggers another
            // fetch.
            state.value = MainScreenUIState.ErrorState
            Logger.log(tag, "Settings error: ${it.message}")
        }
    }

    /**
     * Keep this above the init block: initializers run in textual order, and init calls
     * getSettings, whose callbacks write state.
     */
    val state: MutableStateFlow<MainScreenUIState> =
        MutableStateFlow(MainScreenUIState.LoadingState)


    init {

        getSettings(settingsCache.languageCode)
        subscribeSettingsChanges()
    }




    override fun getKoin(): Koin {
        return MyIsolatedKoinContext.getKoin()
    }

    private fun subscribeSettingsChanges() {


        viewModelScope.launch {
            settingsObserver.events().collectLatest { event ->
                when(event){
                    is SettingsEvents.StartOver -> {
                        // A StartOver with a null language is ignored, so state stays unchanged.
                        event.language?.let {
                            getSettings(language = it)
                        }

                    }
                }
            }

        }
    }
}
