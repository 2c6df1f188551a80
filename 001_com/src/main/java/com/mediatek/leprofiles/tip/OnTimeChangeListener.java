package com.mediatek.leprofiles.tip;

/**
 * Told of a change of the phone's time: the new time and the CTS adjust reason (1 manual time
 * update, 5 time zone change, 9 DST change).
 */
interface OnTimeChangeListener {

    void onTimeChanged(long date, int reason);
}
