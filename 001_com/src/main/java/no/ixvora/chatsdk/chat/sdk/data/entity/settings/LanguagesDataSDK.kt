/*
 * Describes one language entry, read by Gson from the keys code, name and active, whose var fields
 * stay mutable after parsing.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity.settings

import com.google.gson.annotations.SerializedName

data class LanguagesDataSDK(
    @SerializedName("code")
    var code: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("active")
    var active: Boolean?
) {
    /**
     * An absent active prints null, not false.
     */
    override fun toString(): String {
        return "LanguagesDataSDK(code=$code, name=$name, active=$active)"
    }
}
