/*
 * Turns system network callbacks into onConnected and onDisconnected calls on the activity's UI
 * thread. It registers for every network on construction and unregisters when the activity is
 * destroyed. Each onAvailable adds the network to availableNetworks and reports connected. Each
 * onLost removes the network and reports disconnected only when the set is empty.
 */
package com.telvanex.xplorao2o.ext

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import com.telvanex.core.doOnDestroy

class ConnectionStateMonitor(
    val activity: Activity,
    val onConnected: () -> Unit,
    val onDisconnected: () -> Unit
) : ConnectivityManager.NetworkCallback() {

    /**
     * An empty request matches any network; onDisconnected fires only once none of them
     * remains available.
     */
    private val networkRequest: NetworkRequest = NetworkRequest.Builder().build()

    /**
     * Updated only inside runOnUiThread, so it is touched from a single thread. Example: Wi-Fi
     * coming up gives onConnected, mobile coming up gives onConnected again, and losing Wi-Fi
     * leaves mobile in the set, so nothing fires.
     */
    private val availableNetworks = mutableSetOf<Network>()

    init {
        registerConnectionMonitor(activity)
        activity.doOnDestroy {
            (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .unregisterNetworkCallback(this)
        }
    }

    private fun registerConnectionMonitor(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(this.networkRequest, this)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        activity.runOnUiThread {
            availableNetworks.add(network)
            notifyConnected(this)
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        activity.runOnUiThread {
            availableNetworks.remove(network)
            if (availableNetworks.isEmpty()) notifyDisconnected(this)
        }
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
