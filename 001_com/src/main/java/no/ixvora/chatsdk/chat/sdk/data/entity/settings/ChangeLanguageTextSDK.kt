/*
 * Holds nullable text keyed by en, nb, nn and sv; unlike the button classes, it is not a data
 * class.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.settings

import com.google.gson.annotations.SerializedName

class ChangeLanguageTextSDK(
    @SerializedName("en")
    val en: String?,
    @SerializedName("nb")
    val nb: String?,
    @SerializedName("nn")
    val nn: String?,
    @SerializedName("sv")
    val sv: String?
)
