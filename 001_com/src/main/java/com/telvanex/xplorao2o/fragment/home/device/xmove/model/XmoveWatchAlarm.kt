/*
 * Watch alarm setting with repeat days, type, an on/off flag, hour and minute; toString returns
 * the base item's json string.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XmoveWatchAlarm: AppBaseItem {

    var repeat = "" //반복 요일- 요일은 1~7, 날짜는 1~31까지 지정하여 ",(쉼표)"로 구분
    var type: Int = 0
    var enable: Boolean = false
    var minute: Int = 0

    var hour: Int = 0

    constructor(): super()
    constructor(obj: JsonObject): super(obj)

    override fun toString(): String = json
}
