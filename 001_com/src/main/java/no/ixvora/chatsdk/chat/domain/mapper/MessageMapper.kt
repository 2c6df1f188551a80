/*
 * Converts between SDK transport and storage types and the chat domain types, copying fields with
 * matching names. Messages go both ways: MessageDataSDK becomes MessageChat, and MessageChat
 * becomes MessageSDK, with the nested button lists converted through toButtonChat and toButtonSDK.
 * A SettingsResponse is split into three domain objects: LanguagesData from its text block,
 * Settings from its settings block and StyleConfigs from its style block. Each localized text
 * becomes a map keyed by four language codes.
 */
package no.ixvora.chatsdk.chat.domain.mapper

import no.ixvora.chatsdk.chat.domain.MessageChat
import no.ixvora.chatsdk.chat.domain.entites.ButtonChat
import no.ixvora.chatsdk.chat.domain.entites.LanguagesData
import no.ixvora.chatsdk.chat.domain.entites.SettingLanguage
import no.ixvora.chatsdk.chat.domain.entites.Settings
import no.ixvora.chatsdk.chat.domain.entites.StyleConfigs
import no.ixvora.chatsdk.chat.sdk.data.entity.MessageSDK
import no.ixvora.chatsdk.chat.sdk.data.entity.settings.LanguagesDataSDK
import no.ixvora.chatsdk.chat.sdk.data.entity.settings.SettingsResponse
import no.ixvora.chatsdk.chat.sdk.data.entity.settings.TextPlaceholderSDK
import no.ixvora.chatsdk.chat.sdk.data.store.entity.ButtonSDK
import no.ixvora.chatsdk.chat.sdk.data.store.entity.MessageDataSDK

/**
 * Copies each button field for field, keeping list order and length, so an empty list gives an
 * empty list; toButtonSDK is the single-item counterpart for the reverse direction.
 */
internal fun toButtonChat(list: List<ButtonSDK>): List<ButtonChat> =
    list.map { button ->
        ButtonChat(
            id = button.id,
            buttonType = button.buttonType,
            languageCode = button.languageCode,
            label = button.label,
            value = button.value,
            index = button.index,
            createdAt = button.createdAt,
            updatedAt = button.updatedAt,
            isActive = button.isActive,
            hideOutsideBusinessHours = button.hideOutsideBusinessHours
        )
    }

/**
 * Reverse of toButtonChat for one button; toMessageSDK maps a message's buttons through it, so a
 * field added to both button types has to be copied in both functions.
 */
internal fun toButtonSDK(button: ButtonChat) = ButtonSDK(
    id = button.id,
    buttonType = button.buttonType,
    languageCode = button.languageCode,
    label = button.label,
    value = button.value,
    index = button.index,
    createdAt = button.createdAt,
    updatedAt = button.updatedAt,
    isActive = button.isActive,
    hideOutsideBusinessHours = button.hideOutsideBusinessHours
)

/**
 * Arguments are positional, so their order must match the LanguagesData constructor parameters;
 * swapping two lines would silently swap two texts of the same type. A missing text entry gives
 * null in its slot, while a present one becomes a four-key map.
 */
internal fun SettingsResponse.toLanguages() = LanguagesData(
    text.placeholder?.toTextPlaceholder(),
    text.changeLanguageButton?.toTextPlaceholder(),
    text.startOverButton?.toTextPlaceholder(),
    text.downloadButton?.toTextPlaceholder(),
    text.downloadFormatText?.toTextPlaceholder(),
    text.deleteButton?.toTextPlaceholder(),
    text.deleteText?.toTextPlaceholder(),
    text.chatDeletedHeader?.toTextPlaceholder(),
    text.chatDeletedText?.toTextPlaceholder(),
    text.changeLanguageText?.toTextPlaceholder(),
    text.cancelChatText?.toTextPlaceholder(),
    text.cancelChatButton?.toTextPlaceholder(),
    text.confirmActionButton?.toTextPlaceholder(),
    text.chatSettings?.toTextPlaceholder(),
)

/**
 * Carries over only the code, active flag and name of one language entry; toSettings applies it to
 * every entry in settings.languages.
 */
internal fun LanguagesDataSDK.toLanguagesSettings() = SettingLanguage(
    code = code,
    active = active,
    name = name
)

/**
 * Maps an incoming message into the domain model with every field assigned directly except
 * buttons, which are converted to ButtonChat; attachments, suggestions and the other nested values
 * are passed on without conversion.
 */
internal fun MessageDataSDK.toMessageChat() = MessageChat(
    systemDialogMessageType = systemDialogMessageType,
    sessionId = sessionId,
    botId = botId,
    chatId = chatId,
    chatSource = chatSource,
    chatLanguageCode = chatLanguageCode,
    fromBot = fromBot,
    sender = sender,
    replyToId = replyToId,
    lastUserMessageId = lastUserMessageId,
    skillSubscriptionId = skillSubscriptionId,
    isFollowup = isFollowup,
    message = message,
    messageFormat = messageFormat,
    attachments = attachments,
    attachmentIds = attachmentIds,
    messageWithKindlyEntities = messageWithKindlyEntities,
    labelsTriggered = labelsTriggered,
    imageCarousel = imageCarousel,
    imageCarouselSize = imageCarouselSize,
    urlTrigger = urlTrigger,
    videoSource = videoSource,
    thonImageAboveText = thonImageAboveText,
    buttons = toButtonChat(buttons),
    exchangeType = exchangeType,
    exchangeId = exchangeId,
    title = title,
    parentExchangeId = parentExchangeId,
    chatbubbleHideInputField = chatbubbleHideInputField,
    webhookUrl = webhookUrl,
    score = score,
    handler = handler,
    triggeredChatStart = triggeredChatStart,
    replyType = replyType,
    fromWebhook = fromWebhook,
    agentJoined = agentJoined,
    suggestions = suggestions,
    emailReferences = emailReferences,
    emailFrom = emailFrom,
    emailTo = emailTo,
    emailCc = emailCc,
    created = created,
    v = v,
    id = id,
)

