package com.telvanex.xplorao2o.activity

import android.net.ConnectivityManager
import android.net.Network
import com.telvanex.core.networkX.isConnectedToInternet
import com.telvanex.xpushapi.core.AppNotifyData

internal class MainActivityNetworkCallback constructor(
    val activity: MainActivity,
): ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        // Skips all work once the activity is finishing or destroyed, since the callback can
        // arrive after teardown.
        if (activity.isDestroyed || activity.isFinishing) return
        MainActivity.Log.e("MainActivity", "connectivityNetworkCallback:onAvailable()")

        // Peers are told about the network only after login; the dialog is hidden either way.
        if (activity.isLoginSuccess) {
            val notifyData = AppNotifyData("network-available-notify")
            activity.postMessage(9903, notifyData, 0)
        }

        // Network callbacks may run off the main thread, so dialog work is posted to the UI
        // thread.
        activity.runOnUiThread { hideNoInternetDialog(activity) }
        MainActivity.Log.d("DisplayNoInternetDialog.Hide", "onAvailable")
        super.onAvailable(network)
    }

    override fun onLost(network: Network) {
        MainActivity.Log.e("MainActivity", "connectivityNetworkCallback:onLost()")
        super.onLost(network)

        // Another network may still be connected, so the dialog appears only when no internet
        // remains.
        if (activity.isConnectedToInternet()) return
        activity.runOnUiThread { displayNoInternetDialog(activity) }
        MainActivity.Log.d("DisplayNoInternetDialog.Show", "onLost")
    }

    companion object {
        fun hideNoInternetDialog(activity: MainActivity) {
            // Clears the reference only when the dialog is showing; a dialog that exists but is
            // hidden keeps its reference.
            if (activity.noInternetDialog?.isShowing == true) {
                activity.noInternetDialog?.cancel()
                activity.noInternetDialog = null
            }
        }

        fun displayNoInternetDialog(activity: MainActivity) {
            activity.displayNoInternetDialog()
        }
    }
}
