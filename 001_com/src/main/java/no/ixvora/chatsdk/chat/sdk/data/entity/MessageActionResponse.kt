/*
 * Gson maps the JSON chatmessage_id field into chatmessageId, which may be null.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import com.google.gson.annotations.SerializedName

data class MessageActionResponse(
    @SerializedName("chatmessage_id")
    val chatmessageId: String?
)
