package com.mediatek.leprofiles.fmppxp;

/** Alerts the phone's user when the band asks to find the phone (alert level 0 none, 1 mild, 2 high). */
public interface FmpServerAlerter {

    boolean alert(int level);

    boolean release();
}
