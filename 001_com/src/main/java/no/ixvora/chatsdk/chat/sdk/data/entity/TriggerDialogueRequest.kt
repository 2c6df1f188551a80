/*
 * Request body holding a single exchange_id, which Gson writes from exchangeId.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import com.google.gson.annotations.SerializedName

data class TriggerDialogueRequest(
    @SerializedName("exchange_id") val exchangeId: String,
)
