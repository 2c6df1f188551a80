/*
 * Models one chat message parsed from JSON, mapping the snake_case wire keys onto Kotlin
 * properties through Gson's SerializedName annotations.
 */
package com.telvanex.xplorao2o.service

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Implementing Serializable lets an instance be put into an Intent or Bundle. Only text, voiceKey,
 * imageKey, duration and mode are typed as nullable. msgType and fromDevice are var, so they can
 * be changed after parsing.
 */
data class MessageResponse(
    @SerializedName("battery") val battery: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("msg_id") val msgId: Long,
    @SerializedName("msg_type") var msgType: String,
    @SerializedName("receiver") val receiver: String,
    @SerializedName("sender") val sender: String,
    @SerializedName("sender_icon") val senderIcon: String,
    @SerializedName("sender_name") val senderName: String,
    @SerializedName("text") val text: String?,
    @SerializedName("time") val time: Long,
    @SerializedName("emoticon_id") val emoji: String,
    @SerializedName("voice_key") val voiceKey: String?,
    @SerializedName("image_key") val imageKey: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("mode") val mode: String?,
    @SerializedName("fromDevice") var fromDevice : Boolean,
) : Serializable {


}
