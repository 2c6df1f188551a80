/*
 * Declares the chat backend's HTTP calls for Retrofit as suspend functions. connect opens a chat
 * with the bot key and chat UUID, while authenticate and the other calls send a chatbubble token,
 * and most also send the chat UUID. The caller must already hold these values, since nothing here
 * fetches or stores them. Most calls send a kindly-chat-client header that defaults to "android".
 * Calls with an @Url parameter take a full URL and so bypass the base URL, and the rest resolve
 * against it.
 */
package no.ixvora.chatsdk.chat.sdk.data.api

import no.ixvora.chatsdk.chat.sdk.data.entity.ButtonAction
import no.ixvora.chatsdk.chat.sdk.data.entity.ConnectModel
import no.ixvora.chatsdk.chat.sdk.data.entity.ConnectionResponse
import no.ixvora.chatsdk.chat.sdk.data.entity.DeleteChatLogsResponse
import no.ixvora.chatsdk.chat.sdk.data.entity.MessageActionResponse
import no.ixvora.chatsdk.chat.sdk.data.entity.MessageResponse
import no.ixvora.chatsdk.chat.sdk.data.entity.MessageSDK
import no.ixvora.chatsdk.chat.sdk.data.entity.OEmbedData
import no.ixvora.chatsdk.chat.sdk.data.entity.TriggerDialogueRequest
import no.ixvora.chatsdk.chat.sdk.data.entity.attachment.request.ListAttachments
import no.ixvora.chatsdk.chat.sdk.data.entity.attachment.response.CompleteAttachment
import no.ixvora.chatsdk.chat.sdk.data.entity.attachment.response.ListAttachmentResponse
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at run time from these annotations, and Kotlin default
 * arguments fill in omitted headers and query values before a call reaches Retrofit. A null query
 * value is left out of the URL, so connect sends should_greet=false unless the caller passes null
 * explicitly, and omits language_code, trigger_dialogue_slug and include_greeting by default.
 */
interface Api {

    /**
     * Sends one file part as multipart form data by PUT to a caller-supplied absolute URL, with
     * the content type, bot id and chat id as headers. Because the return type is a body rather
     * than a Response, an HTTP error status surfaces as an HttpException thrown from the call
     * rather than as a value to check.
     */
    @Multipart
    @PUT
    suspend fun uploadFile(
        @Header("kindly-chat-client") chatClient: String? = "android",
        @Header("kindly-chat-uuid") uuid: String,
        @Url url: String,
        @Header("content-type") typeId: String,
        @Header("x-goog-upload-bot-id") botId: String,
        @Header("x-goog-upload-chat-id") chatId: String,
        @Part filePart: MultipartBody.Part
    ): ResponseBody?

    @GET
    suspend fun downloadFile(
        @Header("kindly-chat-client") chatClient: String? = "android",
        @Url url: String,
        @Header("kindly-chatbubble-token") token: String,
        @Header("kindly-chat-uuid") chatId: String
    ): ResponseBody?

    @POST("connect")
    suspend fun connect(
        @Header("kindly-bot-key") key: String,
        @Header("kindly-chat-uuid") uuid: String,
        @Query("language_code") languageCode: String? = null,
        @Query("trigger_dialogue_slug") dialogId: String? = null,
        @Query("include_greeting") includeGreeting: Boolean? = null,
        @Query("should_greet") shouldGreet: Boolean? = false,
        @Header("kindly-chat-client") chatClient: String = "android",
        @Body connectModel: ConnectModel? = null,
    ): Response<ConnectionResponse>?

    @POST("auth/chat")
    suspend fun authenticate(
        @Header("kindly-chatbubble-token") token: String,
        @Header("Authorization") authorization: String,
    ): Response<Map<String,Any>>?

    @POST("attachment/create")
    suspend fun postAttachmentCreate(
        @Header("kindly-chatbubble-token") token: String,
        @Header("kindly-chat-uuid") chatId: String,
        @Body attachments: ListAttachments,
        @Header("kindly-chat-client") chatClient: String? = "android",
    ): ListAttachmentResponse?

    @POST("attachment/uploads-complete")
    suspend fun postUploadsComplete(
        @Header("kindly-chat-client") chatClient: String? = "android",
        @Header("kindly-chatbubble-token") token: String,
        @Header("kindly-chat-uuid") chatId: String,
        @Body completeAttachment: CompleteAttachment
    ): ResponseBody?

    @GET("privacy/export/{type}")
    suspend fun downloadConversation(
        @Header("kindly-chat-client") chatClient: String = "android",
        @Header("kindly-chatbubble-token") token: String,
        @Header("kindly-chat-uuid") chatId: String,
        @Path("type") dataType: String
    ): ResponseBody

    /**
     * Returns Response so the caller can read the status code and error body of a failed delete.
     * By contrast, downloadConversation returns the body directly and so throws HttpException on
     * any non-2xx status. The path is relative, so it resolves against the base URL set in
     * provideRetrofit.
     */
    @DELETE("privacy/delete")
    suspend fun deleteChatLogs(
        @Header("kindly-chat-client") chatClient: String = "android",
        @Header("kindly-chatbubble-token") token: String,
        @Header("kindly-chat-uuid") chatId: String
    ): Response<DeleteChatLogsResponse>?

    @POST("trigger")
    suspend fun triggerDialog(
        @Header("kindly-chat-client") chatClient: String = "android",
        @Header("kindly-chatbubble-token") token: String,
        @Header("kindly-chat-uuid") chatId: String,
        @Body triggerDialogueRequest: TriggerDialogueRequest
    ): Response<MessageActionResponse>?

    @POST("message")
    suspend fun postMessage(
        @Header("kindly-chat-client") chatClient: String = "android",
        @Header("kindly-chatbubble-token") token: String,
        @Header("kindly-chat-uuid") chatId: String,
        @Body body: MessageSDK
    ): Response<MessageResponse?>?

    @POST("button/click")
    suspend fun postButtonClick(
        @Header("kindly-chat-client") chatClient: String = "android",
        @Header("kindly-chatbubble-token") token: String,
        @Header("kindly-chat-uuid") chatId: String,
        @Body chatMessage: ButtonAction
    ): Response<MessageActionResponse?>?

    @GET
    suspend fun oEmbedRequest(
        @Url url: String,
        @Query("url") videoUrl: String,
        @Query("format") format: String? = null
    ): Response<OEmbedData?>?

}
