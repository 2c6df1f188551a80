package com.mediatek.leprofiles.heartrate;

/** Told each heart-rate measurement of the band (beats per minute). */
public interface HRListener {

    void onHeartRateChanged(int bpm);
}
