/*
 * Holds delete text keyed by en, nb, nn and sv; its fields are var, so they can change after
 * creation.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.settings

import com.google.gson.annotations.SerializedName

data class DeleteTextSDK(
    @SerializedName("en")
    var en: String?,
    @SerializedName("nb")
    var nb: String?,
    @SerializedName("nn")
    var nn: String?,
    @SerializedName("sv")
    var sv: String?
)