/**
 * Produces MessageSDK, a different type from the MessageDataSDK that toMessageChat reads, so the
 * two functions are not a round trip of one class; buttons are again the only converted field.
 */
internal fun MessageChat.toMessageSDK() = MessageSDK(
    systemDialogMessageType = systemDialogMessageType,
    sessionId = sessionId,
    botId = botId,
    chatId = chatId,
    chatSource = chatSource,
    chatLanguageCode = chatLanguageCode,
    fromBot = fromBot,
    sender = sender,
    replyToId = replyToId,
    lastUserMessageId = lastUserMessageId,
    skillSubscriptionId = skillSubscriptionId,
    isFollowup = isFollowup,
    message = message,
    messageFormat = messageFormat,
    attachments = attachments,
    attachmentIds = attachmentIds,
    messageWithKindlyEntities = messageWithKindlyEntities,
    labelsTriggered = labelsTriggered,
    imageCarousel = imageCarousel,
    imageCarouselSize = imageCarouselSize,
    urlTrigger = urlTrigger,
    videoSource = videoSource,
    thonImageAboveText = thonImageAboveText,
    buttons = buttons.map { toButtonSDK(it) },
    exchangeType = exchangeType,
    exchangeId = exchangeId,
    title = title,
    parentExchangeId = parentExchangeId,
    chatbubbleHideInputField = chatbubbleHideInputField,
    webhookUrl = webhookUrl,
    score = score,
    handler = handler,
    triggeredChatStart = triggeredChatStart,
    replyType = replyType,
    fromWebhook = fromWebhook,
    agentJoined = agentJoined,
    suggestions = suggestions,
    emailReferences = emailReferences,
    emailFrom = emailFrom,
    emailTo = emailTo,
    emailCc = emailCc,
    created = created,
    v = v,
    id = id
)

/**
 * Reads only the settings block of the response; the text and style blocks are handled by
 * toLanguages and toStyle, so a caller needing all three calls each of them.
 */
internal fun SettingsResponse.toSettings(): Settings {
    return Settings(
        id = settings.id,
        name = settings.name,
        languages = settings.languages.map { it.toLanguagesSettings() },
        avatar = settings.avatar,
        bubbleSize = settings.bubbleSize,
        useBubbleOutline = settings.useBubbleOutline,
        typingIndicator = settings.typingIndicator,
        typingDuration = settings.typingDuration,
        disabledTransports = settings.disabledTransports,
        userIdleTimeoutSeconds = settings.userIdleTimeoutSeconds,
        updatedAt = settings.updatedAt,
        showTakeoverQueue = settings.showTakeoverQueue,
        noFeedbackAfterHandover = settings.noFeedbackAfterHandover,
        handoverMode = settings.handoverMode,
        chatbubbleHeartbeatEnabled = settings.chatbubbleHeartbeatEnabled,
        chatbubbleHeartbeatTtlS = settings.chatbubbleHeartbeatTtlS,
        textRightToLeft = settings.textRightToLeft,
    )
}

/**
 * Copies the fourteen colour values from the style block unchanged, without parsing or checking
 * their format.
 */
internal fun SettingsResponse.toStyle(): StyleConfigs {
    return StyleConfigs(
        colorButtonOutline = style.colorButtonOutline,
        colorChatLogElements = style.colorChatLogElements,
        colorButtonBackground = style.colorButtonBackground,
        colorBubbleButtonBackground = style.colorBubbleButtonBackground,
        colorButtonText = style.colorButtonText,
        colorBackground = style.colorBackground,
        colorHeaderBackground = style.colorHeaderBackground,
        colorInputBackground = style.colorInputBackground,
        colorInputText = style.colorInputText,
        colorUserMessageBackground = style.colorUserMessageBackground,
        colorUserMessageTextColor = style.colorUserMessageTextColor,
        colorHeaderText = style.colorHeaderText,
        colorBotMessageBackground = style.colorBotMessageBackground,
        colorBotMessageTextColor = style.colorBotMessageTextColor,

    )
}

/**
 * Always yields exactly four keys, en, nb, nn and sv. A missing translation becomes an empty
 * string instead of dropping its key, so a lookup for any of these codes finds an entry. For
 * example, en set to "Hi" with nb, nn and sv null gives en to "Hi" and the other three to "".
 */
internal fun TextPlaceholderSDK.toTextPlaceholder() = mapOf(
    "en" to (en ?: ""),
    "nb" to (nb ?: ""),
    "nn" to (nn ?: ""),
    "sv" to (sv ?: ""),
)
