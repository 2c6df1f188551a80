package com.telvanex.xplorao2o.activity

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.queries.Conv360IDToO2OIDQuery
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : BaseActivity() {
    private var actionBar: ActionBar? = null

    @Inject
    lateinit var appCacheData: AppCacheData

    private var isLoginSuccess = false

    private var me: XPUser? = null

    private var children: ArrayList<XPChild> = ArrayList()

    /**
     * Resolves deviceIdArg to an O2O device id, first from the cached children and then from the
     * server, and then dispatches the notification. Nothing is dispatched if the lookup fails.
     */
    private fun conv360IDToO2OID(msgType: String, qid: String, deviceIdArg: String) {
        var deviceId: String? = deviceIdArg
        var ward: XPChild? = null
        for (child in me?.children ?: emptyList()) {
            // Matches on either the ward id or its userId. Without a break the last matching child
            // wins, so with duplicates the later entry in the list is used.
            if (child.ward.id == deviceId || child.ward.userId.equals(deviceId)) {
                ward = child
            }
        }
        if (ward != null) {
            // Normalises to the ward's id, so a caller that passed a userId still gets
            // processNotification called with the id.
            deviceId = ward.ward?.id ?: deviceId
            processNotification(msgType, deviceId)
            return
        }

        // The network lookup is only reached when no local child matches the given id.
        prepareRequest()
        val token: GraphQLHandler = GraphQLHandler.attachActivity(this)
        var data: AppNotifyData = LogHelper.createNotifyData("qid", qid, "deviceId", deviceId)

        val callback: ApolloCall.Callback<Conv360IDToO2OIDQuery.Data> =
            object : ApolloCall.Callback<Conv360IDToO2OIDQuery.Data>() {
                override fun onResponse(response: Response<Conv360IDToO2OIDQuery.Data>) {
                    Log.v("MainActivity", "conv360IDToO2OID:onResponse:hasError=" + response.hasErrors())
                    try {

                        if (response.hasErrors()) {
                            response.errors?.let {
                                for (error in it) {
                                    val code = error.customAttributes["code"]
                                    val mesg = error.message

                                    when (code) {
                                        "E000004" -> {
                                            tokenExpired("MainActivity:conv360IDToO2OID")
                                            return
                                        }
                                    }
                                }
                            }
                            // Any GraphQL error stops processing here. Only "E000004" also
                            // triggers tokenExpired; other error codes are silently dropped after
                            // the loop.
                            return
                        } else {
                            Log.v("MainActivity", "GOOD JOB! conv360IDToO2OID SUCCESS!")
                        }
                        val jsonObject1 =
                            JsonParser.parseString(response.data?.serialize()).asJsonObject
                        val data: JsonObject =
                            jsonObject1.get("data")?.asJsonObject ?: JsonObject()
                        // Throws when the response has no "conv360IDToO2OID" object, and so do the
                        // calls below when fields are missing. The catch below turns that into a
                        // logged stack trace, so no notification is processed.
                        val conv360IDToO2OID = data.get("conv360IDToO2OID").asJsonObject
                        Log.v("MainActivity", "conv360IDToO2OID:onResponse:data=$data")
                        Log.v(
                            "MainActivity",
                            "conv360IDToO2OID:onResponse:conv360IDToO2OID=" + conv360IDToO2OID
                        )
                        val deviceObj = conv360IDToO2OID.get("deviceId").asJsonObject
                        val realDeviceId = deviceObj.get("o2oId").asString
                        processNotification(msgType, realDeviceId!!)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        // Runs on every path through onResponse, including the early returns for
                        // errors, so each prepareRequest() is matched by exactly one
                        // finishRequest().
                        finishRequest()
                    }
                }

                override fun onFailure(e: ApolloException) {
                    Log.v("MainActivity", "fetchChatVoice:failure:" + e.message)
                    finishRequest()
                    e.printStackTrace()
                }
            }
        token.conv360IDToO2OID(data, callback)
    }

    private fun moveToHomePage() {
        Log.v("MainActivity", "emailConfirm: " + me?.emailConfirm)
        // The missing-email popup appears when the email is unconfirmed or empty, and only if the
        // remote flag allows it. Otherwise login-success is sent directly.
        if ((me?.emailConfirm != "YES" || me?.emailAddress.isNullOrEmpty()) && appCacheData.showEmailMissingPopup) {
            isLoginSuccess = true
            readMyInformation()
            sendMenuClick("MissingEmailFragment")
        } else {
            sendMenuClick("login-success")
        }
    }

    private fun loginSuccess(noti: AppNotifyData) {

        // Below API 29 (Android 10), ACTIVITY_RECOGNITION is not a runtime permission, so it is
        // treated as granted and the step service starts right away.
        val hasPermission =
            Build.VERSION.SDK_INT < 29 || ContextCompat.checkSelfPermission(
                this@MainActivity,
                Manifest.permission.ACTIVITY_RECOGNITION
            ) == PackageManager.PERMISSION_GRANTED
        if (hasPermission) {
            setupStepService()
        } else {
            if (Build.VERSION.SDK_INT >= 29) {
                // When the permission is requested, the step service is not started here. Whether
                // it starts later depends on how the result for request code 10151 is handled.
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.ACTIVITY_RECOGNITION
                    ),
                    10151
                )
            }
        }
        Log.v("MainActivity", "loginSuccess")
        // Login state and UI updates continue whether or not the permission is granted.
        isLoginSuccess = true
        tabSelect(1)
        if (actionBar != null) actionBar!!.show()

        exitExtraPageAll()
        notifyAllFragment(noti)
        readMyInformation()
    }

    private fun processNotification(msgType: String, watchId: String) {
        val userInfo = getUIObjectUserInfo(watchId)
        when (msgType) {
            "add_watch_friend" -> {
                val request: DialogInterface.OnClickListener = WatchIdTask(this, watchId, 0)
                // The dialogs are posted with runOnUiThread because processNotification may be
                // called from the Apollo callback thread.
                runOnUiThread { showAddFriendDialog(this, userInfo, request) }
            }

            "chat_voice", "chat_text", "chat_emoticon", "chat_image", "chat_video", "chat_sms", "sos_text", "leave", "arrive", "low_power", "power_on", "power_off" -> {
                val chatURL = mMain.config.getString("pg_chat")
                // When the chat page cannot be opened as an extra page, a cancel is sent first.
                // The pending chat message is still recorded and UI case 6 still runs.
                if (!canEnterExtraPage(chatURL)) {
                    sendMenuClick("cancel")
                }
                notifyChatMessagePending(watchId)
                val runnable = ActivityUiRunnable(this, 6)
                runOnUiThread(runnable)
            }

            "watch_bind" -> {
                val runnable = ActivityUiRunnable(this, 7)
                runOnUiThread(runnable)
            }

            "follow_req" -> {
                // "follow_req" and "system" both show the add-request dialog, using the
                // WatchIdTask mode 1. "add_watch_friend" uses mode 0.
                val request: DialogInterface.OnClickListener = WatchIdTask(this, watchId, 1)
                runOnUiThread { showAddRequestDialog(this, userInfo, request) }
            }

            "system" -> {
                val request: DialogInterface.OnClickListener = WatchIdTask(this, watchId, 1)
                runOnUiThread { showAddRequestDialog(this, userInfo, request) }
            }

            "sos_call" -> {
                // userInfo.let yields the notify data. The else branch returns from
                // processNotification itself, so postMessage is skipped when either the country
                // code or the phone number is empty.
                val message = userInfo.let {
                    val countryPhoneCode = userInfo.countryPhoneCode
                    val phoneNumber = userInfo.mobilePhoneNumber
                    Log.v("MainActivity", "ward:phoneNumber=+$countryPhoneCode$phoneNumber")
                    if (countryPhoneCode.isNotEmpty() && phoneNumber.isNotEmpty()) {
                        LogHelper.createNotifyDataWithType(
                            "menu-click",
                            "_must",
                            "Y",
                            "id",
                            "direct-phone-call"
                        ).also {
                            it.setParam("countryCode", countryPhoneCode)
                            it.setParam("phoneNumber", phoneNumber)
                        }
                    } else {
                        Log.e("MainActivity", "no phoneNumber")
                        return
                    }
                }
                postMessage(9904, message, 0)
            }

            else -> {
            }
        }
    }



    private fun scanQRCode(permissionCode:Int, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(
                this@MainActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startActivityForResult(Intent(this, QRCodeScanActivity::class.java), requestCode)
            overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
        } else {
            // The permission request reuses requestCode, so the permission result arrives under
            // the same code as the later scan result. The permissionCode parameter is not used.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), requestCode);
        }
    }

    private fun scanESIMQRCode(permissionCode:Int, requestCode: Int) {
        if (ContextCompat.checkSelfPermission(
                this@MainActivity,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            startActivityForResult(Intent(this, ESIMQRCodeScanActivity::class.java), requestCode)
            overridePendingTransition(R.anim.ras_scaledown_enter, R.anim.ras_fadein)
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), requestCode);
        }
    }

    companion object {
        private lateinit var mMain: AppMain
        internal lateinit var Log: AppLog
        private fun showAddFriendDialog(
            activity: MainActivity,
            userInfo: XPUser,
            pos: DialogInterface.OnClickListener
        ) {
            activity.displayMessage(
                activity.getString(R.string.notification),
                String.format(
                    activity.getString(R.string.fcm_add_friend_text),
                    userInfo.name
                ),
                pos
            )
        }

        private fun showAddRequestDialog(activity: MainActivity, userInfo: XPUser, pos: DialogInterface.OnClickListener) {
            val strMessage = activity.getString(R.string.common_watch_add_request_noti_2)
            activity.displayMessage(
                "",
                String.format(strMessage, userInfo.name),
                pos
            )
        }

        private fun notifyButtonClick(
            countryCode: String,
            phoneNumber: String,
            activity: MainActivity,
            di: DialogInterface,
            i: Int
        ) {
            Log.v("MainActivity", "OK Button Click! countryCode=$countryCode, phoneNumber=$phoneNumber")
            // Needs CALL_PHONE granted. Without it, startActivity with ACTION_CALL throws
            // SecurityException. The number is formatted as "tel:<country code> <number>", with a
            // space between the two parts.
            activity.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$countryCode $phoneNumber")))
        }

        // Copies the fetched remote config flags into the app cache and shows maintenance notices.
        private fun applyRemoteConfig(activity: MainActivity, task: Task<*>) {


            try {
                val mFirebaseRemoteConfig: FirebaseRemoteConfig =
                    FirebaseRemoteConfig.getInstance()
                val receiveCodeViaCall: Boolean =
                    mFirebaseRemoteConfig.getBoolean("show_twilio_call_android")
                activity.appCacheData.setReceiveCodeViaCall(receiveCodeViaCall)
                val receiveCodeViaCallForgotPassword: Boolean =
                    mFirebaseRemoteConfig.getBoolean("forgot_twilio_call_android")
                activity.appCacheData.setReceiveCodeViaCallForgotPassword(
                    receiveCodeViaCallForgotPassword
                )
                val showPlayStoreReview: Boolean =
                    mFirebaseRemoteConfig.getBoolean("open_review_for_public_android")
                activity.appCacheData.setShowPlayStoreReview(showPlayStoreReview)
                val showRecommanded: Boolean =
                    mFirebaseRemoteConfig.getBoolean("hide_request_guardian_card")
                // The "hide_request_guardian_card" flag is stored as-is into
                // setHideRequestGuardianCard, even though the local variable is named
                // showRecommanded.
                activity.appCacheData.setHideRequestGuardianCard(showRecommanded)

                val mShowMp3: Boolean =
                    mFirebaseRemoteConfig.getBoolean("x6_show_mp3")
                activity.appCacheData.setX6ShowMp3(mShowMp3)

                val muzikMp3: Boolean =
                    mFirebaseRemoteConfig.getBoolean("xgo2_show_mp3")
                activity.appCacheData.setXgo2ShowMp3(muzikMp3)

                val smsPhoneCode: Boolean =
                    mFirebaseRemoteConfig.getBoolean("temp_sms_phone_code")
                activity.appCacheData.setTempSmsPhoneCode(smsPhoneCode)

                val smsPhoneCodePopup: Boolean =
                    mFirebaseRemoteConfig.getBoolean("temp_sms_phone_code_popup")
                activity.appCacheData.setTempSmsPhoneCodePopup(smsPhoneCodePopup)

                val popupStr: String =
                    mFirebaseRemoteConfig.getString("temp_sms_phone_code_popup_str")
                activity.appCacheData.setTempSmsPhoneCodePopupString(popupStr)

                val smsPhoneCodeStr: String =
                    mFirebaseRemoteConfig.getString("temp_sms_phone_code_str")
                activity.appCacheData.setTempSmsPhoneCodeStr(smsPhoneCodeStr)

                val mShowRoamingMessage: Boolean =
                    mFirebaseRemoteConfig.getBoolean("show_roaming_message")
                activity.appCacheData.setShowRoamingMessage(mShowRoamingMessage)




                val mShowEmailMissingPopup: Boolean =
                    mFirebaseRemoteConfig.getBoolean("show_email_missing_popup_android")
                activity.appCacheData.setShowEmailMissingPopup(mShowEmailMissingPopup)

                val mShowPullToolTip: Boolean =
                    mFirebaseRemoteConfig.getBoolean("pull_to_refresh_tooltip")
                activity.appCacheData.setPull_tooltip(mShowPullToolTip)


                val mShowPullLayout: Boolean =
                    mFirebaseRemoteConfig.getBoolean("pull_to_refresh_layout")
                activity.appCacheData.setPull_layout(mShowPullLayout)

                val mShowChatHelp: Boolean =
                    mFirebaseRemoteConfig.getBoolean("chat_bot_help")
                activity.appCacheData.setChat_bot_help(mShowChatHelp)





                // For example, otp_resend_timer_android = 60 gives 60000 ms.
                val milliSec: Long =
                    mFirebaseRemoteConfig.getLong("otp_resend_timer_android")*1000
                // The config value is in seconds and is multiplied by 1000 here. A value of 0
                // gives 0 ms and keeps the existing timer. Any value of 1 or more (1000 ms and up)
                // replaces it, so the 10 ms threshold in effect only filters out zero and negative
                // values.
                if (milliSec > 10L) AppConfig2.otpResendTimer = milliSec
                activity.appCacheData.parsePremiumUpgradeTile()

                Log.d("MainActivity", activity.appCacheData.showRoamingMessage.toString())

                val maintenance: Boolean =
                    mFirebaseRemoteConfig.getBoolean("server_maintenance")
                // Maintenance takes priority. It starts ServerMaintenanceActivity and finishes
                // this activity, and the general message banner is never shown in that case.
                if (maintenance) {
                    val title: String =
                        mFirebaseRemoteConfig.getString("server_maintenance_message_title")
                    val message: String =
                        mFirebaseRemoteConfig.getString("server_maintenance_message")
                    val intent = Intent(activity.applicationContext, ServerMaintenanceActivity::class.java)
                    intent.putExtra("server_maintenance_title", title)
                    intent.putExtra("server_maintenance_message", message)
                    activity.startActivity(intent)
                    activity.finish()
                }else {
                    val remoteMaintenance: Boolean =
                        mFirebaseRemoteConfig.getBoolean("general_message")
                    if (remoteMaintenance) {
                        val message =  mFirebaseRemoteConfig.getString("general_message_text")
                        activity.binding.tvRemoteConfigMsg.setText(message)
                        val color: String =  mFirebaseRemoteConfig.getString("color")
                        // Color.parseColor throws IllegalArgumentException on an empty or
                        // malformed "color" string. The outer catch records it to Crashlytics, and
                        // the banner then stays hidden because VISIBLE is set after this line.
                        activity.binding.lvMaintenance.setBackgroundColor(Color.parseColor(color))
                        activity.binding.lvMaintenance.visibility = View.VISIBLE
                      // The timeout is in seconds. For example, 15 becomes a 15000 ms delay before
                      // ActivityUiRunnable case 5 runs on the main looper.
                      val  timeout = mFirebaseRemoteConfig.getLong("general_message_timeout")*1000
                        // Posted to the main looper because this callback is not guaranteed to run
                        // on the UI thread.
                        Handler(Looper.getMainLooper()).postDelayed(
                            ActivityUiRunnable(activity, 5),
                            timeout
                        )


                    }
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                Log.e("MainActivity", "checkMaintenanceMessage " + e.message)
                e.printStackTrace()
            }
        }
    }
}
