/*
 * Maps a device model name to the array of notification type strings that the device's firmware
 * supports. Keys are the appName of AvailableDevices entries, and values are the
 * NOTIFICATIONS_SUPPORTED_BY_FIRMWARE array of the matching device types class. The map is built
 * once, when the object is first used, and every lookup after that is a plain key read.
 */
package com.reactlibrary.notificationmanager

import com.reactlibrary.AvailableDevices
import com.reactlibrary.notificationmanager.devices.CondorSmartNotificationTypes
import com.reactlibrary.notificationmanager.devices.MormaiiFitSportNotificationTypes
import com.reactlibrary.notificationmanager.devices.MormaiiForceNotificationTypes
import com.reactlibrary.notificationmanager.devices.MormaiiLifeGPSNotificationTypes
import com.reactlibrary.notificationmanager.devices.MormaiiLifeNotificationTypes
import com.reactlibrary.notificationmanager.devices.MormaiiLifeUltraGpsNotificationTypes
import com.reactlibrary.notificationmanager.devices.MormaiiLifeUltraNotificationTypes
import com.reactlibrary.notificationmanager.devices.MormaiiLifeUltraRedondoNotificationTypes
import com.reactlibrary.notificationmanager.devices.SportsCallNotificationTypes
import com.reactlibrary.notificationmanager.devices.TechnosFlamengoNotificationTypes
import com.reactlibrary.notificationmanager.devices.TechnosMaxCallNotificationTypes
import com.reactlibrary.notificationmanager.devices.TechnosMaxFlamengoNotificationTypes
import com.reactlibrary.notificationmanager.devices.TechnosMaxNotificationTypes
import com.reactlibrary.notificationmanager.devices.TechnosSportsNotificationTypes
import com.reactlibrary.notificationmanager.devices.TouchGoNotificationTypes

object NotificationTypeManager {

    /**
     * TECHNOS_SPORTS_MAX and TECHNOS_MAX_BAMBOO both map to TechnosMaxNotificationTypes, so they
     * share one list. mapOf keeps the last pair for a repeated key, so two entries with equal
     * appName values would silently collapse into the later one. New devices need their own line
     * here, or lookups for them return null.
     */
    private val notificationMap = mapOf(
        AvailableDevices.MORMAII_LIFE.appName to MormaiiLifeNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.MORMAII_LIFE_GPS.appName to MormaiiLifeGPSNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.MORMAII_LIFE_ULTRA.appName to MormaiiLifeUltraNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.MORMAII_LIFE_ULTRA_GPS.appName to MormaiiLifeUltraGpsNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.MORMAII_FORCE.appName to MormaiiForceNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.CONDOR_SMART1.appName to CondorSmartNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.FIT_SPORT.appName to MormaiiFitSportNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.TECHNOS_MAX_CALL.appName to TechnosMaxCallNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.TECHNOS_FLAMENGO.appName to TechnosFlamengoNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.TECHNOS_SPORTS_MAX.appName to TechnosMaxNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.TECHNOS_MAX_BAMBOO.appName to TechnosMaxNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.TECHNOS_MAX_FLAMENGO.appName to TechnosMaxFlamengoNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.TECHNOS_SPORTS.appName to TechnosSportsNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.TECHNOS_TOUCH_GO.appName to TouchGoNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.TECHNOS_SPORTS_CALL.appName to SportsCallNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE,
        AvailableDevices.MORMAII_LIFE_ULTRA_REDONDO.appName to MormaiiLifeUltraRedondoNotificationTypes.NOTIFICATIONS_SUPPORTED_BY_FIRMWARE
    )

    /**
     * Matching is exact and case-sensitive on the model string; any model not among the keys
     * yields null, which callers must handle. The array is returned directly rather than copied,
     * so writing into it changes the shared value for every later caller.
     */
    fun getNotificationListByModel(lastPairedDeviceModel: String): Array<String>? {
        return notificationMap[lastPairedDeviceModel]
    }

}
