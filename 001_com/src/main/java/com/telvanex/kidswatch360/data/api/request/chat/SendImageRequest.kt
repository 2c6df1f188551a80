/*
 * Pairs a deviceId string with an android.graphics.Bitmap, storing the Bitmap object itself.
 */
package com.telvanex.kidswatch360.data.api.request.chat

import android.graphics.Bitmap

data class SendImageRequest(
    val deviceId: String,
    val image: Bitmap
)
