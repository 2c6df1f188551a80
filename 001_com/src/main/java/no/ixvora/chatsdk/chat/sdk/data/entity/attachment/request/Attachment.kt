/*
 * Describes one attachment for Gson serialization: size in kilobytes, name, type and a temporary
 * id.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.attachment.request

import com.google.gson.annotations.SerializedName

data class Attachment(
    @SerializedName("sizeKb") val sizeKb: Double,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("status") val status: String = "PROCESSING",
    @SerializedName("sender") val sender: String = "USER",
    @SerializedName("temporary_id") val temporaryId: String,
)
