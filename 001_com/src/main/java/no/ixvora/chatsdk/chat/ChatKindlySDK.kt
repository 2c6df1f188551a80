package no.ixvora.chatsdk.chat

import android.app.Application
import android.content.Context

import com.jakewharton.threetenabp.AndroidThreeTen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import no.ixvora.chatsdk.chat.common.CallbackHandover
import no.ixvora.chatsdk.chat.common.KindlySDKInteraction
import no.ixvora.chatsdk.chat.core.DI
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.domain.cache.SettingsEvents
import no.ixvora.chatsdk.chat.domain.cache.SettingsEventsFlow
import no.ixvora.chatsdk.chat.sdk.data.api.NetworkCalls
import no.ixvora.chatsdk.chat.sdk.data.core.LifecycleVars
import no.ixvora.chatsdk.chat.sdk.data.core.Navigation
import no.ixvora.chatsdk.chat.sdk.data.core.Session
import no.ixvora.chatsdk.chat.sdk.domain.KindlyConnectionState

// ### Main Class of KINDLY SDK  ###
open class ChatKindlySDK(
    application: Application,
    botKey: String,
    languageCode: String = "en",
    authTokenCallback: ((String) -> Deferred<String>)? = null
) {

    private var _kindlyInterface: KindlySDKInteraction? = null

    // MARK - Public API
    /**
     * Callback for KindlySDK interface change
     */
    var onKindlyInterfaceSet: ((KindlySDKInteraction?) -> Unit)? = { interfaceDelegate ->
        LifecycleVars.kindlyInterface = interfaceDelegate
    }

    var handoverCallback: () -> Unit = {}

    private val session: Session
    private val config: KindlySDKConfig
    private val networkCalls: NetworkCalls

    /**
     * Order matters: DI.setup must run before any koin.get, and config.setup must finish before
     * the session is marked initialized, because launchChat only proceeds once it is.
     */
    init {
        AndroidThreeTen.init(application)
        DI.setup(application = application)
        session = MyIsolatedKoinContext.koin.get()

        session.setup(application)
        // The connection always starts as DISCONNECTED on each start, regardless of any earlier
        // instance.
        session.connectionState.value = KindlyConnectionState.DISCONNECTED

        config = MyIsolatedKoinContext.koin.get<KindlySDKConfig>()
        config.setup(botKey = botKey, languageCode = languageCode, authTokenCallback = authTokenCallback)


        session.isSDKInitialized = true
        networkCalls = MyIsolatedKoinContext.koin.get<NetworkCalls>()

        Playground.play()

    }

    companion object {

        /**
         * Every companion method reads this, so calling any of them before start() throws
         * UninitializedPropertyAccessException.
         */
        lateinit var shared: ChatKindlySDK

        /**
         * Setting this stores the value on the shared instance and then runs onKindlyInterfaceSet,
         * so replacing or nulling that callback stops LifecycleVars from receiving the interface.
         */
        var `interface`: KindlySDKInteraction?
            get() {
                return shared._kindlyInterface
            }
            set(value) {
                shared._kindlyInterface = value
                shared.onKindlyInterfaceSet?.invoke(value)
            }

        // ### PUBLIC API ###

        /**
         * start() should be used when initializing application
         *  - REQUIRED - Kindly chatbot key
         *  - Language code set to go with chatbot service
         */
        fun start(
            application: Application,
            botKey: String,
            languageCode: String = "en",
            authTokenCallback: ((String) -> Deferred<String>)? =  null
        ) {
            // Each call builds a fresh instance and replaces the previous one, so the setup in
            // init runs again and earlier callbacks and interface set on the old instance are
            // dropped.
            shared = ChatKindlySDK(
                application = application,
                botKey = botKey,
                languageCode = languageCode,
                authTokenCallback = authTokenCallback
            )
        }

        /**
         * launchChat() can be used to open kindly chat interface for user
         *
         * use launchChat instead of using displayChat()
         */
        fun launchChat(context: Context, triggerDialogueId: String? = null) {
            shared.launchChat(context, triggerDialogueId)
        }

        /**
         * endChat can be used to end kindly chat
         * Puts kindly chatbot in initial state and closes the interface
         */
        fun endChat() {
            shared.endChat()
        }

        /**
         * displays the chat interface; start() has to be called first
         */
        fun displayChat(context: Context) {
            shared.displayChat(context)
        }

        /**
         * triggerDialog() can be used to trigger specific kindly dialogue
         * @param id unique dialog slug
         * @param displayChat if true, KINDLY chat interface will be presented using context, to user
         * @param context used for presenting KINDLY interface when requested
         */
        fun triggerDialog(
            id: String,
            displayChat: Boolean? = null,
            context: Context? = null
        ) {
            shared.triggerDialog(id, displayChat, context)
        }

        fun clearTriggerDialog() {
            // Only resets greeting state in LifecycleVars; this does not stop a dialogue already
            // requested.
            LifecycleVars.resetGreetings()
        }

        /**
         * close() closes the Kindly chat interface
         */
        fun close() {
            shared.close()
        }

        /** callHandover() is used to register a listener for handover
         * @param handoverListener callback invoked on handover
         */
        fun callHandover(handoverListener: CallbackHandover) {
            shared.callHandover(handoverListener)
        }

        /**
         * to clear context used in setNewContext()
         */
        fun clearNewContext() {
            shared.clearNewContext()
        }

        /**
         * set context to be used by the chat
         */
        fun setNewContext(context: Map<String, String>) {
            shared.setNewContext(context)
        }
    }

    /**
     * Close Kindly Chat UI component
     */
    fun close() {
        // Does nothing when no chat activity is stored.
        LifecycleVars.mainActivity?.finish()
    }

    /**
     *  callHandover() is used to register a listener for handover
     *  - the listener's handover() is called through handoverCallback
     */
    fun callHandover(handoverListener: CallbackHandover) {

        // Only one listener is kept; registering again replaces the previous one.
        handoverCallback = { handoverListener.callHandover() }

    }

    /**
     * clear context previously set for this
     */
    fun clearNewContext() {
        LifecycleVars.context = null
    }

    /**
     * set new context to be used by the chat
     */
    fun setNewContext(context: Map<String, String>) {
        LifecycleVars.context = context
    }

    fun launchChat(context: Context, triggerDialogueId: String? = null) {
        // If the session is not initialized the call does nothing, including not storing the
        // trigger slug.
        if (session.isSDKInitialized) {
            // A trigger slug turns on greeting inclusion but suppresses the normal greeting; with
            // a null id these flags keep their previous values.
            triggerDialogueId?.let {
                LifecycleVars.triggerDialogueSlug = it
                LifecycleVars.includeGreetings = true
                LifecycleVars.shouldGreet = false
            }
            displayChat(context = context)
        }
    }

    fun triggerDialog(id: String, displayChat: Boolean? = null, context: Context? = null) {

        // A null displayChat counts as false, and a null context skips display silently; the
        // dialogue request is sent either way.
        if (displayChat == true) {
            context?.let {
                displayChat(it)
            }

        }

        networkCalls.triggerDialog(id)
    }

    /**
     * use launchChat instead
     */
    fun displayChat(context: Context) {
        Navigation.displayChat(context)
    }

    /**
     * end chat and reset to initial state
     */
    fun endChat() {
        val settingsEventsFlow = LifecycleVars.koin.get<SettingsEventsFlow>()
        // The StartOver event is emitted asynchronously on the main dispatcher, so close() below
        // runs before it is delivered.
        CoroutineScope(Dispatchers.Main).launch {
            settingsEventsFlow.emit(SettingsEvents.StartOver(null))
        }
        close()

    }
}
