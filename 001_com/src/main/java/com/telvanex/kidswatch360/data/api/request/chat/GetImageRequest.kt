/*
 * Holds seven required strings, matching GetAudioRequest except that imageId replaces audioId and
 * there is no duration.
 */
package com.telvanex.kidswatch360.data.api.request.chat

data class GetImageRequest(
    val deviceId: String,
    val imageId: String,
    val photo: String,
    val sender: String,
    val receiver: String,
    val deviceType: String,
    val mode: String
)
