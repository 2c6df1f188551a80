/*
 * A stateless singleton whose register and unregister calls go straight to the HeartRateClient
 * singleton, so listeners are held there, not here.
 */
package com.mediatek.leprofiles.heartrate;

/** The heart-rate client as LocalBluetoothLEManager reaches it. */
public class HeartRateClientProxy {

    private static HeartRateClientProxy sInstance;

    public static synchronized HeartRateClientProxy getInstance() {
        if (sInstance == null) {
            sInstance = new HeartRateClientProxy();
        }
        return sInstance;
    }

    public void registerHRListener(HRListener listener) {
        HeartRateClient.getInstance().registerHRListener(listener);
    }

    public void unregisterHReListener() {
        HeartRateClient.getInstance().unregisterHRListener();
    }
}
