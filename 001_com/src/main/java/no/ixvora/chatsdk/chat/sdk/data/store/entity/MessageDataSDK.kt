/*
 * Holds one chat message as an immutable record: session, bot and chat identifiers, text and
 * format, attachments, media, buttons, suggestions, email header lists and exchange details. Being
 * a data class, it gets equality, hashing, copy and toString from its constructor properties.
 */
package no.ixvora.chatsdk.chat.sdk.data.store.entity

import no.ixvora.chatsdk.chat.sdk.data.entity.ImageItem
import no.ixvora.chatsdk.chat.sdk.data.entity.SuggestionSDK

/**
 * Every scalar property is nullable with no default, so each must be passed, even as null. List
 * properties default to empty; only imageCarousel may also be null, so check it before iterating.
 */
data class MessageDataSDK(
    val systemDialogMessageType: String?,
    val sessionId: String?,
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
    val buttons: List<ButtonSDK> = mutableListOf<ButtonSDK>(),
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
    val id: String?

)
