/*
 * Runs a chat screen: it starts a chat session through ChatManager, connects to and subscribes to
 * a push channel, and publishes the conversation as ConversationUiState through screenData. Bot
 * messages from the session callback and from the channel are queued in listUnreadMessages, and
 * each one emits MessageUpdate on a private shared flow. The one collector, started in init, maps
 * each event to connect, subscribe, reveal or restart. A queued message is revealed only when no
 * reveal loop is running (isTyping) and no own text or upload is waiting for its result
 * (isSentMessage). Each finished send emits MessageUpdate again, so queued messages continue. A
 * StartOver settings event tears the session down and initializes it again.
 */
package no.ixvora.chatsdk.chat.presentation.chat

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import no.ixvora.chatsdk.chat.common.CallbackHandover
import no.ixvora.chatsdk.chat.common.time.MessageTimeHelper
import no.ixvora.chatsdk.chat.core.Logger
import no.ixvora.chatsdk.chat.core.LoggerEnum
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.domain.MessageChat
import no.ixvora.chatsdk.chat.domain.base.Result
import no.ixvora.chatsdk.chat.domain.cache.CacheSettings
import no.ixvora.chatsdk.chat.domain.cache.SettingsEvents
import no.ixvora.chatsdk.chat.domain.cache.SettingsEventsFlow
import no.ixvora.chatsdk.chat.domain.entites.ButtonChat
import no.ixvora.chatsdk.chat.domain.mapper.toMessageChat
import no.ixvora.chatsdk.chat.sdk.data.api.AuthGenerator
import no.ixvora.chatsdk.chat.sdk.data.core.LifecycleVars
import no.ixvora.chatsdk.chat.sdk.data.entity.OEmbedData
import no.ixvora.chatsdk.chat.sdk.data.store.LocalDataStore
import no.ixvora.chatsdk.chat.sdk.data.store.entity.MessageDataSDK
import no.ixvora.chatsdk.chat.sdk.domain.ChatManager
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * cacheSettings is read each time initializeChat runs, so chatBotKey and languageCode changes take
 * effect on the next StartOver.
 */
