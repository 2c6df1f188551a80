/*
 * Converts an activity's pace between the app's minutes-plus-seconds form and the watch's
 * decimal-minutes float. It also builds the bridge map reported when an activity ends, attaching
 * stored location history only when location was enabled.
 */
package com.belbedor.bluetooth.activityManager

import com.facebook.react.bridge.WritableMap
import com.reactlibrary.activityManager.TechnosActivityDataV2
import com.reactlibrary.dataStorage.repositories.activity.LocationHistoryRepository
import com.reactlibrary.mappers.TechnosActivityMappers
import com.reactlibrary.mappers.TechnosLocationHistoryMappers

object BELBEDORActivityHelper {
  fun parsePaceToDeviceType(currentActivity: TechnosActivityDataV2): Float {
    // Total seconds over 60 gives decimal minutes, so 5 min 30 s becomes 330 / 60 = 5.5.
    val paceInMinutes = (currentActivity.minAveragePace * 60) + currentActivity.secondsAveragePace
    return paceInMinutes / 60.0f
  }

  fun getMinutesPaceFromDevice(devicePace: Float): Int {
    return devicePace.toInt()
  }

  fun getSecondsPaceFromDevice(devicePace: Float): Int {
    // The fraction is scaled to seconds and rounded to the nearest second, so 5.5 gives 0.5 * 60 =
    // 30.
    return Math.round((devicePace - devicePace.toInt()) * 60)
  }

  fun getActivityObjectOnActivityEnd(currentActivity: TechnosActivityDataV2): WritableMap {
    if (!currentActivity.locationEnabled) {
      return TechnosActivityMappers.formatActivityObject(currentActivity, null)
    }

    val locationHistory =
      LocationHistoryRepository.getByActivityId(currentActivity.dbActivityId)
    val locationV2 =
      TechnosLocationHistoryMappers.convertListLocationHistoryDataToTechnosActivityLocationV2(locationHistory)

    return TechnosActivityMappers.formatActivityObject(currentActivity, locationV2)
  }
}
