package com.telvanex.core.networkX

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.telvanex.core.R
import com.telvanex.core.doOnDestroy

/** True when the active network can reach the internet. */
fun Context.isConnectedToInternet(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/**
 * Watches the default network for the activity: while it is lost a lasting "no internet"
 * snackbar shows on the activity's content, and each change is reported to the callback
 * (true = connected).
 */
fun showNetworkXSnackBarFire(activity: Activity, callback: (Boolean) -> Unit) {
    val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val parent: View = activity.findViewById(android.R.id.content)
    var snackBar: Snackbar? = null
    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            activity.runOnUiThread {
                snackBar?.dismiss()
                snackBar = null
                callback(true)
            }
        }

        override fun onLost(network: Network) {
            activity.runOnUiThread {
                if (snackBar == null) {
                    snackBar = Snackbar.make(parent, activity.getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE)
                    snackBar?.show()
                }
                callback(false)
            }
        }
    }
    cm.registerDefaultNetworkCallback(networkCallback)
    activity.doOnDestroy { cm.unregisterNetworkCallback(networkCallback) }
    if (!activity.isConnectedToInternet()) {
        snackBar = Snackbar.make(parent, activity.getString(R.string.no_internet_connection), Snackbar.LENGTH_INDEFINITE)
        snackBar?.show()
    }
    callback(activity.isConnectedToInternet())
}
