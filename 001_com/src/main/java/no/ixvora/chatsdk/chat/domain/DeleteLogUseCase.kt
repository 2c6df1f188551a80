/*
 * Deletes the stored chat logs through ChatManager on the supplied dispatcher and reports the
 * outcome as a Result.
 */
package no.ixvora.chatsdk.chat.domain

import kotlinx.coroutines.CoroutineDispatcher
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.domain.base.BaseUseCase
import no.ixvora.chatsdk.chat.domain.base.Result
import no.ixvora.chatsdk.chat.sdk.data.entity.DeleteChatLogsResponse
import no.ixvora.chatsdk.chat.sdk.domain.ChatManager
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class DeleteLogUseCase(
    dispatcher: CoroutineDispatcher,
    internal val chatManager: ChatManager
) : BaseUseCase(dispatcher), KoinComponent {
    /**
     * Koin lookups from this component resolve in MyIsolatedKoinContext, not the global context.
     */
    override fun getKoin(): Koin {
        return MyIsolatedKoinContext.getKoin()
    }

    suspend fun launch(): Result<DeleteChatLogsResponse> = wrapResponseResult {
        chatManager.deleteChatLogs()
    }
}
