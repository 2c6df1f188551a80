package com.reactlibrary.notificationmanager.devices

import com.reactlibrary.notificationmanager.availableApps.TechnosAvailableNotificationApps

/** Notification apps the watch's firmware shows with their own icon (the others arrive as OTHERS). */
object TouchGoNotificationTypes {
    val NOTIFICATIONS_SUPPORTED_BY_FIRMWARE: Array<String> = arrayOf(
        TechnosAvailableNotificationApps.WHATSAPP.appName,
        TechnosAvailableNotificationApps.FACEBOOK.appName,
        TechnosAvailableNotificationApps.INSTAGRAM.appName,
        TechnosAvailableNotificationApps.TELEGRAM.appName,
    )
}
