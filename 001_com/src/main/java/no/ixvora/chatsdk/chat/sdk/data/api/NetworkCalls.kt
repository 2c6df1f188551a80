/*
 * Runs the settings fetch and the dialogue-trigger request in coroutines on the injected
 * dispatcher. Results come back either as a Promise or as a Deferred Result. Api and SettingsApi
 * are looked up lazily from an isolated Koin container. Each request sends the session uuid, and
 * the dialogue trigger also sends the session token.
 */
package no.ixvora.chatsdk.chat.sdk.data.api

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import no.ixvora.chatsdk.chat.ChatServiceSettings
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.sdk.data.core.Promise
import no.ixvora.chatsdk.chat.sdk.data.core.Session
import no.ixvora.chatsdk.chat.sdk.data.entity.MessageActionResponse
import no.ixvora.chatsdk.chat.sdk.data.entity.TriggerDialogueRequest
import no.ixvora.chatsdk.chat.sdk.data.entity.settings.SettingsResponse
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class NetworkCalls(
    private val coroutineDispatcher: CoroutineDispatcher,
    internal val session: Session,
) : NetworkCallsUseCase(coroutineDispatcher), KoinComponent {

    /**
     * Looked up on first access through getKoin below, so the isolated Koin context must already
     * provide Api by then.
     */
    internal val api by lazy { get<Api>() }
    internal val settingsApi by lazy { get<SettingsApi>() }

    fun fetchSettings(botKey: String): Promise<SettingsResponse> {
        return Promise { myResolve, myReject ->
            CoroutineScope(coroutineDispatcher).launch {
                wrapResult {
                    // The address is the configured settingsUrl with the bot key and ".json"
                    // appended, e.g. settingsUrl "s/" and key "abc" give "s/abc.json".
                    settingsApi.getSettings("${ChatServiceSettings.settingsUrl}$botKey.json", botKey, session.uuid)
                }.onSuccess {
                    myResolve(it)
                }.onFailure {
                    myReject(it)
                }
            }
        }
    }

    fun fetchSettingsDeferred(botKey: String): Deferred<Result<SettingsResponse>> {
        // Each call builds a new scope with no parent, so only the returned Deferred can await or
        // cancel this request.
        return CoroutineScope(coroutineDispatcher).async {
            return@async wrapResult {
                settingsApi.getSettings("${ChatServiceSettings.settingsUrl}$botKey.json", botKey, session.uuid)
            }
        }
    }

    /**
     * Sends the lazy get lookups above to the isolated container instead of the global Koin
     * instance.
     */
    override fun getKoin(): Koin = MyIsolatedKoinContext.koin
    fun triggerDialog(id: String): Promise<MessageActionResponse> {
        return Promise {resolve, reject ->
            CoroutineScope(coroutineDispatcher).launch {
                wrapResult {
                    // A null response makes !! throw a NullPointerException inside the wrapResult
                    // block.
                    return@wrapResult api.triggerDialog(token = session.kindlyToken, chatId = session.uuid, triggerDialogueRequest = TriggerDialogueRequest(id))!!
                }.onSuccess {
                    // A non-2xx status rejects with the error body text, which becomes "null" when
                    // there is no error body. A 2xx response with no body is rejected separately.
                    if(it.isSuccessful){
                        if(it.body() != null){
                            resolve(it.body()!!)
                        }else{
                            reject(Exception("Response body is null"))
                        }
                    }else{
                        // This passes the error body's text content.
                        reject(Exception("${it.errorBody()?.string()}"))
                    }
                }.onFailure {
                    reject(it)
                }
            }
        }
    }

}
