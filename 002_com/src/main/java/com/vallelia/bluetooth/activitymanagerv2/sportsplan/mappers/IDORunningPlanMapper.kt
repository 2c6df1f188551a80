/*
 * Converts sport-plan data between React Native bridge maps and the BLE library's SportPlan,
 * PlanContent and ActionContent models, and builds the related notice, activity and exchange
 * objects. Dates travel as strings in the pattern yyyy-MM-dd'T'HH:mm:ssXXX. Parsing keeps the
 * string's own clock fields and drops the offset, while formatting back reattaches the system
 * default zone. Inbound conversions return null when a required key or array is absent. Both
 * directions share the keys trainingType, actionNumCount, actionContent, actionType,
 * timeInSeconds, lowHeart and highHeart.
 */
package com.vallelia.bluetooth.activitymanagerv2.sportsplan.mappers

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.vallelia.ble.BLEManager
import com.vallelia.ble.LocalDataManager
import com.vallelia.ble.protocol.model.AppExchangeDataIngPara
import com.vallelia.ble.protocol.model.NoticeSportActionToggle
import com.vallelia.ble.protocol.model.SportPlan
import com.vallelia.bluetooth.activitymanagerv2.models.IDOActivityModelV2
import com.reactlibrary.dataStorage.constants.activity.ActivityOrigin

import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date

object IDORunningPlanMapper {

    /**
     * Builds a full SportPlan from a JavaScript map. It returns null when plannedStartDate or
     * planType is absent, when the dayPlanContent key is absent, or when a day with a positive
     * actionNumCount has no actionContent array.
     */
    fun convertMapToSportPlan(jsMap: ReadableMap): SportPlan? {
        val sportPlan = SportPlan();

        val plannedStartDateString = jsMap.getString("plannedStartDate")
        if(plannedStartDateString == null) {
            return null
        }

        // XXX requires an offset such as Z or +02:00, so a string without one, or with fractional
        // seconds, makes parse throw instead of returning null.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        val dateTime = ZonedDateTime.parse(plannedStartDateString, formatter)

        // Fields are copied as written: a string ending in T07:30:00+02:00 gives hour 7, min 30
        // and sec 0, and the +02:00 is lost.
        sportPlan.day = dateTime.dayOfMonth
        sportPlan.month = dateTime.monthValue
        sportPlan.year = dateTime.year
        sportPlan.hour = dateTime.hour
        sportPlan.min = dateTime.minute
        sportPlan.sec = dateTime.second

        if (jsMap.hasKey("planType")) {
            sportPlan.type = jsMap.getInt("planType")

            if(!jsMap.hasKey("dayPlanContent")) {
                return null
            }

            val dayPlanContent = jsMap.getArray("dayPlanContent")
            // When getArray yields null even though the key exists, the plan is kept with day_num
            // 0 and null items instead of being rejected.
            if(dayPlanContent != null) {
                // In this branch day_num always equals the number of day entries added to items.
                sportPlan.day_num = dayPlanContent.size()
                val planItems = mutableListOf<SportPlan.PlanContent>()
                for (i in 0 until dayPlanContent.size()) {
                    val dayJsMap = dayPlanContent.getMap(i)
                    val dayPlanContent = SportPlan.PlanContent()
                    dayPlanContent.type = dayJsMap.getInt("trainingType")
                    // Only the sign of actionNumCount decides whether actionContent is read; the
                    // action list takes its length from the array itself.
                    dayPlanContent.num = dayJsMap.getInt("actionNumCount")

                    // Days with a count of zero or less keep item unset but are still added to the
                    // plan.
                    if (dayPlanContent.num > 0) {
                        val actionContentJsMap = dayJsMap.getArray("actionContent")
                        if(actionContentJsMap != null) {
                            val actionItems = mutableListOf<SportPlan.ActionContent>()
                            for (ii in 0 until actionContentJsMap.size()) {
                                val actionContentMap = actionContentJsMap.getMap(ii)
                                val actionContent = SportPlan.ActionContent()
                                actionContent.type = actionContentMap.getInt("actionType")
                                actionContent.time = actionContentMap.getInt("timeInSeconds")
                                actionContent.low_heart = actionContentMap.getInt("lowHeart")
                                // highHeart is stored in height_heart, and convertSportPlanToMap
                                // writes it back under the same key.
                                actionContent.height_heart = actionContentMap.getInt("highHeart")

                                actionItems.add(actionContent)
                            }

                            dayPlanContent.item = actionItems
                        } else {
                            // One day missing its action array discards the whole plan, not just
                            // that day.
                            return null
                        }
                    }

                    planItems.add(dayPlanContent)
                }

                sportPlan.items = planItems
            } else {
                sportPlan.day_num = 0
                sportPlan.items = null
            }
        } else {
            return null
        }

        return sportPlan
    }

