/*
 * Watch do-not-disturb setting with an on/off switch and start and end hour and minute; it can be
 * built empty or from a JsonObject.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove.model

import com.google.gson.JsonObject
import com.telvanex.xpushapi.core.AppBaseItem

class XmoveDoNotDisturb: AppBaseItem {

    var enable = false //스위치
    var startHour: Int = 0 //24시 형식
    var startMin: Int = 0
    var endHour: Int = 0
    var endMin: Int = 0

    constructor(): super()
    constructor(obj: JsonObject): super(obj)

    /**
     * Returns the base item's json string rather than a field listing.
     */
    override fun toString(): String = json
}
