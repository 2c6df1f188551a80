/*
 * Bridges per-app notification settings from the React Native side to the watch, and reacts to the
 * watch's call-remind status. manageNotifications stores the on/off map for each app. It also
 * switches NotificationListener.main between BELBEDORService and null, so forwarding happens only
 * while at least one entry is enabled. sendNotification hands each captured notification to a
 * coroutine on the main dispatcher. As a CallSmsAppRemindListener, the object receives status
 * callbacks, and one of them can hang up the phone's active call through TelecomManager.
 */
package com.belbedor.bluetooth.devicefunctions.notifications

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telecom.TelecomManager
import android.util.Log
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.reactlibrary.Shared
import com.reactlibrary.mappers.TechnosNotificationMappers
import com.reactlibrary.notificationmanager.NotificationListener
import com.reactlibrary.notificationmanager.TechnosSbNotification
import com.reactlibrary.notificationmanager.userConfig.UserNotificationConfigRepository
import com.reactlibrary.utils.SDKUtils
import com.belbedor.bluetooth.BELBEDORService
import com.yc.utesdk.ble.open.UteBleConnection
import com.yc.utesdk.listener.CallSmsAppRemindListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object BELBEDORNotificationManager : CallSmsAppRemindListener {
    fun sendNotification(notificationConfigRepository: UserNotificationConfigRepository, uteBleConnection: UteBleConnection, technosSbNotification: TechnosSbNotification) {
        // Each call starts a new scope on Dispatchers.Main and does not keep it, so the caller
        // returns at once and the work runs later on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            sendNotificationCoroutine(technosSbNotification, notificationConfigRepository, uteBleConnection)
        }
    }

    private fun sendNotificationCoroutine(technosSbNotification: TechnosSbNotification, notificationConfigRepository: UserNotificationConfigRepository, uteBleConnection: UteBleConnection) {
        if (!technosSbNotification.canSendNotification(notificationConfigRepository)) return
        val app = technosSbNotification.app ?: return
        uteBleConnection.sendNotificationToDevice(app.bands2PackageId, technosSbNotification.title, technosSbNotification.text)
    }

    fun manageNotifications(notificationConfigRepository: UserNotificationConfigRepository?, notifications: ReadableMap, shouldShowNotificationModal: Boolean,
                            context: Context, activity: Activity?, promise: Promise) {
        // The alert shows only when the caller asks for it, notification access is off and an
        // Activity exists to host it; a failure to show is only logged and does not stop the
        // config update below.
        if (shouldShowNotificationModal && !SDKUtils.isNotificationServiceEnabled(context) && activity != null) {
            try {
                SDKUtils.buildNotificationServiceAlertDialog(activity).show()
            } catch (e: Exception) {
                Log.i("Dialog Error ", e.toString())
            }
        }

        // Without a repository the method stops after the dialog step and stores nothing.
        if (notificationConfigRepository == null) {
            promise.reject("-1", "notificationConfigRepository is null")
            return
        }

        val nativeMap = TechnosNotificationMappers.getNotificationMap(notifications)
        // Example: a map of {app A: false, app B: true} contains true, so BELBEDORService becomes the
        // listener target, while a map that is all false sets it to null.
        NotificationListener.main = if(nativeMap.containsValue(true)) BELBEDORService else null
        notificationConfigRepository.storeUserNotificationConfig(nativeMap)
        promise.resolve(null)
    }

    private fun checkUserConfig(packageName: String, appsEnable: HashMap<String, Boolean>): Boolean {
        // A package missing from the map counts as enabled.
        return appsEnable[packageName] ?: true
    }

    override fun onCallRemindStatus(enable: Boolean, errorFlag: Int) {
        // Only errorFlag 1004 together with enable true hangs up; every other status is ignored.
        if (errorFlag == 1004 && enable) {
            endCall(Shared.context)
        }
    }

    override fun onSmsAppRemindStatus(enable: Boolean, errorFlag: Int) {}

    override fun onQueryRemindDisplay(show: Boolean) {}

    private fun endCall(context: Context?) {
        if (context !== null) {
            // TelecomManager.endCall is available only from API 28 and needs ANSWER_PHONE_CALLS at
            // run time; either failure just logs, and a null context does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val manager = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager

                if (context.checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) ==
                    PackageManager.PERMISSION_GRANTED) {
                    manager.endCall()
                } else {
                    Log.e("BELBEDORNotificationManager", "Permission ANSWER_PHONE_CALLS not granted")
                }
            } else {
                Log.e("BELBEDORNotificationManager", "API level < 28, cannot end call programmatically")
            }
        }
    }
}
