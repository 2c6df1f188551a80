package com.mediatek.leprofiles.bas;

/** Told the band's battery level (0..100). */
public interface BatteryChangeListener {

    void onBatteryLevelChanged(int level);
}