    /**
     * Writes a plan back into a JavaScript map with the keys convertMapToSportPlan reads. The
     * stored clock fields are joined with the system default zone, so a plan parsed at +02:00 on a
     * phone set to another zone returns the same clock time with that phone's offset.
     */
    fun convertSportPlanToMap(sportPlan: SportPlan): WritableMap {
        val writableItems = Arguments.createMap()

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        val zonedDateTime = ZonedDateTime.of(
                sportPlan.year,
                sportPlan.month,
                sportPlan.day,
                sportPlan.hour,
                sportPlan.min,
                sportPlan.sec,
                0,  // nanosecond
                ZoneId.systemDefault()
        )

        writableItems.putString("plannedStartDate", zonedDateTime.format(formatter)) // ISO_8601 format
        writableItems.putInt("planType", sportPlan.type)

        if(sportPlan.items != null) {
            val writablePlanContent = Arguments.createArray()
            for (planContent in sportPlan.items) {
                val planContentMap = Arguments.createMap()
                planContentMap.putInt("trainingType", planContent.type)
                planContentMap.putInt("actionNumCount", planContent.num)

                // item is read only when num is positive, which matches how the inbound converters
                // fill it.
                if(planContent.num > 0) {
                    val writableActionContent = Arguments.createArray()
                    for (actionContent in planContent.item) {
                        val actionContentMap = Arguments.createMap()
                        actionContentMap.putInt("actionType", actionContent.type)
                        actionContentMap.putInt("timeInSeconds", actionContent.time)
                        actionContentMap.putInt("lowHeart", actionContent.low_heart)
                        actionContentMap.putInt("highHeart", actionContent.height_heart)

                        writableActionContent.pushMap(actionContentMap)
                    }
                    planContentMap.putArray("actionContent", writableActionContent)
                }

                writablePlanContent.pushMap(planContentMap)
            }
            writableItems.putArray("dayPlanContent", writablePlanContent)
        } else {
            // A null items list still yields an empty dayPlanContent array, so JavaScript always
            // receives the key.
            writableItems.putArray("dayPlanContent", Arguments.createArray())
        }

        return writableItems
    }

    /**
     * Returns only plannedStartDate, formatted as in convertSportPlanToMap, so a plan's start can
     * be sent without its days.
     */
    fun convertSportPlanToPlannedDateJsMap(sportPlan: SportPlan?): WritableMap {
        val writableItems = Arguments.createMap()

        // A missing plan is sent as an explicit null value under the key rather than as an absent
        // key.
        if (sportPlan == null) {
            writableItems.putString("plannedStartDate", null)
            return writableItems
        }

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        val zonedDateTime = ZonedDateTime.of(
                sportPlan.year,
                sportPlan.month,
                sportPlan.day,
                sportPlan.hour,
                sportPlan.min,
                sportPlan.sec,
                0,  // nanosecond
                ZoneId.systemDefault()
        )

        writableItems.putString("plannedStartDate", zonedDateTime.format(formatter)) // ISO_8601 format

        return writableItems
    }

    /**
     * Converts one day entry with the same keys and rules as the loop in convertMapToSportPlan. It
     * returns null only when actionNumCount is positive and actionContent is absent.
     */
    fun convertJsDayPlanToPlanContent(jsMap: ReadableMap): SportPlan.PlanContent? {
        val dayPlanContent = SportPlan.PlanContent()
        dayPlanContent.type = jsMap.getInt("trainingType")
        dayPlanContent.num = jsMap.getInt("actionNumCount")

        if (dayPlanContent.num > 0) {
            val actionContentJsMap = jsMap.getArray("actionContent")
            if (actionContentJsMap != null) {
                val actionItems = mutableListOf<SportPlan.ActionContent>()
                for (ii in 0 until actionContentJsMap.size()) {
                    val actionContentMap = actionContentJsMap.getMap(ii)
                    val actionContent = SportPlan.ActionContent()
                    actionContent.type = actionContentMap.getInt("actionType")
                    actionContent.time = actionContentMap.getInt("timeInSeconds")
                    actionContent.low_heart = actionContentMap.getInt("lowHeart")
                    actionContent.height_heart = actionContentMap.getInt("highHeart")

                    actionItems.add(actionContent)
                }

                dayPlanContent.item = actionItems
            } else {
                return null
            }
        }

        return dayPlanContent
    }

