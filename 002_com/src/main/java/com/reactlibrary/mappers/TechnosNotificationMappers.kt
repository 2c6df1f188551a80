/*
 * Turns a React Native settings map into per-app on/off flags keyed by app name. The single
 * combined WhatsApp setting is expanded into separate entries for the regular and the business
 * app.
 */
package com.reactlibrary.mappers

import com.facebook.react.bridge.ReadableMap
import com.reactlibrary.notificationmanager.availableApps.TechnosAvailableNotificationApps

object TechnosNotificationMappers {
    @JvmStatic
    fun getNotificationMap(jsNotifications: ReadableMap): MutableMap<String, Boolean> {
        val config: MutableMap<String, Boolean> = HashMap();

        for ((notificationSetting, notificationValue) in jsNotifications.toHashMap().entries) {
            // Only a value whose string form is exactly "true" counts as active, so false, null or
            // any other value gives false.
            val isActive: Boolean = notificationValue.toString() == "true";

            // The combined setting toggles both the regular and the business app
            if (notificationSetting == TechnosAvailableNotificationApps.WHATSAPP_REGULAR_BUSINESS_COMBINED_SETTING) {
                config[TechnosAvailableNotificationApps.WHATSAPP.appName] = isActive;
                config[TechnosAvailableNotificationApps.WHATSAPP_BUSINESS.appName] = isActive;

                continue;
            }

            config[notificationSetting] = isActive;
        }

        return config
    }
}
