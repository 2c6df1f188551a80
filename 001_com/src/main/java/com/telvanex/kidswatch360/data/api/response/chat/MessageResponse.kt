/*
 * Describes one chat message as Gson reads it from JSON. Each property is bound to its key through
 * SerializedName, and most keys are snake_case while fromDevice keeps its camel-case name. The
 * class is Serializable, so a whole message can be passed wherever Java serialization is used.
 */
package com.telvanex.kidswatch360.data.api.response.chat

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only msgType and fromDevice are var and can be changed after parsing. emoji reads the
 * emoticon_id key, and text, voiceKey, imageKey, duration and mode are the only nullable fields.
 */
data class MessageResponse(
    @SerializedName("battery")
    val battery: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("msg_id")
    val msgId: Long,
    @SerializedName("msg_type")
    var msgType: String,
    @SerializedName("receiver")
    val receiver: String,
    @SerializedName("sender")
    val sender: String,
    @SerializedName("sender_icon")
    val senderIcon: String,
    @SerializedName("sender_name")
    val senderName: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("time")
    val time: Long,
    @SerializedName("emoticon_id")
    val emoji: String,
    @SerializedName("voice_key")
    val voiceKey: String?,
    @SerializedName("image_key")
    val imageKey: String?,
    @SerializedName("duration")
    val duration: String?,
    @SerializedName("device_type")
    val deviceType: String,
    @SerializedName("mode")
    val mode: String?,
    @SerializedName("fromDevice")
    var fromDevice: Boolean
) : Serializable
