/*
 * Holds fourteen style values as non-null strings named as colors, with no parsing or checks here.
 */
package no.ixvora.chatsdk.chat.domain.entites

/**
 * As a data class, configs with equal strings compare equal, and copy() can change single values.
 */
data class StyleConfigs(
    val colorButtonOutline: String,
    val colorChatLogElements: String,
    val colorButtonBackground: String,
    val colorBubbleButtonBackground: String,
    val colorButtonText: String,
    val colorBackground: String,
    val colorHeaderBackground: String,
    val colorInputBackground: String,
    val colorInputText: String,
    val colorUserMessageBackground: String,
    val colorUserMessageTextColor: String,
    val colorHeaderText: String,
    val colorBotMessageBackground: String,
    val colorBotMessageTextColor: String
)
