/*
 * Bundles a deviceId, an Int duration and a java.io.File; only the File object is stored.
 */
package com.telvanex.kidswatch360.data.api.request.chat

import java.io.File

data class SendAudioRequest(
    val deviceId: String,
    val duration: Int,
    val audio: File
)
