package com.mediatek.leprofiles.heartrate;

/** Heart-rate client: keeps the listener the band's measurements are reported to. */
public class HeartRateClientProxy {

    private static HeartRateClientProxy sInstance;
    private HRListener mListener;

    public static synchronized HeartRateClientProxy getInstance() {
        if (sInstance == null) {
            sInstance = new HeartRateClientProxy();
        }
        return sInstance;
    }

    public void registerHRListener(HRListener listener) {
        mListener = listener;
    }

    public void unregisterHReListener() {
        mListener = null;
    }

    /** A Heart Rate Measurement value (0x2A37): flags, then an 8- or 16-bit rate. */
    public void onMeasurement(byte[] value) {
        HRListener listener = mListener;
        if (listener == null || value == null || value.length < 2) {
            return;
        }
        int bpm = (value[0] & 1) == 0 ? value[1] & 0xFF : (value[1] & 0xFF) | ((value[2] & 0xFF) << 8);
        listener.onHeartRateChanged(bpm);
    }
}
