/*
 * Downloads a chat log in the requested Format, writes its text to a new file via FileStore and
 * returns the write result paired with that text.
 */
package no.ixvora.chatsdk.chat.domain

import kotlinx.coroutines.CoroutineDispatcher
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.data.FileStore
import no.ixvora.chatsdk.chat.domain.base.BaseUseCase
import no.ixvora.chatsdk.chat.domain.base.Result
import no.ixvora.chatsdk.chat.domain.entites.ResponseData
import no.ixvora.chatsdk.chat.sdk.data.entity.Format
import no.ixvora.chatsdk.chat.sdk.domain.ChatManager
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class GetDownloadLinkLogsUseCase(
    private val chatManager: ChatManager,
    private val dispatcher: CoroutineDispatcher,
    private val fileStore: FileStore
) : BaseUseCase(dispatcher), KoinComponent {
    override fun getKoin(): Koin {
        return MyIsolatedKoinContext.getKoin()
    }

    /** Downloads the chat log, saves it to a file and returns the file result paired with the content. */
    suspend fun run(type: Format): Result<Pair<String, String>> = wrapResult {
        // An exception from the download, the body read or the file write becomes a Failure
        // through wrapResult, so no partial pair is ever returned.
        val body = chatManager.downloadChat(type)
        val data = ResponseData(body.string())

        // The file is named by the current epoch milliseconds plus the format's string form.
        Pair(
            fileStore.writeTextToFile(
                "${System.currentTimeMillis()}.$type",
                data.content
            ),
            data.content
        )
    }
}
