/*
 * Unit checks of how StepService turns cumulative step-counter readings into the totalSteps value
 * kept in PrefsManager. Each test starts from a service set up in start, then sends readings
 * through counter and reads the stored total.
 */
package com.telvanex.xplorao2o.home

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import com.telvanex.xplorao2o.PrefsManager
import com.telvanex.xplorao2o.service.StepService
import com.telvanex.xplorao2o.service.StepService_MembersInjector
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSensorManager

/** The phone's step counter: StepService turns the step-counter sensor's readings into the total the app sends. */
@RunWith(RobolectricTestRunner::class)
class StepServiceTest {
    private lateinit var prefs: PrefsManager
    private lateinit var sensors: ShadowSensorManager
    private lateinit var sensor: Sensor

    @Before
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        prefs = PrefsManager(app)
        sensors = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER)
        sensors.addSensor(sensor)
        val service = Robolectric.buildService(StepService::class.java).get()
        // The Hilt graph (MainApplication) is not in the build yet: the service gets its PrefsManager
        // through the generated members injector, as the graph hands it on.
        StepService_MembersInjector.injectPrefsManager(service, prefs)
        // The PrefsManager is handed in before onStartCommand, and the tests read that same
        // instance, so what the service stores is what the asserts see.
        service.onStartCommand(Intent(app, StepService::class.java), 0, 1)
    }

    /**
     * Sends one event carrying the counter's cumulative value as a float.
     */
    private fun counter(steps: Int) =
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, floatArrayOf(steps.toFloat())).build())

    @Test
    fun stepsAfterTheFirstReadingAddUp() {
        // The first reading, 1000, sets the base; 1030 and 1042 add 30 and 12, giving 42.
        counter(1000)
        counter(1030)
        counter(1042)
        assertEquals(42, prefs.getInt("totalSteps"))
    }

    @Test
    fun afterARebootTheCounterStartsAgainAndEachOfItsStepsCounts() {
        prefs.putString("lastRebootTime", "2001-01-01T00:00:00.000Z")
        prefs.putInt("lastRecordedStep", 5000)
        prefs.putInt("totalSteps", 40)
        // The stored reboot time is set apart from the phone's, so 12 counts whole and 20 adds 8:
        // 40 + 12 + 8 = 60. The old lastRecordedStep of 5000 is not subtracted.
        counter(12)
        counter(20)
        assertEquals(60, prefs.getInt("totalSteps"))
    }
}
