/*
 * Converts chat data between two parallel sets of types by copying each field to the same-named
 * field. toMessageData and toSDKMessage run in opposite directions over the same field list. Each
 * hands its nested buttons and image carousel to the helpers here: the public button list mappers
 * and the private carousel mappers, which only these two functions call. toButtonData maps a
 * single button, and toInitialData reduces a connection response to connection data. No function
 * keeps state, so they can be called in any order.
 */
package no.ixvora.chatsdk.chat.sdk.data.mapper

import no.ixvora.chatsdk.chat.sdk.data.entity.ButtonDataSDK
import no.ixvora.chatsdk.chat.sdk.data.entity.ConnectionResponse
import no.ixvora.chatsdk.chat.sdk.data.entity.ConnectiondData
import no.ixvora.chatsdk.chat.sdk.data.entity.ImageCarouselSDK
import no.ixvora.chatsdk.chat.sdk.data.entity.ImageItem
import no.ixvora.chatsdk.chat.sdk.data.entity.MessageData
import no.ixvora.chatsdk.chat.sdk.data.entity.MessageSDK
import no.ixvora.chatsdk.chat.sdk.data.store.entity.ButtonSDK
import no.ixvora.chatsdk.chat.sdk.data.store.entity.MessageDataSDK

/**
 * Maps one ButtonSDK to ButtonDataSDK with the same ten fields. It repeats the copy that
 * toListButtonData applies to every list element, so a change to the button fields must be made in
 * both places.
 */
fun toButtonData(item: ButtonSDK): ButtonDataSDK {
    return ButtonDataSDK(
        id = item.id,
        buttonType = item.buttonType,
        languageCode = item.languageCode,
        label = item.label,
        value = item.value,
        index = item.index,
        createdAt = item.createdAt,
        updatedAt = item.updatedAt,
        isActive = item.isActive,
        hideOutsideBusinessHours = item.hideOutsideBusinessHours
    )
}

/**
 * Turns carousel items into ImageItem, one per element in the same order, and is used by
 * toSDKMessage. An empty list gives an empty list, and a null carousel never reaches here because
 * the caller uses a safe call.
 */
private fun List<ImageCarouselSDK>.toImageCarousel(): List<ImageItem> {
    return map {
        ImageItem(
            id = it.id,
            imageUrl = it.imageUrl,
            title = it.title,
            description = it.description,
            altText = it.altText,
            linkUrl = it.linkUrl,
            newTab = it.newTab
        )
    }
}


/**
 * Inverse of toImageCarousel with the same seven fields, used by toMessageData. A field added to
 * one helper must be mirrored in the other.
 */
private fun List<ImageItem>.toImageCarouselSDK(): List<ImageCarouselSDK> {
    return map {
        ImageCarouselSDK(
            id = it.id,
            imageUrl = it.imageUrl,
            title = it.title,
            description = it.description,
            altText = it.altText,
            linkUrl = it.linkUrl,
            newTab = it.newTab
        )
    }
}


/**
 * Maps each ButtonDataSDK to a ButtonSDK, keeping list order and size, and is used by
 * toSDKMessage. For example, a three-button list with indexes 0, 1 and 2 comes back as three
 * buttons with the same indexes.
 */
fun toListButtonSDK(list: List<ButtonDataSDK>): List<ButtonSDK> {
    return list.map {
        ButtonSDK(
            id = it.id,
            buttonType = it.buttonType,
            languageCode = it.languageCode,
            label = it.label,
            value = it.value,
            index = it.index,
            createdAt = it.createdAt,
            updatedAt = it.updatedAt,
            isActive = it.isActive,
            hideOutsideBusinessHours = it.hideOutsideBusinessHours
        )
    }
}


/**
 * Builds ConnectiondData from the connection response's chat id, creation time, token, bot name
 * and avatar, typing duration and indicator, and the flag for hiding input on greetings.
 */
fun toInitialData(connectionResponse: ConnectionResponse): ConnectiondData {
    return ConnectiondData(
        chatId = connectionResponse.chatId,
        created = connectionResponse.created,
        token = connectionResponse.token,
        botName = connectionResponse.botName,
        botAvatar = connectionResponse.botAvatar,
        botTypingDuration = connectionResponse.botTypingDuration,
        botTypingIndicator = connectionResponse.botTypingIndicator,
        allGreetingsHideInput = connectionResponse.allGreetingsHideInput
    )
}


/**
 * Reverse of toListButtonSDK, used by toMessageData. Each element goes through the same field copy
 * as toButtonData.
 */
