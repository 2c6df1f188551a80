/*
 * Provides the notification app names for this device as one shared array of strings, each taken
 * from an entry's appName in TechnosAvailableNotificationApps. At 46 entries it is the longest of
 * these device lists, and it has no literal entries, so every name follows the enum.
 */
package com.reactlibrary.notificationmanager.devices

import com.reactlibrary.notificationmanager.availableApps.TechnosAvailableNotificationApps

/**
 * Initialized on first access like the other device objects. Because each element is an enum
 * appName, renaming an entry there changes this list, while removing an entry stops this file from
 * compiling.
 */
object SportsCallNotificationTypes {
    /**
     * PINTEREST_YAHOO is listed both first and sixteenth, so size is 46 while only 45 distinct
     * names exist. A contains check answers the same either way, but anything that counts entries
     * or maps them by index sees that name twice. The array keeps its written order, and nothing
     * here sorts it or removes repeats.
     */
    val NOTIFICATIONS_SUPPORTED_BY_FIRMWARE: Array<String> = arrayOf(
        TechnosAvailableNotificationApps.PINTEREST_YAHOO.appName,
        TechnosAvailableNotificationApps.OUTLOOK.appName,
        TechnosAvailableNotificationApps.GMAIL.appName,
        TechnosAvailableNotificationApps.FACEBOOK.appName,
        TechnosAvailableNotificationApps.TWITTER.appName,
        TechnosAvailableNotificationApps.MESSENGER.appName,
        TechnosAvailableNotificationApps.INSTAGRAM.appName,
        TechnosAvailableNotificationApps.SKYPE.appName,
        TechnosAvailableNotificationApps.LINKEDIN.appName,
        TechnosAvailableNotificationApps.WHATSAPP.appName,
        TechnosAvailableNotificationApps.WHATSAPP_BUSINESS.appName,
        TechnosAvailableNotificationApps.SNAPCHAT.appName,
        TechnosAvailableNotificationApps.TELEGRAM.appName,
        TechnosAvailableNotificationApps.TUMBLR.appName,
        TechnosAvailableNotificationApps.YOUTUBE.appName,
        TechnosAvailableNotificationApps.PINTEREST_YAHOO.appName,
        TechnosAvailableNotificationApps.AMAZON.appName,
        TechnosAvailableNotificationApps.NETFLIX.appName,
        TechnosAvailableNotificationApps.UBER.appName,
        TechnosAvailableNotificationApps.TIKTOK.appName,
        TechnosAvailableNotificationApps.TEAMS.appName,
        TechnosAvailableNotificationApps.ALIEXPRESS.appName,
        TechnosAvailableNotificationApps.SHOPEE.appName,
        TechnosAvailableNotificationApps.TAXI_99.appName,
        TechnosAvailableNotificationApps.UBER_EATS.appName,
        TechnosAvailableNotificationApps.IFOOD.appName,
        TechnosAvailableNotificationApps.MERCADO_LIVRE.appName,
        TechnosAvailableNotificationApps.MAGALU.appName,
        TechnosAvailableNotificationApps.ENJOEI.appName,
        TechnosAvailableNotificationApps.AMERICANAS.appName,
        TechnosAvailableNotificationApps.BANCO_DO_BRASIL.appName,
        TechnosAvailableNotificationApps.BANCO_INTER.appName,
        TechnosAvailableNotificationApps.BRADESCO.appName,
        TechnosAvailableNotificationApps.CAIXA_ECONOMICA.appName,
        TechnosAvailableNotificationApps.CORREIOS.appName,
        TechnosAvailableNotificationApps.GOOGLE_CALENDAR.appName,
        TechnosAvailableNotificationApps.GOOGLE_TASK.appName,
        TechnosAvailableNotificationApps.ITAU.appName,
        TechnosAvailableNotificationApps.MICROSOFT_TO_DO.appName,
        TechnosAvailableNotificationApps.NEON.appName,
        TechnosAvailableNotificationApps.NUBANK.appName,
        TechnosAvailableNotificationApps.BANCO_NEXT.appName,
        TechnosAvailableNotificationApps.SANTANDER.appName,
        TechnosAvailableNotificationApps.SHEIN.appName,
        TechnosAvailableNotificationApps.TICKTICK.appName,
        TechnosAvailableNotificationApps.TODOIST.appName
    )
}
