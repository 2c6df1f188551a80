/*
 * Converts running-plan state into React Native maps and emits them through IDOEventManager under
 * fixed event names. Errors, the current plan action with its lap position, and full activity
 * snapshots each go out as separate events.
 */
package com.vallelia.bluetooth.activitymanagerv2.sportsplan.runningPlanActivity

import com.facebook.react.bridge.Arguments
import com.vallelia.ble.protocol.model.NoticeSportActionToggle
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2
import com.vallelia.bluetooth.datastorage.activityv2.entity.LocationV2
import com.vallelia.bluetooth.eventmanager.IDOEventManager
import com.vallelia.bluetooth.mappers.IDOActivityMappers
import com.reactlibrary.helpers.ActivityHelpers

object IDORunningPlanEventManager {

	fun sendErrorEvent(errorCode: Int) {
		val event = Arguments.createMap()
		event.putInt("errorCode", errorCode)

		IDOEventManager.sendIdoEvent("running-plan-activity-error", event)
	}

	/**
	 * Reads the device's action notice and sends its type, duration and heart-rate bounds,
	 * together with the lap counters passed in by the caller.
	 */
	fun sendUpdatePlanInfoActionEvent(
		currentAction: NoticeSportActionToggle,
		currentLap: Int,
		totalLaps: Int
	) {
		val params = Arguments.createMap()
		params.putInt("actionType", currentAction.action_type)
		params.putInt("timeInSeconds", currentAction.time)
		params.putInt("lowHeart", currentAction.low_heart)
		// The notice field height_heart is the upper bound, so it is sent under the key highHeart.
		params.putInt("highHeart", currentAction.height_heart)
		params.putInt("currentLap", currentLap)
		params.putInt("totalLaps", totalLaps)

		IDOEventManager.sendIdoEvent("running-plan-action-status", params)
	}

	fun formatAndSendActivityEvent(
		act: IDOActivityModelV2,
		eventName: String?,
		locations: List<LocationV2>?,
		sendEvent: Boolean
	) {
		// The map is always built. It is only emitted when sendEvent is true, and eventName is
		// passed through unchecked, null included.
		val params = IDOActivityMappers.formatActivityToMap(act, locations)
		if (sendEvent) {
			IDOEventManager.sendIdoEvent(eventName, params)
		}
	}

	// Groups the bpm samples into per-minute values (12 samples per minute)
	private fun getBpmListByMinute(oldBpmList: List<Int>?): List<Int> {
		return ActivityHelpers.getBpmListByMinute(oldBpmList, 12)
	}
}
