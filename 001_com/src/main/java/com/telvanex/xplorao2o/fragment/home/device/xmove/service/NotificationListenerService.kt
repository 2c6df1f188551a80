/*
 * Listens to the phone's status-bar notifications and forwards enabled ones to a connected
 * Bluetooth watch. Each posted notification is checked against switches stored through
 * XmoveDBHelper. It is then mapped to a numeric category by its package name and, for BLE devices,
 * packed with its title and text into a command sent through KCTBluetoothManager. The default
 * dialer and SMS package names are cached in the shared ApplicationPackageNames object, which the
 * category mapping reads on every call. When a categorised notification is removed, another active
 * notification of the same category triggers a broadcast.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.service

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.provider.Telephony
import android.service.notification.StatusBarNotification
import android.telecom.TelecomManager
import android.text.TextUtils

import com.valbelia.bluetooth.KCTBluetoothManager
import com.valbelia.command.BLEBluetoothManager
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveDBHelper

class NotificationListenerService : android.service.notification.NotificationListenerService() {

    /**
     * These are the category codes sent to the watch as the notification type. Any package not
     * matched in matchNotificationCode gets OTHER_NOTIFICATIONS_CODE.
     */
    object InterceptedNotificationCode {
        const val OTHER_NOTIFICATIONS_CODE = 100
        const val INCOMING_CALL_CODE = 0
        const val RECEIVE_CALL_CODE = 16
        const val MESSAGE_CODE = 1
        const val QQ_CODE = 2
        const val WECHAT_CODE = 3
        const val FACEBOOK_CODE = 4
        const val FB_MESSANGER_CODE = 5
        const val TWITTER_CODE = 6

        const val WHATSAPP_CODE = 7
        const val INSTAGRAM_CODE = 8
        const val LINKEDIN_CODE = 9
        const val OTHERAPPS_CODE = 10
        const val HUNGUP_CODE = 15
        const val VIBER_CODE = 17
        const val LINE_CODE = 18
        const val SKYPE_CODE = 19
        const val SNAPCHAT_CODE = 20
        const val OUTLOOK_CODE = 21
        const val GMAIL_CODE = 22
        const val REMIDER_SCHEDULE_CODE = 23
    }

    /**
     * These are the package names compared against each notification's source. The two var fields
     * start empty and are filled lazily by matchNotificationCode. Being in an object, they are
     * shared by every instance for the life of the process.
     */
    object ApplicationPackageNames {
        var default_call_name = ""
        var default_message_name = ""
        const val FACEBOOK_PACK_NAME = "com.facebook.katana"
        const val WECHAT_PACK_NAME = "com.tencent.mm"
        const val TWITTER__PACK_NAME = "com.twitter.android"
        const val FACEBOOK_MESSENGER_PACK_NAME = "com.facebook.orca"

        const val WHATSAPP_PACK_NAME = "com.whatsapp"
        const val INSTAGRAM_PACK_NAME = "com.instagram.android"
        const val LINKEDIN_PACK_NAME = "com.linkedin.android"
        const val HUNGOUT_PACK_NAME = "com.google.android.talk"
        const val VIBER_PACK_NAME = "com.viber.voip"
        const val LINE_PACK_NAME = "jp.naver.line.android"
        const val SKYPE_PACK_NAME = "com.skype.raider"
        const val SNAPCHAT_PACK_NAME = "com.snapchat.android"
        const val OUTLOOK_PACK_NAME = "com.microsoft.office.outlook"
        const val GMAIL_PACK_NAME = "com.google.android.gm"
    }

    /**
     * Returns the default SMS app's package, or an empty string when the system reports none, so
     * the cache always holds a non-null value.
     */
    @SuppressLint("NewApi")
    private fun getDefaultMessageApp(): String {
        var defaultMessageName = ""
        val packageName = Telephony.Sms.getDefaultSmsPackage(this)
        if (packageName != null) {
            defaultMessageName = packageName
        }
        return defaultMessageName
    }

    /**
     * Returns the default dialer's package from TelecomManager, or an empty string when none is
     * reported.
     */
    private fun getDefaultPhoneApp(): String {
        var defaultMessageName = ""
        val telecomManager = this.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        val packageName = telecomManager.defaultDialerPackage
        if (packageName != null) {
            defaultMessageName = packageName
        }
        return defaultMessageName
    }

    /**
     * Compares the source package in order with the default dialer, the default SMS app and then
     * the fixed package names, returning the first match's code or OTHER_NOTIFICATIONS_CODE.
     */
    private fun matchNotificationCode(notification: StatusBarNotification): Int {
        val code: Int
        // An empty cached name means the lookup has not run yet or found nothing, so the system is
        // queried again on the next call.
        if (ApplicationPackageNames.default_message_name.length == 0) {
            ApplicationPackageNames.default_message_name = getDefaultMessageApp()
        }
        if (ApplicationPackageNames.default_call_name.length == 0) {
            ApplicationPackageNames.default_call_name = getDefaultPhoneApp()
        }

        val packageName = notification.packageName
        // The dialer is tested before the SMS app, so a package that is default for both gets
        // INCOMING_CALL_CODE.
        if (packageName == ApplicationPackageNames.default_call_name)
            code = InterceptedNotificationCode.INCOMING_CALL_CODE
        else if (packageName == ApplicationPackageNames.default_message_name)
            code = InterceptedNotificationCode.MESSAGE_CODE
        else if (packageName == ApplicationPackageNames.WECHAT_PACK_NAME)
            code = InterceptedNotificationCode.WECHAT_CODE

        else if (packageName == ApplicationPackageNames.FACEBOOK_PACK_NAME)
            code = InterceptedNotificationCode.FACEBOOK_CODE
        else if (packageName == ApplicationPackageNames.FACEBOOK_MESSENGER_PACK_NAME)
            code = InterceptedNotificationCode.FB_MESSANGER_CODE

        else if (packageName == ApplicationPackageNames.TWITTER__PACK_NAME)
            code = InterceptedNotificationCode.TWITTER_CODE
        else if (packageName == ApplicationPackageNames.WHATSAPP_PACK_NAME)
            code = InterceptedNotificationCode.WHATSAPP_CODE
        else if (packageName == ApplicationPackageNames.INSTAGRAM_PACK_NAME)
            code = InterceptedNotificationCode.INSTAGRAM_CODE
        else if (packageName == ApplicationPackageNames.LINKEDIN_PACK_NAME)
            code = InterceptedNotificationCode.LINKEDIN_CODE
        else if (packageName == ApplicationPackageNames.HUNGOUT_PACK_NAME)
            code = InterceptedNotificationCode.HUNGUP_CODE
        else if (packageName == ApplicationPackageNames.VIBER_PACK_NAME)
            code = InterceptedNotificationCode.VIBER_CODE
        else if (packageName == ApplicationPackageNames.LINE_PACK_NAME)
            code = InterceptedNotificationCode.LINE_CODE
        else if (packageName == ApplicationPackageNames.SKYPE_PACK_NAME)
            code = InterceptedNotificationCode.SKYPE_CODE
        else if (packageName == ApplicationPackageNames.SNAPCHAT_PACK_NAME)
            code = InterceptedNotificationCode.SNAPCHAT_CODE
        else if (packageName == ApplicationPackageNames.OUTLOOK_PACK_NAME)
            code = InterceptedNotificationCode.OUTLOOK_CODE
        else if (packageName == ApplicationPackageNames.GMAIL_PACK_NAME)
            code = InterceptedNotificationCode.GMAIL_CODE
        else
            code = InterceptedNotificationCode.OTHER_NOTIFICATIONS_CODE

        return code
    }

    /**
     * Removes every '+' and the outer whitespace, then checks that only digits remain. For
     * example, "+8210" becomes "8210" and returns true, while "010-1234" keeps its hyphen and
     * returns false.
     */
    fun isPhoneNumber(mobile: String): Boolean {
        var number = mobile
        number = number.replace("+", "").trim()
        return TextUtils.isDigitsOnly(number)
    }

    /**
     * Defers to the base listener's binding so the system can still connect to the service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return super.onBind(intent)
    }

    /**
     * Decides whether a posted notification reaches the watch and, if so, builds and sends the
     * command. Every exception is printed and swallowed, so a failure drops only this
     * notification.
     */
    override fun onNotificationPosted(sbn: StatusBarNotification) {
        try {
            val packageName = sbn.packageName
            val bundle = sbn.notification.extras
            val notificationTitle = bundle.getCharSequence(Notification.EXTRA_TITLE)?.toString()
            // When the plain text is missing, the expanded big text is used instead.
            var notificationText: String? = bundle.getCharSequence(Notification.EXTRA_TEXT)?.toString()
            if (notificationText == null)
                notificationText = bundle.getCharSequence(Notification.EXTRA_BIG_TEXT)?.toString()
            val dbHelper = XmoveDBHelper.getInstance(this)
            var isEnabledNotification = false
            // This is the master switch: while it is off, isEnabledNotification stays false and
            // nothing is sent.
            if (dbHelper.isNotificationEnabled("com.telvanex.xplorao2o")) //O2O package total switch
            {
                if (dbHelper.isNotificationEnabled(packageName!!)) //Telvanex package (ex, wechat) specific switch
                    isEnabledNotification = true
                else if (dbHelper.isNotificationEnabled("com.telvanex.other.apps.packages")) {
                    isEnabledNotification = true
                    val otherNotifications = dbHelper.loadInitialNotificationJSON()
                    // A package found in the loaded list is excluded from the catch-all, so a
                    // listed app whose own switch is off stays silent.
                    for (notificationAppData in otherNotifications) {
                        if (packageName == notificationAppData.packageName) {
                            isEnabledNotification = false
                            break
                        }
                    }
                }

            }

            val notification_code = matchNotificationCode(sbn)
            if (isEnabledNotification) {
                var cmd: ByteArray? = null
                if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_BLE) {
                    // BLE devices get the code plus "title text" cut to fit. For example, a
                    // 10-character title and a 60-character text join into 71 characters, which is
                    // over 64, so only the first 63 are packed.
                    cmd = BLEBluetoothManager.BLE_COMMAND_a2d_sendNotificationData_pack(notification_code, if ((notificationTitle + " " + notificationText).length > 64) (notificationTitle + " " + notificationText).subSequence(0, 63) as String else notificationTitle + " " + notificationText)
                } else if (KCTBluetoothManager.getInstance().deviceType == KCTBluetoothManager.DEVICE_MTK) {
                    // MTK devices are sent a configuration pack instead of the notification text.
                    cmd = BLEBluetoothManager.BLE_COMMAND_a2d_sendMTKConfig_pack() // for syncing MTK configs
                }
                KCTBluetoothManager.getInstance().sendCommand_a2d(cmd)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * When a categorised notification is removed, scans the notifications still showing. It sends
     * one broadcast if another of the same category remains; uncategorised removals do nothing.
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        if (sbn == null) return;
        val notification_code = matchNotificationCode(sbn)
        if (notification_code != InterceptedNotificationCode.OTHER_NOTIFICATIONS_CODE) {
            try {
                val mActiveNotifications = this.activeNotifications
                if (mActiveNotifications != null) {
                    val activeNotificationsCount = mActiveNotifications.size
                    if (activeNotificationsCount == 0) {
                        return
                    }
                    for (n in mActiveNotifications) {
                        val notification_code_i = matchNotificationCode(n)
                        //broadcast once another active notification has the same code
                        if (notification_code == notification_code_i) {
                            // The broadcast puts the category under the "Notification Code" extra
                            // on a fixed action, and the return that follows limits each removal
                            // to one broadcast.
                            val intent = Intent("com.telvanex.xplorao2o.fragment.home.device.xmove")
                            intent.putExtra("Notification Code", notification_code)
                            sendBroadcast(intent)
                            return
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
