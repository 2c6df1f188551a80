/*
 * Supplies the notification app names for this device as one shared string array, read from
 * appName values of TechnosAvailableNotificationApps on first access of the object. It holds every
 * name in TechnosMaxNotificationTypes plus nine more, among them SNAPCHAT, IFOOD, MERCADO_LIVRE
 * and TEAMS, for 28 entries in all.
 */
package com.reactlibrary.notificationmanager.devices

import com.reactlibrary.notificationmanager.availableApps.TechnosAvailableNotificationApps

object TechnosMaxFlamengoNotificationTypes {
    /**
     * The shopping entries come first here, ahead of the social apps, unlike in the Max lists. The
     * final "Technos Connect" is a literal, not an enum value, and the trailing comma after it is
     * allowed by Kotlin.
     */
    val NOTIFICATIONS_SUPPORTED_BY_FIRMWARE: Array<String> = arrayOf(
        TechnosAvailableNotificationApps.AMAZON.appName,
        TechnosAvailableNotificationApps.MAGALU.appName,
        TechnosAvailableNotificationApps.AMERICANAS.appName,
        TechnosAvailableNotificationApps.ENJOEI.appName,
        TechnosAvailableNotificationApps.ALIEXPRESS.appName,
        TechnosAvailableNotificationApps.SHOPEE.appName,
        TechnosAvailableNotificationApps.FACEBOOK.appName,
        TechnosAvailableNotificationApps.MESSENGER.appName,
        TechnosAvailableNotificationApps.TWITTER.appName,
        TechnosAvailableNotificationApps.INSTAGRAM.appName,
        TechnosAvailableNotificationApps.LINKEDIN.appName,
        TechnosAvailableNotificationApps.SNAPCHAT.appName,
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
        TechnosAvailableNotificationApps.IFOOD.appName,
        TechnosAvailableNotificationApps.RAPPI.appName,
        TechnosAvailableNotificationApps.MERCADO_LIVRE.appName,
        TechnosAvailableNotificationApps.WHATSAPP_BUSINESS.appName,
        TechnosAvailableNotificationApps.TEAMS.appName,
        "Technos Connect",
    )
}
