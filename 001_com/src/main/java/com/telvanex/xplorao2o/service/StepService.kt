/*
 * Keeps a running step total across device reboots by listening to the hardware step counter,
 * which reports a cumulative count since boot. onStartCommand registers the service as that
 * sensor's listener. Each onSensorChanged turns the raw count into a delta, adds it to totalSteps
 * in PrefsManager, then stores the raw count with the current boot time and boot count.
 * isNewReBootOccured compares those stored markers with the current boot to decide whether the
 * counter restarted, and onDestroy unregisters the listener.
 */
package com.telvanex.xplorao2o.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder
import android.os.SystemClock
import android.provider.Settings
import android.text.format.DateUtils
import android.widget.Toast

import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xpushapi.common.AppLog

import dagger.hilt.android.AndroidEntryPoint

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

const val ACTION_START_FOREGROUND_STEP_SERVICE = "ACTION_START_FOREGROUND_STEP_SERVICE"
const val ACTION_STOP_FOREGROUND_STEP_SERVICE = "ACTION_STOP_FOREGROUND_STEP_SERVICE"
const val STEP_COUNT_KEY = "TELVANEX_APP_STEP_COUNT"

@AndroidEntryPoint
class StepService : Hilt_StepService(), SensorEventListener {

    /**
     * Filled by Hilt when the service is created; the step total, last raw reading and boot
     * markers all live here.
     */
    @Inject
    lateinit var prefsManager: PrefsManager
    private val Log: AppLog = AppLog.getInstance()
    private val TAG = "StepService"
    private fun getLastRebootTime(): Date? {
        val lastRebootTime = prefsManager.getString("lastRebootTime")
        var date: Date? = null
        if(!lastRebootTime.isNullOrEmpty()){
            val formattor = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            date = formattor.parse(lastRebootTime)
        }
        return date
    }
    private fun getSteps() : Int{
        return prefsManager.getInt("totalSteps")
    }
    private fun isFirstStepRecording() : Boolean{
        val lastRebootTime = prefsManager.getString("lastRebootTime")
        return lastRebootTime.isNullOrEmpty()
    }
    private fun setLastRebootTime(){
        // Wall-clock now minus time since boot gives the boot instant; now 10:00:00 with 600000 ms
        // elapsed gives 09:50:00.
        val bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        val formattedTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault()).format(Date(bootTime))
        prefsManager.putString("lastRebootTime",formattedTime)
        // Stored as a string and read back with toIntOrNull in isNewReBootOccured; 0 is used when
        // the setting is absent.
        prefsManager.putString("lastBootCount", Settings.Global.getInt(contentResolver, Settings.Global.BOOT_COUNT, 0).toString())
    }

    fun isNewReBootOccured() : Boolean{
        val bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()
        // No stored boot time means nothing was recorded yet, so this counts as a new boot and
        // onSensorChanged takes its first-recording branch.
        val lastRebootTime = getLastRebootTime() ?: return true
        // The boot count changes only when the device boots, unaffected by wall-clock changes.
        val lastBootCount = prefsManager.getString("lastBootCount")?.toIntOrNull()
        if (lastBootCount != null) return Settings.Global.getInt(contentResolver, Settings.Global.BOOT_COUNT, 0) != lastBootCount
        // Used only when no boot count was saved: the derived boot instant must pass the stored
        // one by more than 3 seconds, tolerating small drift in the computed value between calls.
        return bootTime > lastRebootTime.time + (3 * DateUtils.SECOND_IN_MILLIS)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Log.d("SERVICE",sensor.toString())
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event yields 0.
        val stepCount = event?.values?.first()?.toInt() ?: 0
        Log.v(TAG, "onSensorChanged " + stepCount)
        // On the same boot, a stored 1200 and an event of 1250 add 50. After a reboot the counter
        // restarts, so an event of 30 adds all 30. On the very first recording the delta is 0, and
        // the existing count only becomes the baseline.
        var stepDifference = if(isNewReBootOccured()){
            if(isFirstStepRecording()){
                0
            }else{
                stepCount
            }
        }else{
            stepCount - prefsManager.getInt("lastRecordedStep")
        }
        // Zero or negative deltas are ignored, so a counter that went backwards never lowers the
        // total.
        if(stepDifference > 0) {
            val totalSteps = getSteps() + stepDifference
            prefsManager.putInt("totalSteps",totalSteps)
        }
        // Saved even when the delta was skipped, so this reading is the baseline for the next
        // event.
        prefsManager.putInt("lastRecordedStep",stepCount)
        // Refreshed only after the reboot check, so that check compares against the boot markers
        // saved by the previous event.
        setLastRebootTime()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // on below line initializing our sensor manager with system service.
        val sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // on below line initializing and specifying the object
        // for our step counter.
        val sensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)

        // on below line checking if our sensor is there.
        if (sensor != null) {
            // Registering here means events arrive only once the service has been started, not
            // merely created.
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            Toast.makeText(this, "Unable to detect sensor", Toast.LENGTH_SHORT).show()
        }
        // START_STICKY asks the system to recreate the service after it is killed; the intent,
        // possibly null then, is not read here.
        return START_STICKY
    }

    /**
     * Unregistering stops sensor callbacks from reaching a destroyed service.
     */
    override fun onDestroy() {
        (getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
        super.onDestroy()
    }
}
