/*
 * Holds the id that Gson reads from the JSON field chatmessage_id.
 */
package no.ixvora.chatsdk.chat.domain.entites

import com.google.gson.annotations.SerializedName

data class TriggerDialogResponse(
    @SerializedName("chatmessage_id")
    val chatMessageId: String
)
