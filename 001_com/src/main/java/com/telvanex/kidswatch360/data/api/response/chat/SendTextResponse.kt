/*
 * Carries the numeric msg_id from a send-text reply as a Long.
 */
package com.telvanex.kidswatch360.data.api.response.chat

import com.google.gson.annotations.SerializedName

data class SendTextResponse(
    @SerializedName("msg_id")
    val msgId: Long
)
