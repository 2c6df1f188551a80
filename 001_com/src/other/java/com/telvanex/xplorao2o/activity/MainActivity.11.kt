package com.telvanex.xplorao2o.activity

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valbelia.bluetooth.KCTBluetoothManager
import com.telvanex.xplorao2o.R
import com.telvanex.xplorao2o.ext.AppUpdateHelper
import com.telvanex.xplorao2o.ext.DialogUtil
import com.telvanex.xplorao2o.fragment.home.device.xmove.PreferencesUtils
import com.telvanex.xplorao2o.handler.GraphQLHandler
import com.telvanex.xplorao2o.handler.PermissionHelper
import com.telvanex.xplorao2o.model.XPToken
import com.telvanex.xplorao2o.model.XPUser
import com.telvanex.xpushapi.core.AppNotifyData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : XBaseActivity() {

    private var isLoginSuccess = false

    internal var noInternetDialog: AlertDialog? = null

    private fun tokenExpiredWithRememberMe() {
        // Both expiry handlers do nothing until a login has succeeded. Once it has, the user is
        // reset even when the activity is finishing and no dialog can be shown.
        if(isLoginSuccess){
            if (!isFinishing) {
                DialogUtil.showTokenExpiredWithRememberMeDialog(this)
            }
            // The reset runs after the dialog is requested, and it is not skipped when the dialog
            // is skipped.
            resetUser()
        }
    }

    private fun tokenExpiredLoginAnother() {
        if(isLoginSuccess){
            if (!isFinishing) {
                DialogUtil.showLoginAnotherDialog(this)
            }
            resetUser()
        }
    }

    private fun unRegisterNetworkConnectivityManager() {
        Log.v(TAG, "unRegisterNetworkConnectivityManager()")
        try {
            // Unregistering a callback that was never registered throws. The exception is caught
            // here, so calling this twice is harmless.
            connectivityManager.unregisterNetworkCallback(connectivityNetworkCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun updateUserSelection(me: XPUser, selection: Int) {
        Log.v(TAG, "updateUserSelection()")

        PermissionHelper.attachActivity(this).updateUserSelection(
            me.id, selection,
            object : GraphQLHandler.DataReturnOneCallback<Boolean> {
                override fun onFinish(`object`: Boolean?) {
                }

                override fun onError(e: Exception) {
                    Log.v(TAG, "updateUserSelection.onError: " + e.message)
                }
            })
    }

    fun addTimerForWatchAddedNotification() {
        val handler = Handler(Looper.getMainLooper())

        // 600000 ms is ten minutes. The runnable is posted once on the main looper and is never
        // cancelled here.
        val timeForAddWatch = 600000L

        handler.postDelayed(ActivityUiRunnable(MainActivityUnregisterWatch(this))

            , timeForAddWatch)
    }

    fun checkAppVersion(token: XPToken): Boolean {
        var inCompatible = false
        try {
            // An empty version list counts as compatible. Any exception while reading the token
            // also leaves the result false.
            if (token.app.versions.size > 0) {
                // Only the first listed version is checked.
                val versions = token.app.versions.first().version
                inCompatible = AppUpdateHelper.checkAppVersion(this, versions)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return inCompatible
    }

    fun clearUIObjectsDataList() {
        mUIObjectManager.clear()
        appDataViewModel.clear()
    }

    fun clearXchatDB() {
        xchatDBHelper.clearData()
    }

    fun clearXmoveDB() {
        xmoveDBHelper.clearData()
    }

    /**
     * Center-crops to the largest square, then scales it to scale x scale pixels. For example, 400
     * wide by 300 high gives a 300 square taken from x = 50, y = 0.
     */
    fun cropAndScale(source: Bitmap, scale:Int): Bitmap? {
        val factor = if (source.height <= source.width) source.height else source.width
        val longer = if (source.height >= source.width) source.height else source.width
        // The crop is offset only along the longer side, and that offset is half the difference
        // between the sides.
        val x = if (source.height >= source.width) 0 else (longer - factor)/2
        val y = if (source.height <= source.width) 0 else (longer - factor)/2
        val result = Bitmap.createBitmap(source, x, y, factor, factor)
        return Bitmap.createScaledBitmap(result, scale, scale, false);
    }

    fun disConnectXmove() {
        Log.v(TAG, "disConnectXmove called")
        clearUIObjectsDataList()
        postMessage(9901, AppNotifyData("disConnect_xmove"), 0)
        // The HID link is dropped before the saved address is looked up. This runs whether or not
        // an address is stored.
        KCTBluetoothManager.getInstance().hidDisConnect(KCTBluetoothManager.getInstance().connectDevice)

        val address = PreferencesUtils.getAddress(this)

        if (!TextUtils.isEmpty(address)) {
            // Reconnect is turned off before the manager is closed, so closing it does not trigger
            // an automatic reconnect to the same address.
            PreferencesUtils.putReconnectable(this, false)
            KCTBluetoothManager.getInstance().close()

            try {
                // getRemoteDevice throws when the address is not a valid Bluetooth address, so
                // this call stays inside the Throwable catch.
                val nowBlueDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)
                if (BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    val isSuccess = KCTBluetoothManager.getInstance().unPair(nowBlueDevice)
                    if (isSuccess) {
                        // The saved address is cleared only after a successful unpair. A failed or
                        // skipped unpair keeps it stored.
                        PreferencesUtils.putAddress(this, null)
                    }
                }

            } catch (e: Throwable) {}// unpair failures are ignored
        }
    }

    fun displayApolloException(exception: ApolloException?) {
        if (exception == null) {
            return
        }
        val r = ActivityUiRunnable(exception,this,MainActivityDisplayApolloException(this))

        runOnUiThread(r)
    }

    fun displayException(exception: Exception?) {
        // A null exception shows nothing. Otherwise the dialog is posted to the UI thread, so this
        // may be called from any thread.
        if (exception == null) { return }
        val r = ActivityUiRunnable(exception, this, MainActivityDisplayException(this))

        runOnUiThread(r)
    }

    fun displayMessageYesNo(
        title: String?,
        message: String?,
        posListener: DialogInterface.OnClickListener?,
        negListener: DialogInterface.OnClickListener?): AlertDialog? {
        try
        {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            // Not cancelable, so the dialog closes only through one of its buttons. A null
            // listener falls back to the default action for that button.
            builder.setCancelable(false)
            if (posListener == null) {
                builder.setPositiveButton(getString(R.string.yes), DialogClickListener(DialogClickListener.Action.YesToCloseUI))
            } else {
                builder.setPositiveButton(getString(R.string.yes), posListener)
            }

            if (negListener == null) {
                builder.setNegativeButton(getString(R.string.no), DialogClickListener(DialogClickListener.Action.Cancel))
            } else {
                builder.setNegativeButton(getString(R.string.no), negListener)
            }

            // Returns null, not the dialog, if building or showing it throws, for example when the
            // window is already gone.
            return builder.show()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun displayNoInternetDialog() {

        try {
            // The builder is only configured when no dialog exists yet. An existing
            // noInternetDialog is left as it is.
            if (noInternetDialog == null) {
                val builder = MaterialAlertDialogBuilder(this)
                builder.setTitle("")
                builder.setMessage(getString(R.string.network_disconnect_message))
                builder.setCancelable(false)

                builder.setPositiveButton(getString(R.string.ok),
                        DialogClickListener(DialogClickListener.Action.NoInternet))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun displayScanQRMessage(
        title: String?,
        message: String?,
        posListener: DialogInterface.OnClickListener?,
        negListener: DialogInterface.OnClickListener?): AlertDialog? {
        try
        {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(title)
            builder.setMessage(message)
            builder.setCancelable(false)
            if (posListener == null) {
                builder.setPositiveButton(getString(R.string.scan_active_code), DialogClickListener(DialogClickListener.Action.OpenQRCodeToActivate))
            } else {
                builder.setPositiveButton(getString(R.string.scan_active_code), posListener)
            }

            if (negListener == null) {
                builder.setNegativeButton(getString(R.string.cancel), DialogClickListener(DialogClickListener.Action.Cancel))
            } else {
                builder.setNegativeButton(getString(R.string.cancel), negListener)
            }

            return builder.show()
        }
        catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    @SuppressLint("DefaultLocale")
    fun doSocialShare(title: String?, text: String?, bitmapUri: Uri?) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TITLE, title)
        sendIntent.putExtra(Intent.EXTRA_TEXT, text)
        sendIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri)

            val pkManager = this.packageManager
            // With no matching activities the method returns without starting anything.
            val activityList = pkManager.queryIntentActivities(sendIntent, 0)
            if (activityList.size > 0) {
                val lpi = ArrayList<Intent>()

                for (app in activityList) {
                    // Each initial intent carries only the type and target package, not the title,
                    // text or stream. The full payload travels in EXTRA_INTENT.
                    val newIntent = Intent(Intent.ACTION_SEND)
                    newIntent.type = "text/plain"
                    newIntent.setPackage(app.activityInfo.packageName.toLowerCase())

                    lpi.add(newIntent)
                }

                val chooserIntent = Intent()
                chooserIntent.action = Intent.ACTION_PICK_ACTIVITY
                chooserIntent.putExtra(Intent.EXTRA_TITLE, title)
                chooserIntent.putExtra(Intent.EXTRA_INTENT, sendIntent)
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, lpi.toTypedArray<Parcelable>())

                // The result comes back under R.id.REQ_CODE_SHARE.
                startActivityForResult(chooserIntent, R.id.REQ_CODE_SHARE)
                return
            }
    }

    companion object {
        private const val TAG = "MainActivity"

        /**
         * These are companion lateinit fields, so they are shared by every MainActivity instance.
         */
        private lateinit var connectivityManager: ConnectivityManager
        private lateinit var connectivityNetworkCallback: ConnectivityManager.NetworkCallback
    }
}
