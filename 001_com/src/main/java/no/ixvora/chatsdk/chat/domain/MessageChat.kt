/*
 * Holds the fields of one chat message, and every constructor parameter except message has a
 * default, so callers pass only the fields they have. The properties oEmbedResponse, created and
 * id are var and can be set after construction, while getHasOEmbedResponse reports whichever
 * oEmbedResponse is set at the moment it is called.
 */
package no.ixvora.chatsdk.chat.domain

import no.ixvora.chatsdk.chat.domain.entites.ButtonChat
import no.ixvora.chatsdk.chat.sdk.data.entity.ImageItem
import no.ixvora.chatsdk.chat.sdk.data.entity.OEmbedData
import no.ixvora.chatsdk.chat.sdk.data.entity.SuggestionSDK

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including the
 * three var ones, so its hash code follows later changes to them. message has no default and must
 * always be passed, even as null.
 */
data class MessageChat(

    val systemDialogMessageType: String? = null,
    val sessionId: String? = null,
    val botId: Int? = null,
    val chatId: String? = null,
    val chatSource: String? = null,
    val chatLanguageCode: String? = null,
    val fromBot: Boolean? = false,
    val sender: String? = null,
    val replyToId: String? = null,
    val lastUserMessageId: String? = null,
    val skillSubscriptionId: String? = null,
    val isFollowup: Boolean? = null,
    val message: String?,
    val messageFormat: String? = null,
    val attachments: List<String> = emptyList(),
    val attachmentIds: List<String> = emptyList(),
    val messageWithKindlyEntities: String? = null,
    var oEmbedResponse: OEmbedData? = null,
    val labelsTriggered: List<String> = emptyList(),
    val imageCarousel: List<ImageItem>? = null,
    val imageCarouselSize: Int? = null,
    val urlTrigger: String? = null,
    val videoSource: String? = null,
    val thonImageAboveText: Boolean? = null,
    val exchangeType: String? = null,
    val exchangeId: String? = null,
    val title: String? = null,
    val parentExchangeId: String? = null,
    val chatbubbleHideInputField: Boolean? = null,
    val webhookUrl: String? = null,
    val score: Double? = null,
    val handler: String? = null,
    val triggeredChatStart: Boolean? = null,
    val replyType: String? = null,
    val fromWebhook: Boolean? = null,
    val agentJoined: Boolean? = null,
    val suggestions: List<SuggestionSDK> = emptyList(),
    val emailReferences: List<String> = emptyList(),
    val emailFrom: List<String> = emptyList(),
    val emailTo: List<String> = emptyList(),
    val emailCc: List<String> = emptyList(),
    var created: String? = null,
    val v: Int? = null,
    var id: String? = null,
    val isMine: Boolean = false,
    val typing: Boolean = false,
    val isFile: Boolean = false,
    val buttons: List<ButtonChat> = ArrayList()
) {

    // Checks the field each time it is called, so the result becomes true once oEmbedResponse is
    // assigned, even on an instance built without one.
    fun getHasOEmbedResponse(): Boolean {
        return oEmbedResponse != null
    }

}
