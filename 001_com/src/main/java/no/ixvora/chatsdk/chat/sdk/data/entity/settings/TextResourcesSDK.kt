/*
 * Maps a JSON block of chat interface texts onto one object through Gson, turning each snake_case
 * key into a TextPlaceholderSDK property.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.settings

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection and leaves a property null when its key is missing
 * from the JSON, so callers must handle null for every text. The key "chat_settings_text" lands in
 * chatSettings, whose name drops the Text suffix.
 */
data class TextResourcesSDK(
    @SerializedName("placeholder")
    val placeholder: TextPlaceholderSDK?,
    @SerializedName("change_language_button")
    val changeLanguageButton: TextPlaceholderSDK?,
    @SerializedName("start_over_button")
    val startOverButton: TextPlaceholderSDK?,
    @SerializedName("download_button")
    val downloadButton: TextPlaceholderSDK?,
    @SerializedName("download_format_text")
    val downloadFormatText: TextPlaceholderSDK?,
    @SerializedName("delete_button")
    val deleteButton: TextPlaceholderSDK?,
    @SerializedName("delete_text")
    val deleteText: TextPlaceholderSDK?,
    @SerializedName("chat_deleted_header")
    val chatDeletedHeader: TextPlaceholderSDK?,
    @SerializedName("chat_deleted_text")
    val chatDeletedText: TextPlaceholderSDK?,
    @SerializedName("change_language_text")
    val changeLanguageText: TextPlaceholderSDK?,
    @SerializedName("cancel_chat_text")
    val cancelChatText: TextPlaceholderSDK?,
    @SerializedName("cancel_chat_button")
    val cancelChatButton: TextPlaceholderSDK?,
    @SerializedName("confirm_action_button")
    val confirmActionButton: TextPlaceholderSDK?,
    @SerializedName("chat_settings_text")
    val chatSettings: TextPlaceholderSDK?
)
