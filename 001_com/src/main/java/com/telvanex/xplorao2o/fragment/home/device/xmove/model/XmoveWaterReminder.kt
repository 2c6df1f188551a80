package com.telvanex.xplorao2o.fragment.home.device.xmove.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XmoveWaterReminder: AppBaseItem {

    /**
     * Comma-separated days of week 1 to 7 or dates 1 to 31, e.g. "1,2,3,4,5".
     */
    var repeat = "" //반복 요일- 요일은 1~7, 날짜는 1~31까지 지정하여 ",(쉼표)"로 구분
    var enable = false
    var interval: Int = 0
    /**
     * Start and end are each split into hour and minute in 24-hour form, e.g. 8 and 30 for half
     * past eight.
     */
    var startHour: Int = 0 //24시 형식
    var startMin: Int = 0
    var endHour: Int = 0
    var endMin: Int = 0

    constructor(): super()
    constructor(obj: JsonObject): super(obj)

    override fun toString(): String = json
}
