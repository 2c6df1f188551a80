/*
 * Switches the watch's automatic heart-rate, stress and SpO2 measurements. Each answer comes back
 * on the matching sync listener with its flag (heart rate 1, stress 102, SpO2 6), which settles the
 * promise queued under that flag.
 */
package com.belbedor.bluetooth.devicefunctions.sync.automaticMonitoring

import com.belbedor.bluetooth.promiseManager.BELBEDORQueueManager
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.yc.utesdk.ble.open.UteBleConnection

object BELBEDORAutomaticMeasurementManager {
    private const val HEART_RATE_FLAG = 1
    private const val STRESS_FLAG = 102
    private const val SPO2_FLAG = 6

    fun setAutomaticHRMeasurement(bleConnection: UteBleConnection, enabled: Boolean, promise: Promise) {
        bleConnection.setHeartRateAutoTest(enabled)
        BELBEDORQueueManager.addRequestToQueue(promise, HEART_RATE_FLAG)
    }

    fun setAutomaticStressMeasurement(bleConnection: UteBleConnection, automaticStress: ReadableMap, promise: Promise) {
        bleConnection.setMoodPressureAutoTest(automaticStress.getBoolean("enabled"), automaticStress.getInt("interval"))
        BELBEDORQueueManager.addRequestToQueue(promise, STRESS_FLAG)
    }

    fun setAutomaticSpo2Measurement(bleConnection: UteBleConnection, automaticSpo2: ReadableMap, promise: Promise) {
        bleConnection.setOxygenAutoTest(automaticSpo2.getBoolean("automaticSpo2Enabled"))
        BELBEDORQueueManager.addRequestToQueue(promise, SPO2_FLAG)
    }
}
