package com.mediatek.leprofiles.bas;

/** Battery Service client: keeps the listener the band's battery level is reported to. */
public class BasGattClientProxy {

    private static BasGattClientProxy sInstance;
    private BatteryChangeListener mListener;

    public static synchronized BasGattClientProxy getInstance() {
        if (sInstance == null) {
            sInstance = new BasGattClientProxy();
        }
        return sInstance;
    }

    public void registerBatteryChangeListener(BatteryChangeListener listener) {
        mListener = listener;
    }

    public void unregisterBatteryChangeListener() {
        mListener = null;
    }

    /** A battery level read from or notified by the band. */
    public void onBatteryLevel(int level) {
        BatteryChangeListener listener = mListener;
        if (listener != null) {
            listener.onBatteryLevelChanged(level);
        }
    }
}
