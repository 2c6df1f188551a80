/*
 * Holds one push notification payload. Gson binds each property to the JSON key named in its
 * SerializedName annotation, so Kotlin names such as safezoneId can differ from wire keys such as
 * safezone_id. Being Serializable, an instance can be passed wherever Java serialization is
 * needed.
 */
package com.telvanex.xplorao2o.service

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only msg_type and resultMode are var and can be changed after parsing. Properties are non-null
 * Kotlin types, but Gson fills fields by reflection and can leave a missing key as null.
 */
data class FirebaseNotificationResponse(
    @SerializedName("addr") val addr: String,
    @SerializedName("city") val city: String,
    @SerializedName("country") val country: String,
    @SerializedName("province") val province: String,
    @SerializedName("country_abbr") val country_abbr: String,
    @SerializedName("device_id") val device_id: String,
    @SerializedName("is_charging") val is_charging: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("locate_type") val locate_type: String,
    @SerializedName("msg_id") val msg_id: String,
    @SerializedName("msg_type") var msg_type: String,
    @SerializedName("poi") val poi: String,
    @SerializedName("rad") val rad: Int,
    @SerializedName("receiver") val receiver: String,
    @SerializedName("sender") val sender: String,
    @SerializedName("sender_icon") val sender_icon: String,
    @SerializedName("sender_name") val sender_name: String,
    @SerializedName("time") val time: Long,
    @SerializedName("reason") val reason: Int,
    @SerializedName("safezone_id") val safezoneId: String,
    @SerializedName("safezone_name") val safezoneName: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("expect_mode") val expectMode: String,
    @SerializedName("result_mode") var resultMode: String
) : DomainModel(), Serializable
