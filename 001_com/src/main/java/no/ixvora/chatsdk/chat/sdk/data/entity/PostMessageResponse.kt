/*
 * Reads chat_id, created and token from JSON; only token has a non-null type, defaulting to empty.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import com.google.gson.annotations.SerializedName

data class PostMessageResponse(
    @SerializedName("chat_id")
    val chatId: String? = null,
    @SerializedName("created")
    val created: String? = null,
    @SerializedName("token")
    val token: String = ""
)
