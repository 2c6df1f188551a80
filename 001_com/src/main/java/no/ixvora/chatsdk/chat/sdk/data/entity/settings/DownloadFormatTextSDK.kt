/*
 * Holds one download-format text per language, filled by Gson from the keys en, nb, nn and sv.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.settings

import com.google.gson.annotations.SerializedName

data class DownloadFormatTextSDK(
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
     * Lists all four fields, and an absent language shows as null.
     */
    override fun toString(): String {
        return "DownloadFormatTextSDK(en=$en, nb=$nb, nn=$nn, sv=$sv)"
    }
}
