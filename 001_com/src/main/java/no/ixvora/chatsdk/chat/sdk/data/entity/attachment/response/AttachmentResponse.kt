/*
 * Holds one attachment record read from JSON by Gson; storage_path, size_kb and upload_url map to
 * camelCase properties, and only url is declared nullable.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.attachment.response

import com.google.gson.annotations.SerializedName

data class AttachmentResponse(
    val name: String,
    val type: String,
    val status: String,
    val sender: String,
    @SerializedName("storage_path")
    val storagePath: String,
    val created: String,
    @SerializedName("size_kb")
    val sizeKb: String,
    val url: String?,
    val id: String,
    @SerializedName("upload_url")
    val uploadUrl: String
)
