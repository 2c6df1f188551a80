/*
 * Drives a workout on a UTE watch through UteBleConnection. requestStartActivity saves the
 * options, checks the battery and the multi-sport feature, then registers a sports listener and
 * asks the watch for any running sport. requestStartActivityToDevice reads those saved options, so
 * it must come after that call. currentActivity and one shared SportsModeControlInfo feed the
 * update, pause and resume calls, and outcomes are reported through BELBEDORActionsHandler.
 */
package com.belbedor.bluetooth.activityManager

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.ReadableMap
import com.reactlibrary.RNTechnosWareCoreModule
import com.reactlibrary.Shared
import com.reactlibrary.activityManager.TechnosActivityDataV2
import com.reactlibrary.helpers.LogHelpers
import com.belbedor.bluetooth.activityManager.callbacks.BELBEDORWatchCallbackImpl
import com.belbedor.bluetooth.activityManager.callbacks.BELBEDORWatchTargetCallbackImpl
import com.belbedor.bluetooth.activityTypes.BELBEDORActivityTypeManager
import com.yc.utesdk.bean.SportsModeControlInfo
import com.yc.utesdk.ble.open.DeviceMode
import com.yc.utesdk.ble.open.UteBleConnection
import com.yc.utesdk.listener.DeviceBatteryListener

