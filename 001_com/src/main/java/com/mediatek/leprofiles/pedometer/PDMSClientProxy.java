package com.mediatek.leprofiles.pedometer;

/** Pedometer client: keeps the listener the band's pedometer notifications are reported to. */
public class PDMSClientProxy {

    private static PDMSClientProxy sInstance;
    private PDMSListener mListener;

    public static synchronized PDMSClientProxy getInstance() {
        if (sInstance == null) {
            sInstance = new PDMSClientProxy();
        }
        return sInstance;
    }

    public void registerPDMSListener(PDMSListener listener) {
        mListener = listener;
    }

    public void unregisterPDMSListener() {
        mListener = null;
    }

    public void onNotification(byte[] data) {
        PDMSListener listener = mListener;
        if (listener != null) {
            listener.onPedometerData(data);
        }
    }
}
