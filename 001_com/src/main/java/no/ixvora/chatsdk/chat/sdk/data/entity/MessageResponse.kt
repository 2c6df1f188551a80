/*
 * Reads created, id and temporaryId from JSON; a Kotlin constructor call that omits one gets an
 * empty string.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("created")
    val created: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("temporaryId")
    val temporaryId: String = ""
)
