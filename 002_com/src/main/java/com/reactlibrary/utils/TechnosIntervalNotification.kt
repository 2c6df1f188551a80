/*
 * Raises a local notification when a paired device stays disconnected for ten minutes. Each call
 * to checkIfDisconnected records the state. On a disconnect it waits one second, cancels any
 * pending timer and starts a fresh ten-minute job. That job rechecks the disconnect flags and the
 * paired model before sending. The state is shared through isDisconnected, shouldBePaired and
 * lastPairDevice, and all coroutines run on the main dispatcher.
 */
package com.reactlibrary.utils

import com.reactlibrary.Shared

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TechnosIntervalNotification {
    private val scope = CoroutineScope(Dispatchers.Main)
    private var job: Job? = null
    internal var isDisconnected = false
    var shouldBePaired = false
    internal var lastPairDevice = ""
    fun checkIfDisconnected(disconnected: Boolean) {
        isDisconnected = disconnected
        if (disconnected && shouldBePaired && Shared.lastPairedModel != "" && Shared.context != null) {
            lastPairDevice = Shared.lastPairedModel
            scope.launch {
                delay(1000)
                // Cancelling here means repeated disconnect reports restart the ten-minute wait
                // instead of stacking timers.
                job?.cancel()
                checkConnectionAfterDelay()
            }
        }
        }
    // Notifies if the watch is still disconnected after 10 minutes
    private fun checkConnectionAfterDelay(){
        job = scope.launch {
            delay(TimeUnit.MINUTES.toMillis(10))
            if(isDisconnected && shouldBePaired){
                // Skips the alert if the paired model changed during the wait, so a different
                // device going missing does not trigger it.
                if(lastPairDevice == Shared.lastPairedModel && lastPairDevice != "") {
                    TechnosNotificationLocalSender(
                        Shared.context,
                        "watch_disconnected",
                        getAppName(),
                        331231
                    ).sendMessageConnectionLost()
                }
            }
        }
    }
    /**
     * Only the first matching substring counts, so a package containing several of them gets the
     * earliest branch. A missing context yields an empty package name and the default.
     */
    internal fun getAppName(): String {
        val packageName = Shared.context?.packageName ?: ""
        return when {
            packageName.contains("mormaii") -> "Mormaii"
            packageName.contains("condor") -> "Condor"
            packageName.contains("basic") -> "Basic"
            else -> "Technos"
        }
    }
}