fun toListButtonData(list: List<ButtonSDK>): List<ButtonDataSDK> {
    return list.map {
        ButtonDataSDK(
            id = it.id,
            buttonType = it.buttonType,
            languageCode = it.languageCode,
            label = it.label,
            value = it.value,
            index = it.index,
            createdAt = it.createdAt,
            updatedAt = it.updatedAt,
            isActive = it.isActive,
            hideOutsideBusinessHours = it.hideOutsideBusinessHours
        )
    }
}

/**
 * Maps a MessageSDK to MessageData, assigning every field as is with two exceptions. imageCarousel
 * stays null when absent and otherwise goes through toImageCarouselSDK. buttons always goes
 * through toListButtonData, so it must be a non-null list.
 */
fun toMessageData(data: MessageSDK): MessageData {
    return MessageData(
        sessionId = data.sessionId,
        botId = data.botId,
        chatId = data.chatId,
        chatSource = data.chatSource,
        chatLanguageCode = data.chatLanguageCode,
        fromBot = data.fromBot,
        sender = data.sender,
        replyToId = data.replyToId,
        lastUserMessageId = data.lastUserMessageId,
        skillSubscriptionId = data.skillSubscriptionId,
        isFollowup = data.isFollowup,
        message = data.message,
        messageFormat = data.messageFormat,
        attachments = data.attachments,
        attachmentIds = data.attachmentIds,
        messageWithKindlyEntities = data.messageWithKindlyEntities,
        labelsTriggered = data.labelsTriggered,
        imageCarousel = data.imageCarousel?.toImageCarouselSDK(),
        imageCarouselSize = data.imageCarouselSize,
        urlTrigger = data.urlTrigger,
        videoSource = data.videoSource,
        thonImageAboveText = data.thonImageAboveText,
        buttons = toListButtonData(data.buttons),
        exchangeType = data.exchangeType,
        exchangeId = data.exchangeId,
        title = data.title,
        parentExchangeId = data.parentExchangeId,
        chatbubbleHideInputField = data.chatbubbleHideInputField,
        webhookUrl = data.webhookUrl,
        score = data.score,
        handler = data.handler,
        triggeredChatStart = data.triggeredChatStart,
        replyType = data.replyType,
        fromWebhook = data.fromWebhook,
        agentJoined = data.agentJoined,
        suggestions = data.suggestions,
        emailReferences = data.emailReferences,
        emailFrom = data.emailFrom,
        emailTo = data.emailTo,
        emailCc = data.emailCc,
        created = data.created,
        v = data.v,
        id = data.id,
        systemDialogMessageType = data.systemDialogMessageType
    )
}

/**
 * Mirror of toMessageData, mapping MessageData to MessageDataSDK and converting imageCarousel with
 * toImageCarousel and buttons with toListButtonSDK. A field added to the message types needs a
 * line here and in toMessageData.
 */
fun toSDKMessage(data: MessageData): MessageDataSDK {
    return MessageDataSDK(
        sessionId = data.sessionId,
        botId = data.botId,
        chatId = data.chatId,
        chatSource = data.chatSource,
        chatLanguageCode = data.chatLanguageCode,
        fromBot = data.fromBot,
        sender = data.sender,
        replyToId = data.replyToId,
        lastUserMessageId = data.lastUserMessageId,
        skillSubscriptionId = data.skillSubscriptionId,
        isFollowup = data.isFollowup,
        message = data.message,
        messageFormat = data.messageFormat,
        attachments = data.attachments,
        attachmentIds = data.attachmentIds,
        messageWithKindlyEntities = data.messageWithKindlyEntities,
        labelsTriggered = data.labelsTriggered,
        imageCarousel = data.imageCarousel?.toImageCarousel(),
        imageCarouselSize = data.imageCarouselSize,
        urlTrigger = data.urlTrigger,
        videoSource = data.videoSource,
        thonImageAboveText = data.thonImageAboveText,
        buttons = toListButtonSDK(data.buttons),
        exchangeType = data.exchangeType,
        exchangeId = data.exchangeId,
        title = data.title,
        parentExchangeId = data.parentExchangeId,
        chatbubbleHideInputField = data.chatbubbleHideInputField,
        webhookUrl = data.webhookUrl,
        score = data.score,
        handler = data.handler,
        triggeredChatStart = data.triggeredChatStart,
        replyType = data.replyType,
        fromWebhook = data.fromWebhook,
        agentJoined = data.agentJoined,
        suggestions = data.suggestions,
        emailReferences = data.emailReferences,
        emailFrom = data.emailFrom,
        emailTo = data.emailTo,
        emailCc = data.emailCc,
        created = data.created,
        v = data.v,
        id = data.id,
        systemDialogMessageType = data.systemDialogMessageType
    )
}
