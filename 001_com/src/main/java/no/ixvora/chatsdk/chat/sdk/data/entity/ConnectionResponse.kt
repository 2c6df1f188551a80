/*
 * Holds the chat connection reply that Gson reads from JSON, mapping snake_case keys to Kotlin
 * properties through SerializedName. It carries the chat identity, bot display and typing
 * settings, and an optional greeting message.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import com.google.gson.annotations.SerializedName

data class ConnectionResponse(
    @SerializedName("chat_id") val chatId: String?,
    @SerializedName("created") val created: String?,
    @SerializedName("token") val token: String = "",
    @SerializedName("bot_name") val botName: String = "",
    @SerializedName("bot_avatar") val botAvatar: String = "",
    @SerializedName("bot_typing_duration") val botTypingDuration: Int = 0,
    @SerializedName("bot_typing_indicator") val botTypingIndicator: Boolean?,
    @SerializedName("bot_placeholder") val botPlaceholder: BotPlaceholder?,
    @SerializedName("all_greetings_hide_input") val allGreetingsHideInput: Boolean?,
    @SerializedName("greeting") val greeting: MessageData?
) {
    /**
     * True only when the reply carried a greeting. It is computed on each read, so it always
     * follows the greeting field.
     */
    val hasGreeting: Boolean
        get() = greeting != null
}
