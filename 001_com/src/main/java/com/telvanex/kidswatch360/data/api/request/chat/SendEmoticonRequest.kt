/*
 * Pairs a deviceId with an emotionId; both are required strings.
 */
package com.telvanex.kidswatch360.data.api.request.chat

data class SendEmoticonRequest(
    val deviceId: String,
    val emotionId: String
)
