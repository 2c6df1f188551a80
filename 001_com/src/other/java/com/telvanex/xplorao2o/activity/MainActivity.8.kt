package com.telvanex.xplorao2o.activity

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import com.qihoo.lpa.core.EuiccProfile
import com.telvanex.core.networkX.isConnectedToInternet
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.ext.AppLogger
import com.telvanex.xplorao2o.ext.TelvanexUtil
import com.telvanex.xplorao2o.fragment.home.device.xmove.CameraViewActivity
import com.telvanex.xplorao2o.model.UIField
import com.telvanex.xplorao2o.model.XPCard
import com.telvanex.xplorao2o.model.XPCardGroup
import com.telvanex.xplorao2o.model.XPChild
import com.telvanex.xplorao2o.model.XPCountry
import com.telvanex.xplorao2o.model.XPWatchLocation
import com.telvanex.xplorao2o.viewmodels.AppDataViewModel
import com.telvanex.xplorao2o.viewmodels.MainViewModel
import com.telvanex.xpushapi.common.AppLog
import com.telvanex.xpushapi.core.AppNotifyData
import com.telvanex.xpushapi.frame.RasBaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Each UI field is keyed as "<type>:<id>" and grouped by its type. Calling again with the same
     * id uses the same key.
     */
    fun setUIObjectCampaignUserProfile(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(
            UIField(
                "campaignUserProfile:" + uid,
                value,
                "campaignUserProfile"
            )
        )
    }

    fun setUIObjectChildInfo(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(UIField("childInfo:" + uid, value, "childInfo"))
    }

    fun setUIObjectContactInfo(cid: String, value: String) {
        mUIObjectManager.addUIObjectField(
            UIField(
                "contactInfo:" + cid,
                value,
                "contactInfo"
            )
        )
    }

    fun setUIObjectContactList(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(
            UIField(
                "contactList:" + uid,
                value,
                "contactList"
            )
        )
    }

    fun setUIObjectContacts(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(UIField("contacts:" + uid, value, "contacts"))
    }

    fun setUIObjectSilentTimes(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(UIField("silentTimes:" + uid, value, "silentTimes"))
    }

    fun setUIObjectSubscribedCampaigns(
        uid: String,
        value: String
    ) {
        mUIObjectManager.addUIObjectField(
            UIField(
                "subscribedCampaigns:" + uid,
                value,
                "subscribedCampaigns"
            )
        )
    }

    fun setUIObjectUserInfo(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(UIField("userInfo:" + uid, value, "userInfo"))
    }

    fun setUIObjectUserSteps(uid: String, value: String) {
        mUIObjectManager.addUIObjectField(UIField("userStep:" + uid, value, "userStep"))
    }

    /**
     * Builds an XPWatchLocation from the raw JSON, with this activity passed as the context, and
     * stores it for the given uid.
     */
    fun setUIObjectWatchLastLocate(uid: String, value: JsonObject) {
        setUIObjectWatchLastLocate(uid, XPWatchLocation(value, this))
    }

    fun setUIObjectWatchLastLocate(uid: String, xpWatchLocation: XPWatchLocation) {
        appDataViewModel.setWatchLastLocate(uid, xpWatchLocation)
    }

    private var isRefreshingToken = false

    /**
     * Handles a server report that the token has expired. It either refreshes the token once in
     * the background or hands off to a UI runnable: code 8 when the login is not remembered, code
     * 9 when the expiry date has not passed yet.
     */
    fun tokenExpired(reasonCode: String) {
        Log.w(TAG, "logout-tokenExpired " + reasonCode)
        updateEventLog("tokenExpired", reasonCode)
        val CT =
            "MainViewModel"
        Log.v(CT, "tokenExpired")
        val gmtTime = TelvanexUtil.getGMTTime()
        val expireTime = prefsManager.tokenExpireDate
        Log.v(CT, "GMT TIME :" + gmtTime + "  EXPIRE TIME : " + expireTime)
        // getGMTTime() is divided by 1000 before comparing, so tokenExpireDate is read as whole
        // seconds. For example, 1700000000123 ms becomes 1700000000 s. When the stored expiry has
        // not passed yet, the token was invalidated some other way, and this is logged as another
        // device.
        if (TelvanexUtil.getGMTTime() / 1000 > prefsManager.tokenExpireDate) {
            val rm = prefsManager.rememberType
            // A rememberType of "none" means there is no stored login to refresh with. That case
            // falls through to the UI runnable with code 8 instead of refreshing.
            if (rm != "none") {
                // Guards against starting a second refresh while one is running. The flag is set
                // before the coroutine launches, so repeated expiry reports in a row start only
                // one refreshExpiredToken call. Nothing in this method clears the flag.
                if (isRefreshingToken) return
                isRefreshingToken = true
                Log.v(CT, "isRefreshingToken")
                // coroutineScope runs on Dispatchers.Main, so the refresh starts on the main
                // thread.
                coroutineScope.launch {
                    refreshExpiredToken()
                }
            } else {
                AppLogger.logEvent(this, "tokenExpired_rm_none")
                runOnUiThread(ActivityUiRunnable(this, 8))
            }
        } else {
            AppLogger.logEvent(this, "tokenExpired_another_device")
            runOnUiThread(ActivityUiRunnable(this, 9))
        }
    }

    /**
     * Shows a non-cancelable popup with a single OK button.
     */
    fun displayMessage(
        title: String?,
        message: String?,
        posListener: DialogInterface.OnClickListener?
    ) {
        try {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            // A null listener still gets an OK button that just dismisses the dialog. The dialog
            // cannot be cancelled, so without it the user could not close the popup.
            if (posListener == null) {
                builder.setPositiveButton(
                    getString(R.string.ok)
                ) { _, _ -> }
            } else {
                builder.setPositiveButton(getString(R.string.ok), posListener)
            }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the sheet without showing it. The caller decides when to show it.
     */
    fun setBottomAlertDialog(contentView: View): BottomSheetDialog {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.TelvanexBottomPopupTheme)
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.setCancelable(true)
        return bottomSheetDialog
    }

    /**
     * Like setBottomAlertDialog, this builds a plain Dialog with the same theme and does not show
     * it.
     */
    fun setDialog(contentView: View): Dialog {
        val dialog = Dialog(this, R.style.TelvanexBottomPopupTheme)
        dialog.setContentView(contentView)
        dialog.setCancelable(true)
        return dialog
    }

    /**
     * Shows a non-cancelable popup with OK and Cancel buttons.
     */
    fun displayMessage(
        title: String?,
        message: String?,
        posListener: DialogInterface.OnClickListener?,
        negListener: DialogInterface.OnClickListener?
    ) {
        try {
            val builder = MaterialAlertDialogBuilder(
                this
            )
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            if (posListener == null) {
                builder.setPositiveButton(
                    getString(R.string.ok)
                ) { _, _ -> }
            } else {
                builder.setPositiveButton(getString(R.string.ok), posListener)
            }
            if (negListener == null) {
                builder.setNegativeButton(
                    getString(R.string.cancel)
                ) { _, _ -> }
            } else {
                builder.setNegativeButton(getString(R.string.cancel), negListener)
            }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a non-cancelable popup with two buttons. The button titles can be overridden, but only
     * when a matching listener is supplied.
     */
    fun displayMessage(
        title: String?,
        message: String?,
        posTitle: String?,
        posListener: DialogInterface.OnClickListener?,
        negTitle: String?,
        negListener: DialogInterface.OnClickListener?
    ) {
        try {
            val builder = MaterialAlertDialogBuilder(
                this
            )
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            if (posListener == null) {
                builder.setPositiveButton(
                    getString(R.string.ok)
                ) { _, _ -> }
            } else {
                // A custom title is used only when a listener is also given. With a null listener,
                // the default OK button is shown and posTitle is ignored.
                if (posTitle == null) builder.setPositiveButton(
                    getString(R.string.ok),
                    posListener
                ) else builder.setPositiveButton(posTitle, posListener)
            }
            if (negListener == null) {
                builder.setNegativeButton(
                    getString(R.string.cancel)
                ) { _, _ -> }
            } else {
                // Same rule as the positive button: negTitle counts only together with
                // negListener.
                if (negTitle == null) builder.setNegativeButton(
                    getString(R.string.cancel),
                    negListener
                ) else builder.setNegativeButton(negTitle, negListener)
            }
            builder.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles the back and close buttons of the action bar.
     */
    private fun actionBarClick(v: View) {
        // Only the close and back buttons are handled. Other ids do nothing.
        when (v.id) {
            R.id.ivClose, R.id.ivBack -> {
                val vo: Any? = activeFragment
                val fragment: RasBaseFragment? = if (vo is RasBaseFragment) {
                    vo
                } else {
                    // Returns with no action when there is no active fragment or it is not a
                    // RasBaseFragment.
                    return
                }
                val cType = fragment!!.cType
                // A fragment whose cType overrides back receives a "backPressed" notification and
                // handles it itself. Otherwise the top extra page is closed.
                if (isOverideBackButton(cType)) {
                    notifyActiveFragment(AppNotifyData("backPressed"))
                } else {
                    exitExtraPage()
                }
            }
        }
    }

    companion object {
        private val TAG: String = MainActivity::class.java.simpleName
        private val Log: AppLog = AppLog(TAG)
    }

    private val mainViewModel: MainViewModel by viewModels()
    val appDataViewModel: AppDataViewModel by viewModels()

    private val APP_TAG = "CameraApp"
    private var children = ArrayList<XPChild>()
    private var mCountryList = ArrayList<XPCountry>()
    private var mCampaignCardGroupList = ArrayList<XPCardGroup>()
    private var mCampaignCardList = ArrayList<XPCard>()
    private var mTodoCardGroupList = ArrayList<XPCardGroup>()
    private var mTodoCardList = ArrayList<XPCard>()
    private val esimProfileList = ArrayList<EuiccProfile?>()

    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    private fun onWatchAddedTimer() {
        notifyObjectChanged()
    }

    private fun onSosCallClick(
        receiver: Ref.ObjectRef<String>,
        sender: Ref.ObjectRef<String>,
        dialog: DialogInterface?,
        which: Int
    ) {
        conv360IDToO2OID("sos_call", receiver.element, sender.element)
    }

    private fun onSosTextClick(
        receiver: Ref.ObjectRef<String>,
        sender: Ref.ObjectRef<String>,
        dialog: DialogInterface?,
        which: Int
    ) {
        conv360IDToO2OID("sos_text", receiver.element, sender.element)
    }

    /**
     * Frame ids for the extra-page stack, in order. stack_frame9 appears twice, so the array holds
     * twelve entries for eleven distinct ids; code that indexes by position sees the same frame at
     * indexes 9 and 10.
     */
    private val mExtraIds = arrayOf(
        R.id.stack_frame0,
        R.id.stack_frame1, R.id.stack_frame2, R.id.stack_frame3, R.id.stack_frame4,
        R.id.stack_frame5, R.id.stack_frame6, R.id.stack_frame7, R.id.stack_frame8,
        R.id.stack_frame9, R.id.stack_frame9, R.id.stack_frame10
    )


    /**
     * Reads the email-missing-popup flag from the values already fetched, then starts a new fetch.
     * The fetch result goes to FcmTokenCompleteListener with code 1. A failure while reading the
     * flag is only printed, and the fetch still runs.
     */
    private fun checkMaintenanceMessage() {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            appCacheData.showEmailMissingPopup =
                remoteConfig.getBoolean("show_email_missing_popup_android")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Cache expiration in seconds. Values fetched within the last 5 seconds are reused instead
        // of fetching again.
        val cacheExpiration: Long = 5
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(
            FcmTokenCompleteListener(
                this,
                1
            )
        )
    }

    private fun hideMaintenanceView() {
        binding.lvMaintenance.visibility = View.GONE
    }

    private var fcmToken: String = ""
    private var version: String = ""

    private var actionBarClickListener: View.OnClickListener =
        View.OnClickListener { actionBarClick(it) }

    // Forwards the result of a Wi-Fi scan to the message handler.
    private val wifiScanReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            val updated = intent.getBooleanExtra("resultsUpdated", false)
            val data = AppNotifyData("wifi-scan-result")
            data.setParam("_must", "Y")
            // The "id" parameter carries whether the scan results were updated. When the extra is
            // absent it defaults to false.
            if (updated) {
                data.setParam("id", true)
            } else {
                data.setParam("id", false)
            }
            // Delivered under code 9904 with a 1000 delay. The "_must" = "Y" parameter is set on
            // every scan result.
            this@MainActivity.postMessage(9904, data, 1000)
        }
    }

    private val LIMIT_TIME_IN_BACKGROUND = 240

    private fun checkPermssionAndOpen() {
        val cameraPermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED

        val storagePermission =
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

        // The camera opens only when both camera and storage permissions are granted. Otherwise
        // both are requested together under code 10152, even if one is already held.
        if (cameraPermission && storagePermission) {
            // 49380 is the request code the camera result comes back with.
            startActivityForResult(
                Intent(this, CameraViewActivity::class.java),
                49380
            )
        } else {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 10152
            )
        }
    }

    private fun showApolloError(e: ApolloException) {
        val title: String
        val message: String
        // The network-unavailable text is shown only when a network exception happens while the
        // device is offline. A network failure while connected is shown as an internal error.
        if (e is ApolloNetworkException && !isConnectedToInternet()) {
            title = getString(R.string.network_unavailable)
            message = getString(R.string.internet_connection_error)
        } else {
            title = getString(R.string.internal_error)
            message = getString(R.string.common_invalid_request)
        }

        displayMessage(title, message)
    }

    /**
     * Same choice of text as showApolloError, but it accepts any exception. A non-Apollo exception
     * always gets the internal-error text.
     */
    private fun showError(e: Exception) {
        val title: String
        val message: String
        if (e is ApolloNetworkException && !isConnectedToInternet()) {
            title = getString(R.string.network_unavailable)
            message = getString(R.string.internet_connection_error)
        } else {
            title = getString(R.string.internal_error)
            message = getString(R.string.common_invalid_request)
        }

        displayMessage(title, message)
    }
}
