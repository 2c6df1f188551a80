/*
 * Rings the phone while the watch looks for it and stops when the watch is done. The ringing,
 * torch and vibration come from TechnosFindPhoneManager; the screen shown over other apps is the
 * host app's launch activity.
 */
package com.belbedor.bluetooth.devicefunctions.findPhone

import android.app.Activity
import android.content.Context
import com.reactlibrary.findPhone.TechnosFindPhoneManager
import com.yc.utesdk.ble.open.UteBleConnection

class BELBEDORFindPhoneManager(context: Context) {
    private val technosFindPhoneManager = TechnosFindPhoneManager(context, hostActivity(context))

    fun manageRinging(enabled: Boolean, deviceName: String?, bleConnection: UteBleConnection) {
        technosFindPhoneManager.manageRinging(enabled, deviceName)
    }

    private fun hostActivity(context: Context): Class<out Activity> {
        val launchClass = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
            ?: return Activity::class.java
        return Class.forName(launchClass).asSubclass(Activity::class.java)
    }
}
