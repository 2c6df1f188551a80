/*
 * Holds oEmbed fields read from JSON, mapping provider_url to providerUrl.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class OEmbedData(
    @SerializedName("height")
    val height: Int? = null,
    @SerializedName("width")
    val width: Int? = null,
    @SerializedName("html")
    var html: String = "",
    @SerializedName("provider_url")
    val providerUrl: String? = null,
    @SerializedName("title")
    val title: String? = null
) : Parcelable
