/*
 * Holds eight required values, seven strings and an Int duration, as one immutable data class
 * compared by value.
 */
package com.telvanex.kidswatch360.data.api.request.chat

data class GetAudioRequest(
    val deviceId: String,
    val duration: Int,
    val audioId: String,
    val photo: String,
    val sender: String,
    val receiver: String,
    val deviceType: String,
    val mode: String
)
