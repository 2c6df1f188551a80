/*
 * Holds one fixed list of notification app names for this device, built from the appName strings
 * of TechnosAvailableNotificationApps entries rather than from literals. The object is created on
 * first access, so the enum's names are read then, and the same array is handed to every caller
 * afterwards.
 */
package com.reactlibrary.notificationmanager.devices

import com.reactlibrary.notificationmanager.availableApps.TechnosAvailableNotificationApps

/**
 * Unlike the Technos Max lists, no literal entry is mixed in here: every name comes from the enum,
 * so renaming an appName there changes what this list contains.
 */
object CondorSmartNotificationTypes {
    /**
     * Holds 30 names, each distinct, kept in the order written. A Kotlin Array stays writable even
     * behind a val, so writing into it changes the list for every user.
     */
    val NOTIFICATIONS_SUPPORTED_BY_FIRMWARE: Array<String> = arrayOf(
        TechnosAvailableNotificationApps.AMAZON.appName,
        TechnosAvailableNotificationApps.PRIME.appName,
        TechnosAvailableNotificationApps.TWITTER.appName,
        TechnosAvailableNotificationApps.FACEBOOK.appName,
        TechnosAvailableNotificationApps.WHATSAPP.appName,
        TechnosAvailableNotificationApps.WHATSAPP_BUSINESS.appName,
        TechnosAvailableNotificationApps.INSTAGRAM.appName,
        TechnosAvailableNotificationApps.GMAIL.appName,
        TechnosAvailableNotificationApps.OUTLOOK.appName,
        TechnosAvailableNotificationApps.MESSENGER.appName,
        TechnosAvailableNotificationApps.LINKEDIN.appName,
        TechnosAvailableNotificationApps.SNAPCHAT.appName,
        TechnosAvailableNotificationApps.TELEGRAM.appName,
        TechnosAvailableNotificationApps.YOUTUBE.appName,
        TechnosAvailableNotificationApps.NETFLIX.appName,
        TechnosAvailableNotificationApps.UBER.appName,
        TechnosAvailableNotificationApps.TIKTOK.appName,
        TechnosAvailableNotificationApps.GOOGLE_CALENDAR.appName,
        TechnosAvailableNotificationApps.TEAMS.appName,
        TechnosAvailableNotificationApps.SKYPE.appName,
        TechnosAvailableNotificationApps.YAHOO.appName,
        TechnosAvailableNotificationApps.YOUTUBE_MUSIC.appName,
        TechnosAvailableNotificationApps.SLACK.appName,
        TechnosAvailableNotificationApps.WECHAT.appName,
        TechnosAvailableNotificationApps.VIBER.appName,
        TechnosAvailableNotificationApps.GOOGLE_PAY.appName,
        TechnosAvailableNotificationApps.GOOGLE_CHAT.appName,
        TechnosAvailableNotificationApps.GOOGLE_DRIVE.appName,
        TechnosAvailableNotificationApps.GOOGLE_MAPS.appName,
        TechnosAvailableNotificationApps.DISCORD.appName
    )
}
