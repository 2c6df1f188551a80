/*
 * Holds per-chat session state: bot and chat ids, a random uuid, a token kept in a lazily resolved
 * LocalDataStore, and state flows for connection, stage and messages. Call setup first, since
 * application is lateinit and throws if read before it is set.
 */
package no.ixvora.chatsdk.chat.sdk.data.core

import android.app.Application
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import no.ixvora.chatsdk.chat.currentScope
import no.ixvora.chatsdk.chat.core.Logger
import no.ixvora.chatsdk.chat.core.LoggerEnum
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.sdk.data.store.LocalDataStore
import no.ixvora.chatsdk.chat.sdk.data.store.entity.MessageDataSDK
import no.ixvora.chatsdk.chat.sdk.domain.KindlyConnectionState
import no.ixvora.chatsdk.chat.sdk.domain.Stage

class Session {
    lateinit var application: Application

    private val tag = LoggerEnum("Session")

    var botId: Int? = null
    var chatId: String? = null

    /**
     * No backing field; each read and write goes to store, resolving it from the Koin scope on
     * first use.
     */
    var kindlyToken: String
        get() {
            return store.kindlyToken
        }
        set(value) {
            store.kindlyToken = value
        }

    var uuid: String = UUID.randomUUID().toString()

    val store by lazy {
        MyIsolatedKoinContext.currentScope().get<LocalDataStore>()
    }

    var isSDKInitialized: Boolean = false
    var connectionState = MutableStateFlow(KindlyConnectionState.DISCONNECTED)
    val stage = MutableStateFlow(Stage.NONE)
    var messages: MutableStateFlow<MutableList<MessageDataSDK>> = MutableStateFlow(mutableListOf())


    fun setup(application: Application) {
        this.application = application
        CoroutineScope(Dispatchers.Main).launch {
            // A StateFlow collect never returns, so this logger keeps running; each further setup
            // call starts another one.
            stage.collect {
                Logger.log(tag, "Current stage → ${it.value}")
            }
        }
    }
}
