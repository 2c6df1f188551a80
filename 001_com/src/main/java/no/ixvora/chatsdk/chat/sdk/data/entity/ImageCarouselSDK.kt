/*
 * Describes one image carousel entry: image and link URLs, its text fields and a new-tab flag. Its
 * JSON keys are camelCase, and every field is nullable.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import com.google.gson.annotations.SerializedName

data class ImageCarouselSDK(
    @SerializedName("id") val id: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("altText") val altText: String?,
    @SerializedName("newTab") val newTab: Boolean?,
    @SerializedName("linkUrl") val linkUrl: String?
)
