/*
 * Holds one chat message as a data class that Gson maps to and from JSON, with most fields
 * nullable so a message can carry only some of them.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import com.google.gson.annotations.SerializedName
import no.ixvora.chatsdk.chat.sdk.data.core.LifecycleVars
import no.ixvora.chatsdk.chat.sdk.data.store.entity.ButtonSDK

/**
 * Defaults apply only when Kotlin code calls this constructor and leaves an argument out: the
 * lists start empty, isMine starts true, and newContext reads LifecycleVars.context at that
 * moment. Each message built this way therefore keeps whatever context is current when it is
 * created. Gson uses the JSON key new_context for newContext and the key message for message.
 */
data class MessageSDK(
    val systemDialogMessageType: String?,
    val sessionId: String? = null,
    val botId: Int?,
    val chatId: String?,
    val chatSource: String?,
    val chatLanguageCode: String?,
    val fromBot: Boolean?,
    val sender: String?,
    val replyToId: String?,
    val lastUserMessageId: String?,
    val skillSubscriptionId: String?,
    val isFollowup: Boolean?,
    @field:SerializedName("message")
    val message: String?,
    val messageFormat: String?,
    val attachments: List<String> = emptyList(),
    val attachmentIds: List<String> = emptyList(),
    val messageWithKindlyEntities: String?,
    val labelsTriggered: List<String> = emptyList(),
    val imageCarousel: List<ImageItem>? = emptyList(),
    val imageCarouselSize: Int?,
    val urlTrigger: String?,
    val videoSource: String?,
    val thonImageAboveText: Boolean?,
    val buttons: List<ButtonSDK> = emptyList(),
    val exchangeType: String?,
    val exchangeId: String?,
    val title: String?,
    val parentExchangeId: String?,
    val chatbubbleHideInputField: Boolean?,
    val webhookUrl: String?,
    val score: Double?,
    val handler: String?,
    val triggeredChatStart: Boolean?,
    val replyType: String?,
    val fromWebhook: Boolean?,
    val agentJoined: Boolean?,
    val suggestions: List<SuggestionSDK> = emptyList(),
    val emailReferences: List<String> = emptyList(),
    val emailFrom: List<String> = emptyList(),
    val emailTo: List<String> = emptyList(),
    val emailCc: List<String> = emptyList(),
    val created: String?,
    val v: Int?,
    val id: String?,
    val isMine: Boolean = true,
    @field:SerializedName("new_context")
    val newContext: Map<String, String>? = LifecycleVars.context
)
