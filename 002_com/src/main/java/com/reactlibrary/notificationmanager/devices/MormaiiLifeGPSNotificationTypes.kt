/*
 * Lists by appName the apps whose notifications this watch's firmware shows with their own icon.
 */
package com.reactlibrary.notificationmanager.devices

import com.reactlibrary.notificationmanager.availableApps.TechnosAvailableNotificationApps

/** Notification apps the watch's firmware shows with their own icon (the others arrive as OTHERS). */
object MormaiiLifeGPSNotificationTypes {
    /**
     * The seven entries of MormaiiLifeNotificationTypes plus LINKEDIN. The names come from the
     * catalog's appName, so renaming a catalog entry changes them here too.
     */
    val NOTIFICATIONS_SUPPORTED_BY_FIRMWARE: Array<String> = arrayOf(
        TechnosAvailableNotificationApps.WHATSAPP.appName,
        TechnosAvailableNotificationApps.FACEBOOK.appName,
        TechnosAvailableNotificationApps.MESSENGER.appName,
        TechnosAvailableNotificationApps.INSTAGRAM.appName,
        TechnosAvailableNotificationApps.TWITTER.appName,
        TechnosAvailableNotificationApps.TELEGRAM.appName,
        TechnosAvailableNotificationApps.GMAIL.appName,
        TechnosAvailableNotificationApps.LINKEDIN.appName,
    )
}
