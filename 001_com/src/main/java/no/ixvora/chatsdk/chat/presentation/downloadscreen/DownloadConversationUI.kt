/*
 * Lists the states the download screen can be in; only LoadedState carries data: the file path,
 * format and content of an export.
 */
package no.ixvora.chatsdk.chat.presentation.downloadscreen

import no.ixvora.chatsdk.chat.sdk.data.entity.Format

sealed class DownloadConversationUI {
    object LoadingState : DownloadConversationUI()
    data class LoadedState(
        val pathToFile: String,
        val type: Format,
        val content: String,
    ) : DownloadConversationUI()
    object ErrorState : DownloadConversationUI()
    object DefaultState : DownloadConversationUI()
}
