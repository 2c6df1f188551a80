package com.telvanex.xplorao2o.fragment.home.device.xmove.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XmoveSedentaryReminder: AppBaseItem {

    /**
     * Days of week 1 to 7 or dates 1 to 31 joined by commas, e.g. "1,3,5"; empty means no repeat
     * days are set.
     */
    var repeat = "" //반복 요일- 요일은 1~7, 날짜는 1~31까지 지정하여 ",(쉼표)"로 구분
    var enable = false
    var start: Int = 0 //24시 형식
    var end: Int = 0
    var threshold: Int = 0
    var time: Int = 0

    constructor(): super()
    constructor(obj: JsonObject): super(obj)

    override fun toString(): String = json
}
