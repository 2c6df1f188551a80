/*
 * Rings the phone while the CRP watch looks for it and stops when the watch is done. The ringing,
 * torch and vibration come from TechnosFindPhoneManager; the screen shown over other apps is the
 * host app's launch activity.
 */
package com.lorsalio.bluetooth.findphone

import android.app.Activity
import android.content.Context
import com.crrepa.ble.conn.CRPBleConnection
import com.reactlibrary.findPhone.TechnosFindPhoneManager

class CRPFindPhoneManager(context: Context, private val bleConnection: CRPBleConnection) {
    private val technosFindPhoneManager = TechnosFindPhoneManager(context, hostActivity(context))

    fun manageRinging(enabled: Boolean, deviceName: String?) {
        technosFindPhoneManager.manageRinging(enabled, deviceName)
    }

    companion object {
        fun hostActivity(context: Context): Class<out Activity> {
            val launchClass = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className
                ?: return Activity::class.java
            return Class.forName(launchClass).asSubclass(Activity::class.java)
        }
    }
}
