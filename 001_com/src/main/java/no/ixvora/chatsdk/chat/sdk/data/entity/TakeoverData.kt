/*
 * Holds takeover state parsed by Gson from taken_over, avatar and name, and any of these may be
 * null.
 */
package no.ixvora.chatsdk.chat.sdk.data.entity

import com.google.gson.annotations.SerializedName

data class TakeoverData(
    @SerializedName("taken_over") val takeOver: Boolean?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("name") val name: String?)
