package com.telvanex.xplorao2o.model

/** The band's heart-rate monitoring setting: on or off, the daily window and the interval in minutes. */
class XmoveHeartRateMonitor {
    var enable: Boolean = false
    var startHour: Int = 0
    var startMin: Int = 0
    var endHour: Int = 0
    var endMin: Int = 0
    var interval: Int = 0
}