class ChatViewModel internal constructor(
    private val chatManager: ChatManager,
    private val settingsCache: SettingsEventsFlow,
    var cacheSettings: CacheSettings,
    val store: LocalDataStore
) : ViewModel(), KoinComponent {

    private val tag = LoggerEnum(ChatViewModel::class.java.simpleName)
    private val chatMutableStateFlow =
        MutableStateFlow<ConversationUiState>(ConversationUiState.LoadingState)
    val screenData: StateFlow<ConversationUiState> = chatMutableStateFlow
    /**
     * Stays 0 until initialize succeeds, so messages revealed before then get no typing pause.
     */
    private var typingDelay: Long = 0L

    /**
     * Messages on screen, in display order. Each single call is synchronized, but read-then-write
     * sequences such as first() followed by removeFirst() are not atomic.
     */
    internal val listMessages = Collections.synchronizedList(ArrayDeque<MessageChat>())
    internal val listUnreadMessages = Collections.synchronizedList(ArrayDeque<MessageChat>())

    /**
     * True from the start of a reveal loop until the unread queue is empty; own messages use it to
     * decide where to insert themselves.
     */
    private val isTyping = AtomicBoolean(false)
    private var typingJob: Job? = null
    /**
     * emit suspends, so it runs in its own coroutine and callers are not blocked.
     */
    private fun emitMessageAddedEvent() = viewModelScope.launch {
        sharedFlow.emit(PusherEvent.MessageUpdate)
    }

    private fun emitReInitialEvent() = viewModelScope.launch {
        sharedFlow.emit(PusherEvent.ReInitial)
    }

    private var callbackHandover: CallbackHandover? = null
    /**
     * Has no replay or buffer. An emit made with no collector is lost, which is why listener()
     * runs first in init. With a collector, emit waits until the value is taken, so events are
     * handled in the order they are sent.
     */
    private val sharedFlow = MutableSharedFlow<PusherEvent>()
    private val authGenerator: AuthGenerator = get()
    /**
     * Set while an own message or upload waits for the server; typingMessage checks it before
     * revealing.
     */
    private val isSentMessage = AtomicBoolean(false)

    // New messages are only revealed when nothing is being typed or sent.
    private fun typingMessage() {
        if (isTyping.get().not() && !isSentMessage.get()) {
            handleTyping()
        } else {
            Logger.log(tag, "Error typing message")
        }
    }

    /**
     * Teardown comes before the lists are cleared and initializeChat connects again. Runs inside
     * the shared-flow collector, like every other event.
     */
    private fun reInitial() {
        unSubscribe()
        disconnect()
        // A reveal loop already running is cancelled and isTyping reset; isSentMessage is not
        // reset.
        typingJob?.cancel()
        isTyping.set(false)
        listMessages.clear()
        listUnreadMessages.clear()
        initializeChat()
    }

    private fun subscribeSettingsChanges() {
        viewModelScope.launch {
            // Only StartOver matters here. It is sent through the shared flow instead of calling
            // reInitial directly, so the restart runs in the same collector as the other events.
            settingsCache.events().collect {
                when (it) {
                    is SettingsEvents.StartOver -> {
                        emitReInitialEvent()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * listener must start collecting before initializeChat; otherwise the Connect and Subscribe
     * events would have no collector and would be dropped.
     */
    init {
        listener()
        initializeChat()
        subscribeSettingsChanges()
    }

    private fun connectToPusher() {
        chatManager.connectToPusher()
    }

    /**
     * Both events are sent from one coroutine, so subscribeToChannel is handled only after
     * connectToPusher.
     */
    private fun connectAndSubscribe() = viewModelScope.launch {
        Logger.log(tag,"connectAndSubscribe")
        sharedFlow.emit(PusherEvent.Connect)
        sharedFlow.emit(PusherEvent.Subscribe)
    }

    // Shows the first unread message as typing for typingDelay, then reveals it
    // and continues with the remaining unread messages.
    private fun handleTyping() {
        // Example: unread [A, B] and shown [X]. A is shown as [X, A(typing)], the code waits
        // typingDelay, the item becomes A(done), and A leaves the queue. B then goes through the
        // same steps in a new coroutine that replaces typingJob, while isTyping stays true.
        if (listUnreadMessages.isNotEmpty()) {
            Logger.log(tag, "typingMessage2 ${viewModelScope.isActive}")
            typingJob = viewModelScope.launch {
                // The oldest unread message is shown first, as messages are appended to the unread
                // list; removeFirst below drops the same item that was just shown.
                val messageChat = listUnreadMessages.first().copy(typing = true)

                isTyping.set(true)
                addItem(messageChat)
                chatMutableStateFlow.value = ConversationUiState.MessagesState(listMessages)
                delay(typingDelay)
                // Both branches change the last element; with one element, index 0 is lastIndex.
                // It is still the typing item even if own messages arrived meanwhile, because
                // addItem puts them before it.
                if (listMessages.size == 1) {
                    listMessages[0] = listMessages.first().copy(typing = false)
                } else {
                    listMessages[listMessages.lastIndex] =
                        listMessages.last().copy(typing = false)
                }
                listUnreadMessages.removeFirst()
                if (listUnreadMessages.isNotEmpty()) {
                    handleTyping()
                } else {
                    // Clearing the flag only when the queue is empty keeps new MessageUpdate
                    // events from starting a second loop beside the chained one.
                    isTyping.set(false)
                }
                Logger.log(tag, "ConversationUiState.MessagesState $listMessages")
                chatMutableStateFlow.value =
                    ConversationUiState.MessagesState(listMessages)
            }
        }
    }

    private fun initializeChat() {
        Logger.log(tag, "initializeChat")
        chatMutableStateFlow.value =
            ConversationUiState.LoadingState
        viewModelScope.launch {
            // The callback sends messages from initialization into the same queue as channel
            // events.
            val initialize = chatManager.initialize(cacheSettings.chatBotKey, cacheSettings.languageCode) { messageChat: MessageDataSDK ->
                processReceivedMessage(messageChat)
            }
            // The first branch gets the session data; the third passes its error value to
            // ServerError.
            initialize.fold({
                Logger.log(tag, "Initialized")
                connectAndSubscribe()
                // The delay is also written to the store, where it can be read outside this view
                // model.
                typingDelay = it.botTypingDuration.toLong()
                store.typingDelay = it.botTypingDuration.toLong()
            }, {
                chatMutableStateFlow.value =
                    ConversationUiState.ErrorConnectionState
            }, {
                chatMutableStateFlow.value =
                    ConversationUiState.ServerError(it)
            })

        }
    }

    private fun listener() {
        sharedFlow.onEach {
            Logger.log(tag, "launch = $it")
            when (it) {
                PusherEvent.Connect -> connectToPusher()
                PusherEvent.Subscribe -> subscribeToChannel()
                PusherEvent.UnSubscribe -> unSubscribe()
                PusherEvent.Disconnect -> disconnect()
                PusherEvent.MessageUpdate -> typingMessage()
                PusherEvent.ReInitial -> reInitial()
            }
        }.launchIn(viewModelScope)
    }

    private fun passVideoOEmbedResult(oEmbedResponse: OEmbedData, messageId: String) {

        // Only the first message with that id is changed, in place, and the state is published
        // again. An unknown id changes nothing.
        listMessages.firstOrNull { it.id == messageId }?.let {
            it.oEmbedResponse = oEmbedResponse
            chatMutableStateFlow.value = ConversationUiState.MessagesState(listMessages)
        }
    }
    private fun processReceivedMessage(messageChat:MessageDataSDK) {
        // Whatever the mapper returns, the message is marked as a bot message, not own, and still
        // typing; it is only queued until handleTyping shows it.
        val message = messageChat.toMessageChat().copy(fromBot = true, isMine = false, typing = true)
        listUnreadMessages.add(message)
        emitMessageAddedEvent()
    }

    internal sealed class PusherEvent {
        object Connect : PusherEvent()
        object Disconnect : PusherEvent()
        object Subscribe : PusherEvent()
        object UnSubscribe : PusherEvent()
        object MessageUpdate : PusherEvent()
        object ReInitial : PusherEvent()
    }

    // Own messages are inserted before a trailing typing indicator.
    internal fun addItem(message: MessageChat) {

        // Example: shown [X, A(typing)] while a reveal runs; an own message M gives [X, M,
        // A(typing)], so the typing bubble stays last.
        if (listMessages.isNotEmpty() && message.isMine && isTyping.get()) {
            if (listMessages.last().typing && listMessages.size >= 1) {
                listMessages.add(listMessages.lastIndex, message)
            } else {
                listMessages.add(message)
            }
        } else {
            listMessages.add(message)
        }
    }

    /**
     * The registered interface, if any, is told about the press and the current messages before
     * the request is sent. A successful result is only logged.
     */
    fun buttonClick(message: MessageChat, button: ButtonChat) {
        LifecycleVars.kindlyInterface?.didPressButton(
            button,
            listMessages
        )
        viewModelScope.launch {
            val sendMessage = chatManager.buttonClick(message, button)
            sendMessage.fold({
                Logger.log(tag, "buttonClick $it")
            }, {
                chatMutableStateFlow.value =
                    ConversationUiState.MessageSentErrorState
            }, {
                chatMutableStateFlow.value =
                    ConversationUiState.ServerError(it)
            })

        }
    }

    /**
     * Every button with a matching id is marked clicked, in every message, by changing it in
     * place.
     */
    fun buttonClicked(button: ButtonChat) {
        listMessages.forEach {
            it.buttons.forEach {
                if (it.id == button.id) {
                    it.clicked = true
                }
            }
        }
        chatMutableStateFlow.value = ConversationUiState.MessagesState(listMessages)
    }

    internal fun disconnect() {
        chatManager.disconnect()
    }

    /**
     * On success the state carries an OpenFile action with the downloaded result; a failure
     * changes nothing.
     */
    fun downloadFile(url: String) {
        viewModelScope.launch {
            val download = chatManager.downloadFile(url)

            download.fold({
                chatMutableStateFlow.value = ConversationUiState.MessagesState(
                    listMessages,
                    Action.OpenFile(it)
                )
            }, { })
        }
    }

    /**
     * Runs on the IO dispatcher and always finishes with a kotlin.Result. A failing cast, an
     * exception thrown by the call, or an unexpected variant becomes a failure. Failure and
     * ServerError also update the UI state.
     */
    fun getEmbedVideoSource(videoUrlStr: String): Deferred<kotlin.Result<OEmbedData>> = viewModelScope.async(Dispatchers.IO) {
        try {
            when (val videoData = chatManager.getEmbedData(videoUrlStr)) {
                is Result.Success -> kotlin.runCatching { videoData.data as OEmbedData }
                is Result.Failure -> {
                    chatMutableStateFlow.value = ConversationUiState.MessageSentErrorState
                    kotlin.Result.failure(videoData.exception)
                }
                is Result.ServerError -> {
                    chatMutableStateFlow.value = ConversationUiState.ServerError(videoData.error)
                    kotlin.Result.failure(Exception(videoData.error))
                }
                else -> kotlin.Result.failure(Exception("Unknown error"))
            }
        } catch (e: Exception) {
            kotlin.Result.failure(e)
        }
    }

    /**
     * Koin lookups such as get() for authGenerator use the SDK's own context instead of the global
     * one.
     */
    override fun getKoin(): Koin = MyIsolatedKoinContext.getKoin()

    /**
     * Does nothing when no handover callback is set.
     */
    fun handoverClick() {
        callbackHandover?.callHandover()
    }

    fun onReceivedUriFromGallery(uri: Uri, exchangeId: String) {
        // As in postMessage, blocks the reveal of bot messages until the upload result arrives.
        isSentMessage.set(true)
        viewModelScope.launch {
            val sendMessage = chatManager.uploadFile(uri, exchangeId)

            // The uploaded message is added only on success. Both branches clear the flag and emit
            // MessageUpdate so that queued bot messages can continue.
            sendMessage.fold({
                addItem(it)
                isSentMessage.set(false)
                emitMessageAddedEvent()
                chatMutableStateFlow.value = ConversationUiState.MessagesState(listMessages)
            }, {
                isSentMessage.set(false)
                emitMessageAddedEvent()
                chatMutableStateFlow.value =
                    ConversationUiState.MessageSentErrorState
            })

        }
    }

    fun postMessage(message: String) {

        // The server gets this bare message; the copy below, with a client-made id and the current
        // time, is shown at once.
        val messageChat =
            MessageChat(fromBot = false, message = message, isMine = true, typing = false)
        isSentMessage.set(true)
        val postedMessage = messageChat.copy(
            created = MessageTimeHelper.getISO8601StringForCurrentDate(),
            id = UUID.randomUUID().toString()
        )
        addItem(postedMessage)
        emitMessageAddedEvent()
        chatMutableStateFlow.value = ConversationUiState.MessagesState(listMessages)

        Logger.log(
            tag,
            "postMessage isSentMessage = ${!isSentMessage.get()} isTyping = $isTyping"
        )


        viewModelScope.launch {
            val sendMessage = chatManager.postMessage(messageChat)
            sendMessage.fold({
                // The shown copy takes the server's id and time in place, so later lookups by id,
                // such as passVideoOEmbedResult, match the server's id.
                postedMessage.id = it.id
                postedMessage.created = it.created

                Logger.log(tag, "postMessage $listMessages")
                isSentMessage.set(false)
                Logger.log(tag, "postMessage $it")
                emitMessageAddedEvent()
                chatMutableStateFlow.value = ConversationUiState.MessagesState(listMessages)
            }, {
                isSentMessage.set(false)
                emitMessageAddedEvent()
                chatMutableStateFlow.value =
                    ConversationUiState.MessageSentErrorState
            }, {
                isSentMessage.set(false)
                emitMessageAddedEvent()
                chatMutableStateFlow.value =
                    ConversationUiState.ServerError(it)
            })
        }
    }

    internal fun subscribeToChannel() {
        // All four event names share one handler, which queues each payload as a bot message
        // whatever event delivered it.
        chatManager.subscribe(
            CHANNEL_BUBBLE,
            arrayOf(
                EVENT_MESSAGE,
                EVENT_START_TYPING,
                EVENT_STOP_TYPING,
                TAKEOVER
            )
        ) { messageChat: MessageDataSDK ->
            Logger.log(
                tag,
                "subscribeToChannel isSentMessage = ${!isSentMessage.get()} isTyping = ${isTyping.toString()}"
            )
            processReceivedMessage(messageChat)
            Logger.log(tag, "subscribeToChannel ${viewModelScope.isActive}")

        }
    }

    /**
     * Only the bubble channel is left; disconnect() closes the connection separately.
     */
    internal fun unSubscribe() {
        Logger.log(tag, "unSubscribeToChannel")
        chatManager.unSubscribe(
            CHANNEL_BUBBLE
        )
    }

    /**
     * Channel and event names used by subscribeToChannel and unSubscribe.
     */
    companion object {
        const val CHANNEL_BUBBLE = "private-chatbubble-"
        const val EVENT_MESSAGE = "message"
        const val EVENT_START_TYPING = "agent_started_typing"
        const val EVENT_STOP_TYPING = "agent_stopped_typing"
        const val TAKEOVER = "takeover"
    }
}
