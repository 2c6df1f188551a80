/*
 * Names each localized chat interface text slot; LanguageConfigs uses these values as keys when
 * storing and looking up translated strings.
 */
package no.ixvora.chatsdk.chat.presentation.configurations

enum class ItemLanguage {
    Placeholder,
    ChangeLanguageButton,
    StartOverButton,
    DownloadButton,
    DownloadFormatText,
    DeleteButton,
    DeleteText,
    ChatDeletedHeader,
    ChatDeletedText,
    ChangeLanguageText,
    CancelChatText,
    CancelChatButton,
    ConfirmActionButton,
    ChatSettings
}
