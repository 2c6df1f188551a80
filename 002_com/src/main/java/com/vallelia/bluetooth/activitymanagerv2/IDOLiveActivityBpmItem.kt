package com.vallelia.bluetooth.activitymanagerv2

/** One heart-rate reading taken during a live workout, with the workout second it was taken at. */
class IDOLiveActivityBpmItem(
    @JvmField var bpmValue: Int = 0,
    @JvmField var time: Int = 0
)
