/*
 * Holds one image with its link target; only imageUrl has a default, which is empty.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

data class ImageItem(
    val id: String?,
    val imageUrl: String? = "",
    val title: String?,
    val description: String?,
    val altText: String?,
    val newTab: Boolean?,
    val linkUrl: String?,
)
