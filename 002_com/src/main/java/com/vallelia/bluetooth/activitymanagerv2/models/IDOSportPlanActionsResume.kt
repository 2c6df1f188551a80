package com.vallelia.bluetooth.activitymanagerv2.models

/**
 * One action of a running plan as the watch reports it at the end of the workout: its heart-rate
 * control value, time, type and time spent.
 */
data class IDOSportPlanActionsResume(
    @JvmField var actionBpmControl: Int = 0,
    @JvmField var time: Int = 0,
    @JvmField var type: Int = 0,
    @JvmField var spentTime: Int = 0
)
