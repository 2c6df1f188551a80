/*
 * Turns the system Bluetooth adapter state-change broadcast into calls on one optional listener.
 * onReceive reads the new state and calls onStateOn or onStateOff, while turning-on and
 * turning-off states are only logged. Until setOnBleValueListener is called, on and off events are
 * logged but reach no one.
 */
package com.telvanex.xplorao2o.esim.ble

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.telvanex.xpushapi.common.AppLog

class BlueToothValueReceiver: BroadcastReceiver() {

    companion object {
        const val TAG = "BlueToothValueReceiver"
        /**
         * Used when EXTRA_STATE is absent; it equals neither STATE_ON nor STATE_OFF, so such
         * intents fall to the else branch.
         */
        const val DEFAULT_VALUE_BULUETOOTH = 1000
    }

    private val Log = AppLog.getInstance()

    /**
     * Holds one listener at a time; setting another replaces it, and null detaches it.
     */
    private var onBleValueListener: OnBleValueListener? = null

    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action

        if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
            val state = intent.getIntExtra(
                BluetoothAdapter.EXTRA_STATE,
                DEFAULT_VALUE_BULUETOOTH
            )
            when (state) {
                BluetoothAdapter.STATE_ON -> {
                    Log.d(TAG, "STATE_ON")
                    onBleValueListener?.onStateOn()
                }

                BluetoothAdapter.STATE_OFF -> {
                    Log.d(TAG, "STATE_OFF")
                    onBleValueListener?.onStateOff()
                }

                else -> Log.d(TAG, "OTHER STATE=$state")
            }
        }
    }

    interface OnBleValueListener {
        fun onStateOn()
        fun onStateOff()
    }

    fun setOnBleValueListener(onBleValueListener: OnBleValueListener?) {
        this.onBleValueListener = onBleValueListener
    }
}
