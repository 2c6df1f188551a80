/*
 * Lists the notification app names for this device as one shared string array: 18 taken from
 * TechnosAvailableNotificationApps appName values plus one literal, giving 19 entries. Its
 * contents and order match TechnosMaxNotificationTypes exactly.
 */
package com.reactlibrary.notificationmanager.devices

import com.reactlibrary.notificationmanager.availableApps.TechnosAvailableNotificationApps

object TechnosMaxCallNotificationTypes {
    /**
     * "Technos Connect" is a plain literal, so it does not follow enum renames, and any equality
     * check against it needs this exact text.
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
