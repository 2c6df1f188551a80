/*
 * Pairs an alarm event value and its Calendar with a mutable count.
 */
package com.telvanex.xplorao2o.model

import java.util.Calendar

data class XPAlarmEventGroup(val value: String, val calendar : Calendar, var count: Int)
