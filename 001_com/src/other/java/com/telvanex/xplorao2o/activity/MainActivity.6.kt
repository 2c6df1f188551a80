package com.telvanex.xplorao2o.activity

import android.Manifest
import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationDataJsonSerializer.serialize
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonParser
import com.valbelia.bluetooth.KCTBluetoothManager
import com.telvanex.xplorao2o.MainApplication
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.databinding.ActivityMainBinding
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.AppUpdateManager
import com.telvanex.xplorao2o.fragment.home.device.xmove.CameraViewActivity
import com.telvanex.xplorao2o.fragment.home.device.xmove.MessageEvent
import com.telvanex.xplorao2o.fragment.home.device.xmove.PreferencesUtils
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.queries.fcm.SetFCMTokenMutation
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppMain
import com.telvanex.xpushapi.core.AppNotifyData
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus

// This part of the main activity class holds the startup sequence, the handling
// of permission results, the sending of the FCM token and a few helper dialogs.
// Members it relies on that are declared elsewhere in the class:
//   companion val FILE_LOAD_BASE_URL: String
//   companion val PROFILE_ID_KEY: String
//   companion val IMAGE_URL_FORMAT: String
//   private fun autoLoginOrCheckPending(intent: Intent, isFromNewIntent: Boolean)
//   fun tokenExpired(reasonCode: String)
//   private fun checkMaintenanceMessage()
//   private fun fcmMessageDisplay(intent: Intent)
//   private fun notifyChatMessageArrived(intent: Intent)
//   private fun registerNetworkConnectivity()
//   private fun setupLayout(savedInstanceState: Bundle?)
//   private fun showPermissionAlert()
//   private fun startActivity(savedInstanceState: Bundle?)
//   var binding: ActivityMainBinding
//   var tabBinding: FragmentTabBinding
//   var firebaseAnalytics: FirebaseAnalytics
//   val deviceID: String?
//   val user_2: MemberDB
//   fun intentService(where: String, intent: Intent)
//   fun onServiceEventMainThread(messageEvent: MessageEvent?)
//   fun setupHandler(savedInstanceState: Bundle?)
//   fun setupStepService()
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private var isLoginSuccess = false

    private var fcmToken: String = ""


    companion object {
        lateinit var Log: AppLog
        private lateinit var mMain: AppMain
    }

    private var updateManager: AppUpdateManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize View Binding
        binding = ActivityMainBinding.inflate(layoutInflater)
        tabBinding = binding.lvTab

        setContentView(binding.root)

        // Super Log
        AppLogger.eventTracking(this, "MainActivity")
        AppLogger.recordScreenView(this, "MainActivity", "MainActivity")

        // The runnable is started on a separate thread so its work does not hold up the rest of
        // onCreate.
        val tHandler = Thread(
            ActivityUiRunnable(
                this
            )
        )
        tHandler.start()

        // Firebase
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        checkMaintenanceMessage() // Invoke checkMaintenanceMessage

        // Light status bar (and light navigation bar from Android O), layout behind the status bar
        window.decorView.systemUiVisibility =
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
             else  View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // Resize screen when keyboard appears
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // Recreate activity case
        if (savedInstanceState != null) {
            Log.i("MainActivity",
                "onCreate:savedInstanceState=$savedInstanceState")
        }

        //Update
        updateManager = AppUpdateManager(this)
        // The update check starts before the permission dialog, so an update prompt can appear
        // together with it.
        updateManager!!.checkForUpdate()

        // Permission Check
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.READ_PHONE_NUMBERS
            ),
            10153)

        // Hide Screen Cover
        mMain.gv.hideSplash()

        // Pre-load user info
        mMain.gv.getMemInfo()

        // Initialize the Content View
        setupLayout(savedInstanceState)

        // Set Handler
        setupHandler(savedInstanceState)

        // Initial Screen
        startActivity(savedInstanceState)

        // Notification Channel
        val mNotificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O, and creating a channel that already
        // exists leaves its user settings unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                NotificationChannels.CHATTING.name,
                NotificationChannels.CHATTING.title,
                NotificationManager.IMPORTANCE_HIGH
            )

            channel.lightColor = Color.GREEN
            channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            channel.vibrationPattern = longArrayOf(100, 200, 100, 200)

            mNotificationManager.createNotificationChannel(channel)
        }

        // Registration comes before the reconnect check, so events posted from here on reach
        // onServiceEventMainThread.
        EventBus.getDefault().register(this)
        // The current connection state is fed through the same handler as live events, so the UI
        // starts out matching the Bluetooth state.
        if (PreferencesUtils.reconnectable(this)) {
            onServiceEventMainThread(
                MessageEvent(
                    "connect_state",
                    KCTBluetoothManager.getInstance().connectState
                )
            )
        }

        PreferencesUtils.getConnectedForProfile(applicationContext)
        registerNetworkConnectivity()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Log.i("MainActivity", "onNewIntent:$intent")

        fcmMessageDisplay(intent) // Display Push Notification message

        // 각 서비스에서 메세지를 전달한 경우
        intentService("onNewIntent", intent)

        mMain.gv.hideSplash()

        // A pending intent comes in before login is finished, so it goes through auto login
        // instead of opening the chat.
        val isPending = intent.getBooleanExtra("isPending", false)
        Log.v("MainActivity", "onNewIntent:isPending=$isPending")

        // Intent Log View
        val data = intent.extras?.getString("_telvanex_fcm_", "")
        Log.v("MainActivity", "onNewIntent:data=$data")

        // Check Notification Message
        if (!isPending) {
            notifyChatMessageArrived(intent) // Decide move the chatting room or not
        }else {
            // If Not Login Case
            autoLoginOrCheckPending(intent, true)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {

        // Intent for CameraView
        when (requestCode) {
            10152 -> if (grantResults.isNotEmpty() && permissions.isNotEmpty()) {
                // Both results are read by index, so this assumes request 10152 always asks for
                // exactly two permissions; a one-entry result would throw here.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(this@MainActivity, CameraViewActivity::class.java)
                    startActivityForResult(intent, 49380)
                } else if ((grantResults[0] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
                        this@MainActivity, Manifest.permission.CAMERA
                    )) || (grantResults[1] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(
                        this@MainActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ))
                ) {
                    showPermissionAlert()
                }
            }
        }

        // An empty permissions array means the request was interrupted, so no result is forwarded
        // to the fragment and no follow-up action runs.
        if (permissions.isEmpty()) {
            Log.d("MainActivity", "PERMISSION_GRANTED permissions is EMPTY")
            return
        }

        // Only the first result decides isGranted; for a multi-permission request such as 10153
        // the later entries are ignored here and in the notification sent below.
        val isGranted =
            if (grantResults.isNotEmpty()) grantResults[0] == PackageManager.PERMISSION_GRANTED else false
        Log.d("MainActivity", "PERMISSION_GRANTED $isGranted")

        // A denied permission that can no longer be requested shows the settings dialog and stops here
        when (requestCode) {
            // The settings dialog appears only when the rationale check is false, which after a
            // denial means "don't ask again" is in effect; the early return then skips the
            // fragment notification and the follow-up actions below.
            10142, 10147, 10148, 10150 -> if (!isGranted) {
                // From Android 13 file access is split into media permissions, so the rationale is
                // checked for the permission that was actually requested on this SDK level.
                val noRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    !shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                if (noRationale) {
                    val dialog = MaterialAlertDialogBuilder(this@MainActivity)
                    dialog.setMessage(
                        getString(R.string.permission_noti_file_storage_denied)
                            ?: getString(R.string.permission_noti_file_storage_denied)
                    )
                    dialog.setCancelable(false)
                    dialog.setPositiveButton(getString(R.string.more_settings)) { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    dialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    dialog.show()
                    return
                }
            }

            10143 -> if (!isGranted) {
                // Same as the storage group above, but this code checks the audio media permission
                // on Android 13 and later.
                val noRationale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    !shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_AUDIO)
                } else {
                    !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                if (noRationale) {
                    val dialog = MaterialAlertDialogBuilder(this@MainActivity)
                    dialog.setMessage(
                        getString(R.string.permission_noti_file_storage_denied)
                            ?: getString(R.string.permission_noti_file_storage_denied)
                    )
                    dialog.setCancelable(false)
                    dialog.setPositiveButton(getString(R.string.more_settings)) { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    dialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    dialog.show()
                    return
                }
            }

            10156 -> if (!isGranted) {
                // Location uses the framework-independent ActivityCompat check, so it works the
                // same on every SDK level.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    val dialog = MaterialAlertDialogBuilder(this@MainActivity)
                    dialog.setMessage(
                        getString(R.string.permission_noti_location_denied)
                            ?: getString(R.string.permission_noti_file_storage_denied)
                    )
                    dialog.setCancelable(false)
                    dialog.setPositiveButton(getString(R.string.more_settings)) { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    dialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    dialog.show()
                    return
                }
            }

            10157 -> if (!isGranted) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    val dialog = MaterialAlertDialogBuilder(this@MainActivity)
                    dialog.setMessage(
                        getString(R.string.permission_noti_file_storage_denied)
                            ?: getString(R.string.permission_noti_file_storage_denied)
                    )
                    dialog.setCancelable(false)
                    dialog.setPositiveButton(getString(R.string.more_settings)) { _, _ ->
                        startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        )
                    }
                    dialog.setNegativeButton(getString(R.string.cancel)) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    dialog.show()
                    return
                }
            }
        }

        // notify
        notifyActiveFragment(AppNotifyData("permission-result-noti").apply {
            setParam("requestCode", requestCode.toLong())
            setParam("isGranted", isGranted)
        })

        when (requestCode) {
            // Activity recognition became a runtime permission only in Android Q, so older
            // versions start the step service right away.
            10151 ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(
                        this, Manifest.permission.ACTIVITY_RECOGNITION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    setupStepService()
                }

            // The Bluetooth manager is initialised whatever the result, because 10153 is the
            // startup request made in onCreate.
            10153 -> MainApplication.getInstance().initKCTBluetoothManager()
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun sendMenuClick(id: String?) {
        // The "_must" flag is set to "Y" on every menu click message.
        postMessage(9904, AppNotifyData("menu-click").apply {
            setParam("id", id)
            setParam("_must", "Y")
        }, 0)
    }

    /**
     * The dialog is cancelable, so a back press or an outside touch closes it without any callback
     * from here.
     */
    fun setBottomAlertDialog(layoutRid: Int): BottomSheetDialog {
        val mView = BottomSheetDialog(this@MainActivity, R.style.TelvanexBottomPopupTheme)
        mView.setContentView(layoutRid)
        mView.setCancelable(true)

        return mView
    }

    fun setDialog(layoutRid: Int): Dialog {
        val mView = Dialog(this@MainActivity, R.style.TelvanexBottomPopupTheme)
        mView.setContentView(layoutRid)
        mView.setCancelable(true)

        return mView
    }

    /**
     * The token is sent only after a successful login and when an access token is present;
     * otherwise it is only logged and nothing is retried.
     */
    fun setFCMToken() {

        var callback: ApolloCall.Callback<SetFCMTokenMutation.Data?> = object : ApolloCall.Callback<SetFCMTokenMutation.Data?>() {
                override fun onFailure(e: ApolloException) {
                    val tag_ = "MainActivity"
                    e.printStackTrace()
                    Log.e(tag_, "setFCMToken:fail:" + e.message)
                }

                override fun onResponse(response: Response<SetFCMTokenMutation.Data?>) {
                    val tag_ = "MainActivity"

                    Log.v(tag_, "setFCMToken:onResponse:hasErrors=" + response.hasErrors())
                    try {
                        // hasErrors() returns a plain Boolean, so this branch covers the success
                        // path only.
                        if (response.hasErrors() == false) {
                            Log.v(tag_, "setFCMToken:onResponse:data=" + response.data)
                            val _data: SetFCMTokenMutation.Data? = response.data
                            val jsonObject = JsonParser.parseString(
                                _data?.serialize()
                            ).asJsonObject
                            // This throws if "data" is missing; the surrounding catch swallows the
                            // error, so a bad payload is only printed.
                            val jsonData = jsonObject["data"].asJsonObject
                            Log.v(tag_, "setFCMToken:onResponse:data=$jsonData")
                        } else {
                            val errors = response.errors

                            if (errors != null) {
                                for (error in errors) {
                                    val code: Any? = error.customAttributes["code"]
                                    val msg = error.message
                                    Log.v(tag_,
                                        "setFCMToken:onResponse:error:code=$code")
                                    Log.v(tag_, "setFCMToken:onResponse:error=$msg")
                                    // E000004 ends the session through tokenExpired, and any later
                                    // errors in the list are not looked at.
                                    if (code == "E000004") {
                                        tokenExpired("MainActivity:guardianInformation")
                                        return
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

        if (!isLoginSuccess) {
            Log.v("MainActivity", "setFCMToken: No LOGIN")
        } else {
            val map = GraphQLHandler.attachActivity(this@MainActivity)

            // A null deviceID is sent as an empty client id rather than stopping the mutation.
            val clientId = deviceID ?: ""
            val token = fcmToken
            user_2

            val tag_ = map.tag

            if (!map.hasAccessToken()) {
                map.log.e(tag_, "setFCMToken: ACCESS_TOKEN is empty string!")
            } else {
                val manufacturer = Build.MANUFACTURER
                val brand = Build.BRAND
                val model = Build.MODEL
                val osVersion = Build.VERSION.RELEASE
                val userLang = Locale.getDefault().toString()
                val timeZone = TimeZone.getDefault().id

                map.log.v(tag_,"setFCMToken :: clientId=$clientId" + ", manufacturer=" + manufacturer + ", brand=" + brand + " model=" + model + ", osVer=" + osVersion + ", userLang=" + userLang + ", timeZone=" + timeZone + ", isAndroid=" + true)
                map.log.v(tag_, "setFCMToken :: fcmToken=$token")

                // Optional device fields are wrapped in Input.optional, but userLang is a required
                // argument and is always sent.
                val mutate = SetFCMTokenMutation(
                    clientId, token,
                    Input.optional(manufacturer), Input.optional(brand), Input.optional(model), Input.optional(osVersion), userLang, Input.optional(timeZone)
                )
                // The call is enqueued, so the callback runs later and may do so after the
                // activity is gone.
                val calls = map.createClient(false).mutate(mutate)
                calls.enqueue(callback)
            }
        }
    }
}
