package no.ixvora.chatsdk.chat.sdk.data.entity.settings

import com.google.gson.annotations.SerializedName

/**
 * Text Placeholder
 */
data class TextPlaceholderSDK (
    @SerializedName("en")
    var en: String?,
    @SerializedName("nb")
    var nb: String?,
    @SerializedName("nn")
    var nn: String?,
    @SerializedName("sv")
    var sv: String?,
)
