/*
 * Models the conversation screen: a message list with an optional action, or a loading, error or
 * upload state.
 */
package no.ixvora.chatsdk.chat.presentation.chat

import no.ixvora.chatsdk.chat.domain.MessageChat

sealed class ConversationUiState {
    /**
     * Identity equality means a new instance with the same list still counts as a change.
     */
    data class MessagesState(
        val messageListType: List<MessageChat>,
        val action: Action? = null
    ) : ConversationUiState() {
        // Compares by identity, consistent with hashCode below
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int = super.hashCode()
    }

    object MessageSentErrorState : ConversationUiState()

    object LoadingState : ConversationUiState()

    object ErrorConnectionState : ConversationUiState()

    data class ServerError(
        val errorString: String
    ) : ConversationUiState()

    object UploadFileState : ConversationUiState()
}
