/*
 * Keys for every colour slot of the chat theme, which ColorKindly resolves to a Color.
 */
package no.ixvora.chatsdk.chat.presentation.theme

enum class ItemColor {

    ColorButtonOutline,
    ChatLogElements,
    ColorBackground,
    ColorUserMessageBackground,
    ColorUserMessageTextColor,
    ColorBotMessageBackground,
    ColorBotMessageTextColor,
    ColorButtonBackground,
    ColorHeaderText,
    ColorHeaderBackground,
    ColorButtonText,
    ColorInputText,
    ColorInputBackground,
    /**
     * StyleConfigs never sets this key, because initColorResource gives it a fixed colour.
     */
    TextColorSettingButton

}
