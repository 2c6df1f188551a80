/*
 * Holds the same chat and bot fields as a connection reply, under the same JSON keys. It has no
 * placeholder or greeting, and its avatar is nullable with no empty default.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import com.google.gson.annotations.SerializedName

data class ConnectiondData(
    @SerializedName("chat_id") val chatId: String?,
    @SerializedName("created") val created: String?,
    @SerializedName("token") val token: String = "",
    @SerializedName("bot_name") val botName: String = "",
    @SerializedName("bot_avatar") val botAvatar: String?,
    @SerializedName("bot_typing_duration") val botTypingDuration: Int = 0,
    @SerializedName("bot_typing_indicator") val botTypingIndicator: Boolean?,
    @SerializedName("all_greetings_hide_input") val allGreetingsHideInput: Boolean?,
)
