/*
 * Carries one label in four languages, read by Gson from the JSON keys en, nb, nn and sv.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.settings

import com.google.gson.annotations.SerializedName

data class DownloadButtonSDK(
    @SerializedName("en")
    val en: String?,
    @SerializedName("nb")
    val nb: String?,
    @SerializedName("nn")
    val nn: String?,
    @SerializedName("sv")
    val sv: String?
) {
    /**
     * Null fields print as the word null.
     */
    override fun toString(): String {
        return "DownloadButtonSDK(en=$en, nb=$nb, nn=$nn, sv=$sv)"
    }
}
