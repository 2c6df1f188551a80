/*
 * Pairs a deviceId with a content string; both are required and read-only.
 */
package com.telvanex.kidswatch360.data.api.request.chat

data class SendTextRequest(
    val deviceId: String,
    val content: String
)
