package com.telvanex.xplorao2o.ext

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest

/**
 * Registration happens on construction, and the callbacks are reposted to the activity's UI thread
 * because the system calls them on a background thread.
 */
class ConnectionStateMonitor(
    val activity: Activity,
    val onConnected: () -> Unit,
    val onDisconnected: () -> Unit
) : ConnectivityManager.NetworkCallback() {

    /**
     * An empty request matches any network, so losing one of several networks still fires
     * onDisconnected.
     */
    private val networkRequest: NetworkRequest = NetworkRequest.Builder().build()

    init {
        registerConnectionMonitor(activity)
    }

    private fun registerConnectionMonitor(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(this.networkRequest, this)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        activity.runOnUiThread { notifyConnected(this) }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        activity.runOnUiThread { notifyDisconnected(this) }
    }

    companion object {
        @JvmStatic
        private fun notifyConnected(monitor: ConnectionStateMonitor) {
            monitor.onConnected.invoke()
        }

        @JvmStatic
        private fun notifyDisconnected(monitor: ConnectionStateMonitor) {
            monitor.onDisconnected.invoke()
        }
    }
}
