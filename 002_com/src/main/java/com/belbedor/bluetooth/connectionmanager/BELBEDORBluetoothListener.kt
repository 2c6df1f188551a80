/*
 * Turns system Bluetooth adapter state changes into calls on the shared BELBEDORConnectHelper. Only
 * the off and turning-on states are handled. Every other adapter state is ignored.
 */
package com.belbedor.bluetooth.connectionmanager

import android.bluetooth.BluetoothAdapter
import com.reactlibrary.bluetoothmanager.BluetoothStateListener
import com.belbedor.bluetooth.BELBEDORService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BELBEDORBluetoothListener : BluetoothStateListener {

    override fun onBluetoothStateChanged(newBluetoothState: Int) {
        when (newBluetoothState) {

            BluetoothAdapter.STATE_OFF -> {
                val currentActivity = BELBEDORService.belbeDorActivityManager?.currentActivity

                // The current activity counts as in progress when its status is nonzero. In that
                // case status 3 is published; with no activity manager, no activity or status 0,
                // status 4 is published.
                if (currentActivity != null && currentActivity.status != 0) {
                    BELBEDORConnectHelper.getInstance().updateConnectionStatus(3)
                } else {
                    BELBEDORConnectHelper.getInstance().updateConnectionStatus(4)
                }
            }

            BluetoothAdapter.STATE_TURNING_ON -> {
                // Waits RECONNECTION_DELAY seconds, then on the main thread runs the helper's
                // disconnect path. That path retries the connection only if shouldReconnect is
                // still set.
                Observable.timer(BELBEDORConnectHelper.RECONNECTION_DELAY, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        BELBEDORConnectHelper.getInstance().handleDisconnected()
                    }
            }
        }
    }
}