class BELBEDORActivityManager(
  private val bleConnection: UteBleConnection,
  coreModule: RNTechnosWareCoreModule,
  context: Context
) {
  companion object {
    /**
     * Kotlin resolves this to the companion's own simple name, not the enclosing class's.
     */
    val TAG: String = Companion::class.java.simpleName
  }

  /**
   * Replaced by a fresh instance each time a start is sent to the watch; the update methods read
   * whatever it holds at call time.
   */
  var currentActivity = TechnosActivityDataV2()
  /**
   * Reading this before requestStartActivity has run throws UninitializedPropertyAccessException.
   */
  private lateinit var activityOptions: ReadableMap
  private val belbeDorActionsHandler = BELBEDORActionsHandler(
    this,
    coreModule,
    context
  )
  /**
   * One instance is reused, so the GPS fields set by sendActivityUpdateToDevice are still present
   * when pause and resume send it.
   */
  private val sdkUpdateActivityInfo = SportsModeControlInfo()

  fun requestStartActivity(options: ReadableMap) {
    activityOptions = options
    // Captured so later work runs back on the caller's thread, falling back to the main looper
    // when that thread has none.
    val looper = Looper.myLooper() ?: Looper.getMainLooper()
    bleConnection.queryDeviceBattery(object : DeviceBatteryListener {
      override fun queryDeviceBatterySuccess(percentage: Int) {
        // Refuse to start an activity when the watch battery is too low
        if (percentage <= 15) {
          // The cut-off is inclusive: 15 percent refuses the start, and 16 proceeds.
          belbeDorActionsHandler.runOnActivityError(2)
          return
        }

        Handler(looper).post {
          // Without this feature the start fails with -1 before any sports listener is registered.
          if (DeviceMode.isHasFunction_3(1)) {
            bleConnection.setMultiSportsListener(BELBEDORWatchCallbackImpl(this@BELBEDORActivityManager, belbeDorActionsHandler))
            LogHelpers.insertLog(
              TAG,
              "Ultra Redondo",
              "BELBEDORSdk", "requestStartActivity", "Verificando se existe atividade em execução")
            // The reply is delivered to the listener registered just above.
            bleConnection.queryCurrentSports()
          } else {
            belbeDorActionsHandler.runOnActivityError(-1)
          }
        }
      }

      override fun queryDeviceBatteryFail() {
        belbeDorActionsHandler.runOnActivityError(-1)
      }

    })

    // Replace the battery listener with a no-op once the query has had time to answer
    Handler(looper).postDelayed({
      bleConnection.setDeviceBatteryListener(object : DeviceBatteryListener {
        override fun queryDeviceBatterySuccess(percentage: Int) {

        }

        override fun queryDeviceBatteryFail() {
        }

      })
    }, 3000L)
  }

  fun requestStopActivity(finishActivityOptions: ReadableMap?) {
    // A forced stop only reports the stop and sends nothing to the watch.
    if (finishActivityOptions != null && finishActivityOptions.hasKey("forceStop")
      && finishActivityOptions.getBoolean("forceStop")) {
      return belbeDorActionsHandler.runOnActivityStopped(true)
    }

    // With no paired model, neither the watch stop nor the stopped report happens.
    if (Shared.lastPairedModel != null) {
      // The app's activity type is mapped to the SDK's type for the paired model.
      val activityType = BELBEDORActivityTypeManager.getActivityTypeByModel(Shared.lastPairedModel, currentActivity.technosType)

      bleConnection.stopSports(activityType)

      belbeDorActionsHandler.runOnActivityStopped()
    }
  }

  fun requestPauseActivity() {
    // Sends the shared info as last filled by sendActivityUpdateToDevice.
    bleConnection.pauseSports(sdkUpdateActivityInfo)
  }

  fun requestResumeActivity() {
    bleConnection.continueSports(sdkUpdateActivityInfo)
  }

  fun sendActivityUpdateToDevice() {
    // Calories, distance and pace are only filled for location-enabled activities; otherwise only
    // the duration changes.
    if (currentActivity.locationEnabled) {
      sdkUpdateActivityInfo.sportsCalories = currentActivity.calories
      sdkUpdateActivityInfo.sportsDistance = currentActivity.gpsDistanceInMeters.toFloat()
      // For a 5 min 30 s average pace, the watch receives 5.5.
      sdkUpdateActivityInfo.sportsPace = BELBEDORActivityHelper.parsePaceToDeviceType(
        currentActivity)
      sdkUpdateActivityInfo.isGPSModes = true
    }

    sdkUpdateActivityInfo.sportsDurationTime = currentActivity.secondsDuration

    bleConnection.sendSportsDataToBle(sdkUpdateActivityInfo)
  }

  fun requestStartActivityToDevice() {
    LogHelpers.insertLog(TAG, "Ultra Redondo",
      "BELBEDORSdk", "requestStartActivityToDevice", "Nenhuma atividade em execução - Solicitando início")
    // Starting fresh drops all values from any earlier activity.
    currentActivity = TechnosActivityDataV2()
    val blankInfo = SportsModeControlInfo()
    sdkUpdateActivityInfo.sportsCalories = blankInfo.sportsCalories
    sdkUpdateActivityInfo.sportsDistance = blankInfo.sportsDistance
    sdkUpdateActivityInfo.sportsPace = blankInfo.sportsPace
    sdkUpdateActivityInfo.isGPSModes = blankInfo.isGPSModes
    currentActivity.technosType = activityOptions.getInt("type")
    currentActivity.locationEnabled = activityOptions.getBoolean("locationEnabled")
    currentActivity.bpmList = java.util.ArrayList()
    currentActivity.status = 1

    // A missing goal key becomes 0, and a 0 goal is never sent.
    val techDist = if (activityOptions.hasKey("distanceInMetersGoal")) activityOptions.getInt("distanceInMetersGoal") else 0
    val techCal = if (activityOptions.hasKey("caloriesGoal")) activityOptions.getInt("caloriesGoal") else 0
    val techTime = if (activityOptions.hasKey("durationInSecondsGoal")) activityOptions.getInt("durationInSecondsGoal") else 0

    // Goals are only sent when the watch supports multi-sport targets
    if (DeviceMode.isHasFunction_6(32768)) {
      bleConnection.setMultiSportTargetListener(BELBEDORWatchTargetCallbackImpl())

      if (techDist > 0) {
        // The first argument pairs 2 with distance, 4 with calories and 3 with duration.
        bleConnection.setMultiSportTarget(2, true, techDist)
      }

      if (techCal > 0) {
        bleConnection.setMultiSportTarget(4, true, techCal)
      }

      if (techTime > 0) {
        bleConnection.setMultiSportTarget(3, true, techTime)
      }
    }

    if (Shared.lastPairedModel != null) {
      val activityType = BELBEDORActivityTypeManager.getActivityTypeByModel(Shared.lastPairedModel, currentActivity.technosType)
      LogHelpers.insertLog(TAG, "Ultra Redondo", "BELBEDORSdk", "requestStartActivityToDevice", "Enviando solicitação ao relógio")
      bleConnection.startSports(activityType, 10)
    } else {
      // A missing paired model aborts the start with -1 after any goals have already been sent.
      belbeDorActionsHandler.runOnActivityError(-1)
    }
  }
}
