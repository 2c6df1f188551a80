package com.mediatek.leprofiles.fmppxp;

/** Handles a proximity alert event (range or link-loss alert type) instead of the default. */
public interface PxpEventProcessor {

    void onPxpEvent(int alertType);
}
