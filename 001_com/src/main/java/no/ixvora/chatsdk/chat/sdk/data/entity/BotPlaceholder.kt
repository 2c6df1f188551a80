/*
 * Holds one optional placeholder text for each of four language codes, mapped by Gson from the
 * matching JSON keys.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import com.google.gson.annotations.SerializedName

data class BotPlaceholder constructor(
    @SerializedName("en") val en: String?,
    @SerializedName("nb") val nb: String?,
    @SerializedName("nn") val nn: String?,
    @SerializedName("sv") val sv: String?
)
