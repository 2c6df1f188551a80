/*
 * Connects an Android chat SDK to its chat backend and keeps a live Pusher feed of chat events.
 * REST calls go through lazily resolved Koin dependencies and cover connect, messages, button
 * clicks, attachments, downloads and settings. Pusher events arrive on private channels. A shared
 * Session holds the token, uuid, chat id, connection state, stage and message list, and most
 * methods read or write it. initialize must succeed before connectToPusher, subscribe,
 * unSubscribe, disconnect or isPusherDisconnected, because only initKindly builds the pusher
 * client; most REST calls also send the token it stores. Results are wrapped through the
 * wrapResult and wrapResponseResult helpers.
 */
package no.ixvora.chatsdk.chat.sdk.domain

import android.net.Uri
import com.google.gson.Gson
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.connection.ConnectionEventListener
import com.pusher.client.connection.ConnectionState
import com.pusher.client.connection.ConnectionStateChange
import com.pusher.client.util.HttpChannelAuthorizer
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import no.ixvora.chatsdk.chat.ChatServiceSettings
import no.ixvora.chatsdk.chat.KindlySDKConfig
import no.ixvora.chatsdk.chat.common.video.VideoUtils
import no.ixvora.chatsdk.chat.core.LogLevelEnum
import no.ixvora.chatsdk.chat.core.Logger
import no.ixvora.chatsdk.chat.core.LoggerEnum
import no.ixvora.chatsdk.chat.core.MyIsolatedKoinContext
import no.ixvora.chatsdk.chat.core.Utils
import no.ixvora.chatsdk.chat.data.FileStore
import no.ixvora.chatsdk.chat.data.getMultipartFromFilePath
import no.ixvora.chatsdk.chat.domain.MessageChat
import no.ixvora.chatsdk.chat.domain.base.BaseUseCase
import no.ixvora.chatsdk.chat.domain.base.Result
import no.ixvora.chatsdk.chat.domain.cache.CacheSettings
import no.ixvora.chatsdk.chat.domain.entites.ButtonChat
import no.ixvora.chatsdk.chat.domain.entites.Configs
import no.ixvora.chatsdk.chat.domain.mapper.convertToAttachment
import no.ixvora.chatsdk.chat.domain.mapper.toButtonSDK
import no.ixvora.chatsdk.chat.domain.mapper.toLanguages
import no.ixvora.chatsdk.chat.domain.mapper.toMessageSDK
import no.ixvora.chatsdk.chat.domain.mapper.toSettings
import no.ixvora.chatsdk.chat.domain.mapper.toStyle
import no.ixvora.chatsdk.chat.sdk.data.api.Api
import no.ixvora.chatsdk.chat.sdk.data.api.AuthGenerator
import no.ixvora.chatsdk.chat.sdk.data.api.NetworkCalls
import no.ixvora.chatsdk.chat.sdk.data.api.SettingsApi
import no.ixvora.chatsdk.chat.sdk.data.core.AuthState
import no.ixvora.chatsdk.chat.sdk.data.core.LifecycleVars
import no.ixvora.chatsdk.chat.sdk.data.core.Promise
import no.ixvora.chatsdk.chat.sdk.data.core.Session
import no.ixvora.chatsdk.chat.sdk.data.entity.ButtonAction
import no.ixvora.chatsdk.chat.sdk.data.entity.ConnectModel
import no.ixvora.chatsdk.chat.sdk.data.entity.ConnectionResponse
import no.ixvora.chatsdk.chat.sdk.data.entity.DeleteChatLogsResponse
import no.ixvora.chatsdk.chat.sdk.data.entity.Format
import no.ixvora.chatsdk.chat.sdk.data.entity.MessageActionResponse
import no.ixvora.chatsdk.chat.sdk.data.entity.MessageData
import no.ixvora.chatsdk.chat.sdk.data.entity.MessageResponse
import no.ixvora.chatsdk.chat.sdk.data.entity.OEmbedData
import no.ixvora.chatsdk.chat.sdk.data.entity.TakeoverData
import no.ixvora.chatsdk.chat.sdk.data.entity.attachment.data.FileAttachment
import no.ixvora.chatsdk.chat.sdk.data.entity.attachment.request.ListAttachments
import no.ixvora.chatsdk.chat.sdk.data.entity.attachment.response.CompleteAttachment
import no.ixvora.chatsdk.chat.sdk.data.entity.settings.SettingsResponse
import no.ixvora.chatsdk.chat.sdk.data.mapper.toButtonData
import no.ixvora.chatsdk.chat.sdk.data.mapper.toFileAttachment
import no.ixvora.chatsdk.chat.sdk.data.mapper.toMessageData
import no.ixvora.chatsdk.chat.sdk.data.mapper.toSDKMessage
import no.ixvora.chatsdk.chat.sdk.data.store.LocalDataStore
import no.ixvora.chatsdk.chat.sdk.data.store.entity.MessageDataSDK
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import retrofit2.Response

