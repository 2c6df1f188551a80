/*
 * Holds a suggestion read from JSON, together with its list of buttons.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: preface fills imageUrl and message fills title.
 */
data class SuggestionSDK(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("preface")
    val imageUrl: String? = null,
    @SerializedName("message")
    val title: String? = null,
    @SerializedName("buttons")
    val buttons: List<ButtonDataSDK> = emptyList()
)