    /**
     * Builds a SportPlan in which only the start date and time are set, parsed the same way as in
     * convertMapToSportPlan. Type, day_num and items stay as a new SportPlan has them, and a null
     * string gives null.
     */
    fun getSportsPlanWithDateOnly(plannedStartDateString: String?): SportPlan? {
        val sportPlan = SportPlan();

        if(plannedStartDateString == null) {
            return null
        }

        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        val dateTime = ZonedDateTime.parse(plannedStartDateString, formatter)


        sportPlan.day = dateTime.dayOfMonth
        sportPlan.month = dateTime.monthValue
        sportPlan.year = dateTime.year
        sportPlan.hour = dateTime.hour
        sportPlan.min = dateTime.minute
        sportPlan.sec = dateTime.second

        return sportPlan
    }

    /**
     * Builds a device notice for one plan action. Its date fields come from the plan's start
     * string, operate and training_offset are passed through, and the heart range, time and action
     * type are copied from actionContent.
     */
    fun getNoticeActionFromActionContent(actionContent: SportPlan.ActionContent, operate: Int, trainingOffset: Int, plannedStartDateString: String): NoticeSportActionToggle {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX")
        val dateTime = ZonedDateTime.parse(plannedStartDateString, formatter)

        val notice = NoticeSportActionToggle()
        // type is always 1 for notices built here, whatever the action.
        notice.type = 1
        notice.day = dateTime.dayOfMonth
        notice.month = dateTime.monthValue
        notice.year = dateTime.year
        notice.hour = dateTime.hour
        notice.minute = dateTime.minute
        notice.second = dateTime.second

        notice.operate = operate
        notice.training_offset = trainingOffset

        notice.low_heart = actionContent.low_heart
        notice.height_heart = actionContent.height_heart
        notice.time = actionContent.time
        notice.action_type = actionContent.type

        return notice
    }

    /**
     * Creates the in-memory model for an activity started from the phone. It is stamped with the
     * current local time and status 1, with an empty bpmList ready for samples.
     */
    fun getPreStartActivityObj(technosType: Int, locationEnabled: Boolean, planType: Int): IDOActivityModelV2 {
        val preStartActivity = IDOActivityModelV2()

        preStartActivity.bpmList = java.util.ArrayList<Int>()

        preStartActivity.technosType = technosType
        preStartActivity.planType = planType
        preStartActivity.locationEnabled = locationEnabled

        val now = Calendar.getInstance()
        preStartActivity.day = now.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, so the +1 gives 1 to 12, matching the month fields filled
        // from ZonedDateTime elsewhere.
        preStartActivity.month = now.get(Calendar.MONTH) + 1
        preStartActivity.year = now.get(Calendar.YEAR)
        preStartActivity.hour = now.get(Calendar.HOUR_OF_DAY)
        preStartActivity.minute = now.get(Calendar.MINUTE)
        preStartActivity.second = now.get(Calendar.SECOND)

        preStartActivity.startDate = Date()

        preStartActivity.activityOrigin = ActivityOrigin.PHONE
        preStartActivity.status = 1

        val supportFunctionInfo = LocalDataManager.getSupportFunctionInfo()
        // isV3Activity is set only when function info is cached and the device is both connected
        // and bound; otherwise it keeps the value the new model starts with.
        if(supportFunctionInfo != null) {
            if(BLEManager.isConnected() && BLEManager.isBind()) {
                preStartActivity.isV3Activity = supportFunctionInfo.ex_table_main9_v3_activity_exchange_data
            }
        }

        return preStartActivity
    }

    /**
     * Copies the activity's start day, hour, minute and second, plus its GPS distance, into
     * exchange parameters. Month, year and all other parameter fields are not set here.
     */
    fun convertCurrentActToAppExchange(currentActivity: IDOActivityModelV2) : AppExchangeDataIngPara {
        val exchangeDataIngPara = AppExchangeDataIngPara()

        exchangeDataIngPara.day = currentActivity.day
        exchangeDataIngPara.hour = currentActivity.hour
        exchangeDataIngPara.minute = currentActivity.minute
        exchangeDataIngPara.second = currentActivity.second

        // toInt truncates the fractional metres, so 1234.9 becomes 1234.
        exchangeDataIngPara.distance = currentActivity.gpsDistanceInMeters.toInt()

        return exchangeDataIngPara
    }

}
