/*
 * Holds the single msg_type value that Gson reads from the JSON key msg_type.
 */
package com.telvanex.xplorao2o.service

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FirebaseNotificationType(
    @SerializedName("msg_type")
    val msg_type: String
): Serializable