/**
 * The dispatcher goes only to BaseUseCase. The injected koin serves the four lazy dependencies
 * below, while getKoin returns a separate isolated context.
 */
class ChatManager(
    private val koin: Koin,
    dispatcher: CoroutineDispatcher,
    internal val fileStore: FileStore,
    private val config: KindlySDKConfig,
    private val session: Session,
    private val networkCalls: NetworkCalls,
    private val cacheSettings: CacheSettings
) : BaseUseCase(dispatcher), KoinComponent {

    private val tag = LoggerEnum(ChatManager::class.java.simpleName)

    /**
     * Resolved from the injected koin on first use rather than at construction, so these bindings
     * only need to exist once a call touches them.
     */
    private val api: Api by lazy { koin.get() }
    private val settingsApi: SettingsApi by lazy { koin.get() }
    private val store: LocalDataStore by lazy { koin.get() }
    private val authGenerator: AuthGenerator by lazy { koin.get() }
    /**
     * Cached from the last connect that returned a body. initKindly returns it as-is while the
     * session is already CONNECTED.
     */
    private var _connectionResponse: ConnectionResponse? = null
    /**
     * Assigned only in initPusher. Because it is lateinit, any method below that touches pusher
     * before a successful initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var pusher: Pusher

    private suspend fun initKindly(
        chatBotKey: String,
        languageCode: String?,
        messageCallback: (MessageDataSDK) -> Unit
    ): Response<ConnectionResponse> {
        // A repeat initialize while CONNECTED skips the network call and reuses the cached
        // response, so the greeting is not delivered or added again.
        if (session.connectionState.value == KindlyConnectionState.CONNECTED) {
            return Response.success(_connectionResponse)
        }
        // Stage and connection state are set before the network call, so observers see CONNECTING
        // while connect is in flight. If the body is null, connectionState is moved to
        // DISCONNECTED.
        session.stage.value = Stage.STARTED
        session.connectionState.value = KindlyConnectionState.CONNECTING
        Logger.log(tag, "initKindly")
        // The !! turns a null Response from api.connect into a NullPointerException that
        // propagates out of initKindly. LifecycleVars.context is cleared as soon as the call
        // returns, whether or not a body came back.
        val result = api.connect(
            chatBotKey,
            session.uuid,
            languageCode,
            LifecycleVars.triggerDialogueSlug,
            LifecycleVars.includeGreetings,
            LifecycleVars.shouldGreet,
            connectModel = ConnectModel()
        )!!.also { LifecycleVars.context = null }
        // The token is saved in the session before initPusher, because subscribe later builds
        // channel names from session.kindlyToken. The chat id is copied to both session and store
        // only when the response carries one.
        result.body()?.let {
            _connectionResponse = it
            session.kindlyToken = it.token
            it.chatId?.let { chatId ->
                session.chatId = chatId
                store.chatId = chatId
            }
            session.connectionState.value = KindlyConnectionState.CONNECTED
            session.stage.value = Stage.CONNECTED_TO_KINDLY
            // Builds the Pusher client but does not connect it; connectToPusher has to be called
            // separately.
            initPusher(it.token)
            // The greeting flags were already sent in the connect request above, so they are reset
            // only after a body came back.
            LifecycleVars.resetGreetings()
            // A greeting is appended to session.messages and passed to the callback only when
            // hasGreeting is true and greeting is non-null.
            if (it.hasGreeting) it.greeting?.let { msg ->
                val msgDataSDK = toSDKMessage(msg)
                session.messages.value.add(msgDataSDK)
                messageCallback.invoke(msgDataSDK)
            }
        }
        if (result.body() == null) {
            session.connectionState.value = KindlyConnectionState.DISCONNECTED
        }
        // Runs whether or not connect returned a body. Any exception here is only logged, so the
        // connect Response is still returned to the caller.
        try {
            authGenerator.deleteAuthToken()
            authGenerator.storeAuthState(AuthState.NONE)
            authGenerator.authenticateWithAuthToken(true)
        } catch (e: Exception) {
            Logger.log(tag, "initKindly exception = ${e.message}")
        }
        return result
    }

    private fun initPusher(token: String) {
        Logger.log(LogLevelEnum.DEBUG, tag, "initPusher")

        // Private channel subscriptions are authorised against apiUrl followed directly by
        // auth/pusher, with no separator added. The bot token is sent in the
        // kindly-chatbubble-token header.
        val authorizer =
            HttpChannelAuthorizer("${ChatServiceSettings.apiUrl}$AUTH_END_POINT").apply {
                setHeaders(hashMapOf(BOT_TOKEN to token))
            }

        // The cluster comes from the SDK config, while host, websocket port and TLS come from
        // ChatServiceSettings.
        val options = PusherOptions().apply {
            setChannelAuthorizer(authorizer)
            setCluster(config.cluster)
            setHost(ChatServiceSettings.pusherHost)
            setWsPort(ChatServiceSettings.pusherPort)
            setUseTLS(ChatServiceSettings.pusherTls)
        }

        pusher = Pusher(config.pusherKey, options)

        Logger.log(tag, "pusher = $pusher")

        // Bind the connection listener
        pusher.connection.bind(
            ConnectionState.CONNECTED,
            object : ConnectionEventListener {
                // The listener is bound only to CONNECTED. Entering that state moves the stage to
                // CONNECTED_TO_PUSHER.
                override fun onConnectionStateChange(change: ConnectionStateChange) {
                    Logger.log(
                        LogLevelEnum.DEBUG,
                        tag,
                        "Pusher connection state changed to: ${change.currentState.name}"
                    )

                    if (change.currentState == ConnectionState.CONNECTED) {
                        session.stage.value = Stage.CONNECTED_TO_PUSHER
                    }
                }

                // Connection errors are only logged. Neither session state nor stage is changed
                // here.
                override fun onError(error: String?, code: String?, e: java.lang.Exception?) {
                    Logger.log(
                        LogLevelEnum.ERROR,
                        tag,
                        "Pusher connection error: $error, code: $code, exception: ${e?.message}"
                    )
                }
            }
        )

        // Set connection state
        session.connectionState.value = KindlyConnectionState.CONNECTED
    }

    /**
     * The private constants are the header name, auth path and the event names matched in
     * subscribe. ATTACHMENT is public.
     */
    companion object {
        private const val BOT_TOKEN = "kindly-chatbubble-token"
        private const val AUTH_END_POINT = "auth/pusher"
        private const val AGENT_STOPPED_TYPING = "agent_stopped_typing"
        private const val AGENT_TYPING = "agent_started_typing"
        const val ATTACHMENT = "attachment/"
        private const val TAKEOVER = "takeover"
        private const val MESSAGE = "message"
    }

    /**
     * Asks the API for attachment records, then uploads the same filePart to each record's
     * uploadUrl. Each record becomes a FileAttachment in response order. When session.chatId is
     * null, the upload is skipped but the record is still listed and completed. session.uuid is
     * passed in the chatId argument of the create and complete calls.
     */
    suspend fun attachmentCreate(
        attachments: ListAttachments,
        filePart: MultipartBody.Part,
        exchangeId: String
    ): List<FileAttachment> {
        return api.postAttachmentCreate(
            session.kindlyToken,
            session.uuid,
            attachments
        )!!.let { mainResponse ->
            val list = arrayListOf<FileAttachment>()
            mainResponse.attachments.forEach { attachment ->
                session.chatId?.let { chatId ->
                    api.uploadFile(
                        null,
                        session.uuid,
                        attachment.uploadUrl,
                        attachment.type,
                        session.botId?.toString() ?: "",
                        chatId,
                        filePart
                    )
                }

                val storageLink = attachment.storagePath
                list.add(attachment.toFileAttachment())
            }

            // Completion is posted once, after all uploads have run, with all attachment ids.
            api.postUploadsComplete(
                token = session.kindlyToken,
                chatId = session.uuid,
                completeAttachment = CompleteAttachment(mainResponse.attachments.map { it.id }
                    .toList(),
                    temporaryChatMessageId = attachments.temporaryChatMessageId,
                    exchangeId = exchangeId)
            )
            list
        }
    }

    /**
     * Delegates to authenticateJWTToken inside wrapResponseResult, so it needs the token set by
     * initialize.
     */
    suspend fun authenticate(jwtToken: String): Result<Map<String, Any>> {
        return wrapResponseResult { authenticateJWTToken(jwtToken) }
    }

    suspend fun buttonClick(
        message: MessageChat,
        button: ButtonChat
    ): Result<MessageActionResponse> {
        // The UI message and button are mapped first to SDK models and then to data models, and
        // are sent together as a ButtonAction.
        return wrapResponseResult {
            val messageSDK = message.toMessageSDK()
            val buttonSDK = toButtonSDK(button)
            api.postButtonClick(
                token = session.kindlyToken,
                chatId = session.uuid,
                chatMessage = ButtonAction(toButtonData(buttonSDK), toMessageData(messageSDK)))!! as Response<MessageActionResponse>
        }
    }

    @Synchronized
    fun connectToPusher() {
        pusher.connect()
    }

    @Synchronized
    fun kindlyConnectionState(): KindlyConnectionState = session.connectionState.value

    /**
     * Sets the state to DISCONNECTED, so the next initialize connects again instead of returning
     * the cached response. The stage goes back to NONE and the stored messages are cleared.
     */
    @Synchronized
    fun disconnect() {
        pusher.disconnect()
        session.connectionState.value = KindlyConnectionState.DISCONNECTED
        session.stage.value = Stage.NONE
        session.messages.value.clear()
    }

    @Synchronized
    fun isPusherDisconnected(): Boolean {
        // Returns true only for DISCONNECTED. CONNECTING, CONNECTED, DISCONNECTING and other
        // states all give false.
        return pusher.connection.state == ConnectionState.DISCONNECTED
    }

    suspend fun postMessage(message: MessageChat): Result<MessageResponse> {
        return wrapResponseResult {
            api.postMessage(
                token = session.kindlyToken,
                chatId = session.uuid,
                body = message.toMessageSDK()
            )!! as Response<MessageResponse>
        }
    }

    /**
     * The channel name is the prefix plus the session token, for example "private-chat-" and token
     * "abc" give "private-chat-abc". Only the names in eventNames are bound, and only four of them
     * are acted on.
     */
    @Synchronized
    fun subscribe(
        nameChannel: String,
        eventNames: Array<String>,
        messageCallback: (MessageDataSDK) -> Unit
    ) {
        session.let {
            pusher.subscribePrivate(nameChannel + it.kindlyToken, object :
                PrivateChannelEventListener {
                override fun onAuthenticationFailure(message: String, e: Exception) {
                    Logger.log(
                        LogLevelEnum.ERROR,
                        tag,
                        "onAuthenticationFailure, message = $message, exception = ${e.message}"
                    )
                }

                override fun onSubscriptionSucceeded(channelName: String) {
                    Logger.log(
                        LogLevelEnum.DEBUG,
                        "$tag-Pusher",
                        "onSubscriptionSucceeded, channelName = $channelName"
                    )
                }

                override fun onEvent(event: PusherEvent) {
                    Logger.log(
                        LogLevelEnum.DEBUG,
                        "$tag-Pusher",
                        "onEvent, event = ${event.eventName}"
                    )

                    // Event names other than the four constants fall through without any action or
                    // log beyond the line above.
                    when (event.eventName) {
                        TAKEOVER -> {
                            Logger.log(LogLevelEnum.DEBUG, "$tag-Pusher", "TakeOver Response")
                            // If the payload parses to null, it is ignored. A takeover only
                            // updates the stored agent picture, and only when an avatar is
                            // present.
                            val data = Gson().fromJson(event.data, TakeoverData::class.java)
                            if (data != null) {
                                Logger.log(
                                    LogLevelEnum.DEBUG,
                                    tag.toString() + "-Pusher",
                                    "message is :" + data
                                )
                                data.avatar?.let { msg ->
                                    store.agentPic = msg
                                }
                            }
                        }

                        MESSAGE -> {
                            // A parsed message is appended to session.messages and passed to the
                            // callback, the same path initKindly uses for the greeting. The raw
                            // payload is logged whether or not it parsed.
                            val data = Gson().fromJson(event.data, MessageData::class.java)
                            if (data != null) {
                                val msgDataSDK = toSDKMessage(data)
                                session.messages.value.add(msgDataSDK)
                                messageCallback.invoke(msgDataSDK)
                            }
                            Logger.log(
                                LogLevelEnum.DEBUG,
                                tag.toString() + "-Pusher",
                                "response = ${event.data}"
                            )
                        }

                        AGENT_TYPING -> Logger.log(
                            LogLevelEnum.DEBUG,
                            tag.toString() + "-Pusher",
                            "Agent is typing"
                        )

                        AGENT_STOPPED_TYPING -> Logger.log(
                            LogLevelEnum.DEBUG,
                            tag.toString() + "-Pusher",
                            "Agent stopped typing"
                        )
                    }
                }
            }, *eventNames)
        }
    }

    /**
     * Rebuilds the name from the current token. If the token has changed since subscribe, the
     * unsubscribed name differs from the one that was subscribed.
     */
    @Synchronized
    fun unSubscribe(channel: String) {
        session.let {
            pusher.unsubscribe(channel + it.kindlyToken)
        }
    }

    /**
     * Copies the uri into a local cache path, builds the attachment request from its mime type and
     * path, and uploads it through attachmentCreate. An unknown mime type is treated as an image.
     * For example, "application/pdf" gives isFile true, the server URL and the file name as title,
     * while "image/png" gives isFile false and the cached local path as the message.
     */
    suspend fun uploadFile(uri: Uri, exchangeId: String): Result<MessageChat> {
        return wrapResult {
            fileStore.cacheFileDescriptor(uri).let { uriCache ->
                convertToAttachment(fileStore, mimeType = fileStore.getMime(uri) ?: "", path = uriCache ).let { listAttachments ->
                    val file = getMultipartFromFilePath(uriCache)
                    val stringUrl = attachmentCreate(listAttachments, file, exchangeId)

                    val isFileAttachment = fileStore.getMime(uri)?.contains("image")?.not() ?: false
                    val attachmentName = if (isFileAttachment) fileStore.getNameFile(uriCache) else null
                    MessageChat(
                        isFile = isFileAttachment,
                        created = stringUrl.first().created,
                        message = if (isFileAttachment) stringUrl.first().url else uriCache,
                        isMine = true,
                        title = attachmentName
                    )
                }
            }
        }
    }

    /**
     * Not wrapped in a Result, so a null response or a network failure reaches the caller as an
     * exception.
     */
    suspend fun deleteChatLogs(): Response<DeleteChatLogsResponse> {
        return api.deleteChatLogs(token = session.kindlyToken, chatId = session.uuid)!!
    }

    /**
     * Streams the response body into fileStore under the requested url, and the wrapped result is
     * whatever fileStore.downloadFile returns.
     */
    suspend fun downloadFile(url: String): Result<String> {
        return wrapResult {
            api.downloadFile(url = url, token = session.kindlyToken, chatId = session.uuid)!!.let { responseBody ->
                fileStore.downloadFile(url, responseBody.byteStream())
            }
        }
    }

    /**
     * Checks run in order: empty string, invalid URL, unsupported provider, then a missing oEmbed
     * endpoint. Each failure throws IllegalArgumentException inside wrapResponseResult. The
     * request asks for the json format.
     */
    suspend fun getEmbedData(videoUrlStr: String): Result<OEmbedData> {
        return wrapResponseResult {
            if (videoUrlStr.isEmpty()) {
                throw IllegalArgumentException("urlString is empty")
            } else if (!Utils.isValidURL(videoUrlStr)) {
                throw IllegalArgumentException("urlString is not valid")
            } else {
                val url = URL(videoUrlStr)
                if (!VideoUtils.isOEmbedSupportedVideo(url)) {
                    throw IllegalArgumentException("urlString is not supported")
                }

                val oEmbedURL = VideoUtils.oEmbedURL(url) ?: throw IllegalArgumentException("oEmbedURL is null")

                (api.oEmbedRequest(url = oEmbedURL.toString(), videoUrl = videoUrlStr, format = "json") as Response<OEmbedData>?)
                    ?: throw IllegalArgumentException("oEmbedURL is null")
            }
        }
    }

    /**
     * KoinComponent lookups go to the isolated context, while the lazy fields above use the
     * constructor koin.
     */
    override fun getKoin(): Koin {
        return MyIsolatedKoinContext.koin
    }

    /**
     * On success, it stores the bot id that uploads later send as a string, sets the stage to
     * SETTINGS_LOADED, and caches settings, style and language configs before resolving. Any
     * failure from fetchSettings is passed straight to reject.
     */
    fun getSettings(): Promise<SettingsResponse> {
        return Promise<SettingsResponse> { resolve, reject ->
            networkCalls.fetchSettings(config.botKey).then {
                session.botId = it.settings.id
                session.stage.value = Stage.SETTINGS_LOADED
                cacheSettings.initSettings(sdkConfigs = Configs(settings = it.toSettings(), styleConfigs = it.toStyle(), languagesConfigs = it.toLanguages()))
                resolve(it)
            }.catch {
                reject(it)
            }
        }
    }

    /**
     * Logs and then runs initKindly inside wrapResponseResult. Exceptions from the connect call,
     * such as the null response check, are handled by that wrapper.
     */
    suspend fun initialize(
        chatBotKey: String,
        language: String?,
        messageCallback: (MessageDataSDK) -> Unit
    ): Result<ConnectionResponse> {
        return wrapResponseResult {
            Logger.log(LogLevelEnum.DEBUG, tag, "initialize")
            initKindly(chatBotKey, language, messageCallback)
        }
    }

    /**
     * Prefixes the JWT with "Bearer ", so "abc" is sent as "Bearer abc", alongside the session
     * token.
     */
    suspend fun authenticateJWTToken(jwtToken: String): Response<Map<String, Any>> {
        return api.authenticate(session.kindlyToken, "Bearer $jwtToken")!!
    }

    /**
     * Sends the enum constant's name as the data type. The result is not wrapped, so failures
     * reach the caller as exceptions.
     */
    suspend fun downloadChat(type: Format): ResponseBody {
        return api.downloadConversation(token = session.kindlyToken, chatId = session.uuid, dataType = type.name)
    }
}
