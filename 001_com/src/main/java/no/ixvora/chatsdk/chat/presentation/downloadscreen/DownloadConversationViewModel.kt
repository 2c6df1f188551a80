/*
 * Exports a conversation and shares it. downloadConversation moves stateFlow to LoadingState, then
 * runs the use case on the main dispatcher. On success it opens the system share chooser with the
 * returned text and publishes LoadedState. On failure it publishes ErrorState. stateFlow is the
 * only state the screen observes.
 */
package no.ixvora.chatsdk.chat.presentation.downloadscreen

import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.domain.GetDownloadLinkLogsUseCase
import no.ixvora.chatsdk.chat.sdk.data.core.LifecycleVars
import no.ixvora.chatsdk.chat.sdk.data.entity.Format
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class DownloadConversationViewModel constructor(
    private val downloadChatUseCase: GetDownloadLinkLogsUseCase
) : ViewModel(), KoinComponent {

    /**
     * Starts as DefaultState and returns to LoadingState on every call, so a repeated call
     * replaces an earlier result.
     */
    var stateFlow = MutableStateFlow<DownloadConversationUI>(DownloadConversationUI.DefaultState)

    fun downloadConversation(type: Format) {

        stateFlow.value = DownloadConversationUI.LoadingState

        viewModelScope.launch(Dispatchers.Main) {

            val result = downloadChatUseCase.run(type)

            // In the success branch, the pair's first value is kept in LoadedState and its second
            // value is the text that gets shared.
            result.fold({ it: Pair<String, String> ->
                val shareIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, it.second)
                    this.type = "text/plain"
                }

                val finalIntent =
                    Intent.createChooser(shareIntent, "Choose Way to share")
                // If no main activity is set, no chooser appears, but the state still moves to
                // LoadedState.
                LifecycleVars.mainActivity?.startActivity((finalIntent))

                // The emit runs in its own coroutine, so LoadedState is published after the
                // chooser has been started.
                viewModelScope.launch(Dispatchers.Main) {
                    stateFlow.emit(
                        DownloadConversationUI.LoadedState(
                            it.first,
                            type,
                            it.second
                        )
                    )
                }
            }, { _: Exception ->
                stateFlow.value = DownloadConversationUI.ErrorState
            })
        }


    }

    /**
     * Makes Koin lookups in this class resolve from the isolated context.
     */
    override fun getKoin(): Koin {
        return MyIsolatedKoinContext.getKoin()
    }


}
