/*
 * Gives the notification app names for this device as one shared string array of 19 entries. It is
 * identical in content and order to TechnosMaxCallNotificationTypes, so a change meant for both
 * devices must be made in both.
 */
package com.reactlibrary.notificationmanager.devices

import com.reactlibrary.notificationmanager.availableApps.TechnosAvailableNotificationApps

object TechnosMaxNotificationTypes {
    /**
     * Eighteen names come from appName values of TechnosAvailableNotificationApps, read when the
     * object is first used. The last is the literal "Technos Connect", which no enum rename
     * touches.
     */
    val NOTIFICATIONS_SUPPORTED_BY_FIRMWARE: Array<String> = arrayOf(
        TechnosAvailableNotificationApps.AMAZON.appName,
        TechnosAvailableNotificationApps.FACEBOOK.appName,
        TechnosAvailableNotificationApps.MESSENGER.appName,
        TechnosAvailableNotificationApps.TWITTER.appName,
        TechnosAvailableNotificationApps.INSTAGRAM.appName,
        TechnosAvailableNotificationApps.LINKEDIN.appName,
        TechnosAvailableNotificationApps.TIKTOK.appName,
        TechnosAvailableNotificationApps.YOUTUBE.appName,
        TechnosAvailableNotificationApps.PINTEREST_YAHOO.appName,
        TechnosAvailableNotificationApps.WHATSAPP.appName,
        TechnosAvailableNotificationApps.GMAIL.appName,
        TechnosAvailableNotificationApps.OUTLOOK.appName,
        TechnosAvailableNotificationApps.TELEGRAM.appName,
        TechnosAvailableNotificationApps.TAXI_99.appName,
        TechnosAvailableNotificationApps.UBER.appName,
        TechnosAvailableNotificationApps.UBER_EATS.appName,
        TechnosAvailableNotificationApps.RAPPI.appName,
        TechnosAvailableNotificationApps.WHATSAPP_BUSINESS.appName,
        "Technos Connect",
    )
}
