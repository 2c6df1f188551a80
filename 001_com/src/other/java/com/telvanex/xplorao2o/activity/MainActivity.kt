package com.telvanex.xplorao2o.activity

import android.content.BroadcastReceiver
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.qihoo.lpa.core.EuiccProfile
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.ActivityMainBinding
import com.telvanex.xplorao2o.databinding.FragmentTabBinding
import com.telvanex.xplorao2o.databinding.MainActionbarLayoutBinding
import com.telvanex.xplorao2o.ext.AppUpdateManager
import com.telvanex.xplorao2o.fragment.home.device.chat.XchatDBHelper
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveDBHelper
import com.telvanex.xplorao2o.handler.AppConfig2
import com.telvanex.xplorao2o.model.MemberDB
import com.telvanex.xplorao2o.model.UIObjectManager
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPCardGroup
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.model.XPCountry
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xplorao2o.storage.AppCacheData
import com.telvanex.xplorao2o.storage.AppUserData
import com.telvanex.xplorao2o.storage.CryptoPrefsManager
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.common.AppTimer
import com.telvanex.xpushapi.core.AppMain
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private var actionBar: ActionBar? = null

    private var mAdapter: MyAdapter? = null
    private var noInternetDialog: AlertDialog? = null

    @Inject
    lateinit var prefsManager: PrefsManager

    @Inject
    lateinit var mUser: MemberDB
    private var isForeground: Boolean = false
    private var isMessageSend: Boolean = false
    private var isCountryLoaded = false
    private var isLoginSuccess: Boolean = false
    private var isRegisterMode = false
    private var isRefreshingToken: Boolean = false

    var me: XPUser? = null
    var children: ArrayList<XPChild> = ArrayList()
    lateinit var myUri: Uri
    var fcmToken: String = ""
    var version: String = ""

    @Inject
    lateinit var cryptoPrefsManager: CryptoPrefsManager

    @Inject
    lateinit var appUserData: AppUserData

    @Inject
    lateinit var appCacheData: AppCacheData
    var mCountryList: ArrayList<XPCountry> = ArrayList()

    var mCampaignCardGroupList: ArrayList<XPCardGroup> = ArrayList()
    var mCampaignCardList: ArrayList<XPCard> = ArrayList()
    var mTodoCardGroupList: ArrayList<XPCardGroup> = ArrayList()
    var mTodoCardList: ArrayList<XPCard> = ArrayList()
    val esimProfileList: ArrayList<EuiccProfile> = ArrayList()

    lateinit var binding: ActivityMainBinding
    lateinit var tabBinding: FragmentTabBinding
    lateinit var mainActionBarView: MainActionbarLayoutBinding
    lateinit var mUIObjectManager: UIObjectManager

    /**
     * Adds the app's step count only when the "me" card is enabled. Zero or negative counts are
     * ignored.
     */
    private fun addGuardianStepCount() {
        if (!prefsManager.showMeCard) {
            Log.v(TAG, "Need to change value showMyCard")
            return
        }
        val stepCount: Int = telvanexAppStepCount
        if (stepCount > 0) {
            LogHelper.logVerboseInt("addGuardianStepCount:addGuardianStepCount:step count is ", stepCount, Log, TAG)
            addStep(stepCount)
        }
    }

    /**
     * Reads a tapped notification's extras and, once login state allows, routes it through
     * conv360IDToO2OID. isPending starts from the "isPending" extra and is then narrowed by
     * msgType, so only recognised types survive to routing.
     */
    private fun autoLoginOrCheckPending(intent: Intent, isFromNewIntent: Boolean) {
        var sender = ""
        var receiver = ""
        var msgType = ""
        var isPending: Boolean = intent.getBooleanExtra("isPending", false)
        Log.v(TAG, "autoLoginOrCheckPending:isPending=" + isPending)
        LogHelper.logVerboseConcat("autoLoginOrCheckPending:data=", intent.extras?.getString("_telvanex_fcm_", ""), Log, TAG)
        if (isPending) {
            try {
                msgType = intent.getStringExtra("msgType") ?: ""
                val content: String = intent.getStringExtra("content") ?: ""
                // A pending intent without msgType or content returns here, before the login and
                // token steps below run.
                if (msgType.isEmpty() || content.isEmpty()) {
                    return
                }
                val jsonObject: JsonObject = JsonParser.parseString(content).asJsonObject
                sender = jsonObject.get("sender")?.asString ?: ""
                receiver = jsonObject.get("receiver")?.asString ?: ""
                val senderName: String = jsonObject.get("sender_name")?.asString ?: ""
                Log.v(TAG, "contentStr=$content")
                // sender and receiver come from the JSON content; individual types may override
                // sender or clear isPending.
                when (msgType) {
                    "follow_req", "system", "watch_bind" -> {
                        // For these types the target id is "device_id", not "sender". If that
                        // field is absent, get returns null, the call throws, and the catch keeps
                        // isPending true with whatever sender was already read.
                        sender = jsonObject.get("device_id").asString
                        isPending = true
                    }
                    "add_watch_friend" -> {
                        isPending = true
                    }
                    "sos" -> {
                        // SOS is handled on the spot with a confirm dialog and a siren, so
                        // isPending is cleared and nothing is routed again after login. Only the
                        // Yes button routes it.
                        val oYesListener = DialogInterface.OnClickListener { _, _ ->
                            conv360IDToO2OID("sos", receiver, sender)
                        }
                        val oNoListener = DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        }
                        val alertTitle: String = getString(R.string.common_sos_alert_title)
                        val messageString: String = getString(R.string.common_sos_alert_message)
                        // The localized message is a format string whose argument is the sender's
                        // display name.
                        val alertMessage: String = String.format(messageString, senderName)
                        displaySOSAlertMessage(alertTitle, alertMessage, oYesListener, oNoListener)
                        MediaPlayer.create(applicationContext, R.raw.siren).start()
                        isPending = false
                    }
                    "arrive", "chat_image", "chat_video", "chat_voice", "chat_emoticon", "low_power",
                    "leave", "power_off", "power_on", "chat_sms", "chat_text" -> {
                        Log.v(TAG, "PENDING MESSAGE")
                    }
                    else -> {
                        // Unrecognised types are dropped rather than routed.
                        isPending = false
                    }
                }
            } catch (e: Exception) {
                // A parse failure only logs. Flow continues to the login step with the fields
                // parsed so far.
                e.printStackTrace()
            }
        }
        // When already logged in, routing happens immediately. Otherwise it is deferred until
        // issueLocalToken completes.
        if (isLoginSuccess) {
            if (isPending) {
                conv360IDToO2OID(msgType, receiver, sender)
            }
        } else {
            val token = cryptoPrefsManager.token
            // With no stored token the user is sent to the start view and any pending message is
            // discarded.
            if (token == null || token.length <= 0) {
                postMessage(9904, LogHelper.createNotifyDataWithType("menu-click", "id", "start-view", "_must", "Y"), 0)
                return
            }
            // The stored token becomes the access token before issueLocalToken uses it.
            appUserData.accesstoken = cryptoPrefsManager.token
            issueLocalToken(isPending, msgType, receiver, sender)
        }
    }

    private var mButtonEvent: AppTimer? = null
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Checked against tickCount from the timer while the app is in the background.
     */
    private var LIMIT_TIME_IN_BACKGROUND: Int = 0
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var tickCount: Int = 0
    var updateManager: AppUpdateManager? = null

    companion object {
        const val AUTOCOMPLETE_REQUEST_CODE = 49379
        const val CHANNEL_ID = "TELVANEX_020_NOTIFICATION_"
        const val FACEBOOK_RESULT = 64206
        const val PERMISSION_REQUEST_AUDIO = 10144
        const val PERMISSION_REQUEST_BLUETOOTH = 10155
        const val PERMISSION_REQUEST_BT_LOCATION = 1015
        const val PERMISSION_REQUEST_CAMERA = 1012
        const val PERMISSION_REQUEST_CAMERA_ESIM_PROFILE = 1013
        const val PERMISSION_REQUEST_CAMERA_PROFILE_IMAGE = 1014
        const val PERMISSION_REQUEST_CHAT_WRITE_STORAGE = 10157
        const val PERMISSION_REQUEST_CONTACTS = 10141
        const val PERMISSION_REQUEST_CURRENT_LOCATION = 10156
        const val PERMISSION_REQUEST_INITIAL = 10153
        const val PERMISSION_REQUEST_LOCATION = 1011
        const val PERMISSION_REQUEST_PHONE_CALL = 10146
        const val PERMISSION_REQUEST_READ_STORAGE = 10150
        const val PERMISSION_REQUEST_RECORD_VOICE = 10145
        const val PERMISSION_REQUEST_SENSOR = 10151
        const val PERMISSION_REQUEST_SENSOR_FRAGMENT = 10154
        const val PERMISSION_REQUEST_STORAGE = 10142
        const val PERMISSION_REQUEST_STORAGE_MP3 = 10143
        const val PERMISSION_REQUEST_STORAGE_VIDEO_CHAT = 10148
        const val PERMISSION_REQUEST_STORAGE_VOICE_CHAT = 10147
        const val PERMISSION_XMOVE_OPEN_CAMERA = 10152
        const val REQUEST_BLE_ENABLE = 49373
        const val REQUEST_CODE_MY_PICK: Int = 64200
        const val REQUEST_FITBIT_TOKEN = 49381
        const val REQUEST_GPS_STATUS = 10001
        const val REQUEST_IMAGE_FROM_CAMERA = 49377
        const val REQUEST_IMAGE_FROM_GALLERY = 49376
        const val REQUEST_IMAGE_FROM_GALLERY_FOR_CHAT = 49382
        const val REQUEST_MP3_FILE = 49378
        const val REQUEST_SCAN_QR_CODE = 49374
        const val REQUEST_SCAN_QR_CODE_ESIM = 49375
        const val TAG: String = "MainActivity"
        const val TAG1 = "XMOVEData"
        const val WRITE_REQUEST_CODE = 43
        const val XMOVE_OPEN_CAMERA_RESULT = 49380

        private lateinit var connectivityManager: ConnectivityManager
        private lateinit var connectivityNetworkCallback: ConnectivityManager.NetworkCallback
        /**
         * Time of the last back press, shared across instances because it lives in the companion.
         */
        private var mBackPressed: Long = 0
        private var mMediaPlayer: MediaPlayer? = null
        private lateinit var networkRequestBuilder: NetworkRequest.Builder

        private val Log: AppLog = AppLog.getInstance()
        private val mMain: AppMain = AppMain.getInstance()
        private val mMain1: AppConfig2 = AppConfig2()
        /**
         * Companion values are computed once, when the class is first loaded, so later changes to
         * baseUrl do not reach these URLs.
         */
        val FILE_LOAD_BASE_URL: String = mMain1.baseUrl + "/file"
        val PROFILE_ID_KEY: String = ":ID"
        /**
         * PROFILE_ID_KEY is a placeholder meant to be replaced with a file id. Thumbnail and
         * download are both requested off.
         */
        val IMAGE_URL_FORMAT: String = "$FILE_LOAD_BASE_URL?id=$PROFILE_ID_KEY&thumb=false&download=false"
    }

    private lateinit var APP_TAG: String

    private val mainViewModel: MainViewModel by viewModels()

    val appDataViewModel: AppDataViewModel by viewModels()

    private lateinit var mExtraIds: Array<Int>

    private lateinit var actionBarClickListener: View.OnClickListener

    private lateinit var wifiScanReceiver: BroadcastReceiver

    lateinit var xmoveDBHelper: XmoveDBHelper

    lateinit var xchatDBHelper: XchatDBHelper

    lateinit var fileName: String

    lateinit var firebaseAnalytics: FirebaseAnalytics
}
