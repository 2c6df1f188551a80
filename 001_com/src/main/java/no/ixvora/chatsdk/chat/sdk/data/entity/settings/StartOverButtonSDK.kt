/*
 * Holds one optional string per language code, read from the JSON keys en, nb, nn and sv.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.settings

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any language code absent from the JSON stays null.
 */
data class StartOverButtonSDK (
    @SerializedName("en") val en: String? = null,
    @SerializedName("nb") val nb: String? = null,
    @SerializedName("nn") val nn: String? = null,
    @SerializedName("sv") val sv: String? = null
)
