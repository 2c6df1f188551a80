package com.mediatek.leprofiles.pedometer;

/** The pedometer client as LocalBluetoothLEManager reaches it. */
public class PDMSClientProxy {

    private static PDMSClientProxy sInstance;
    /** Seconds between the band's pedometer notifications (1..60), asked for when the client starts. */
    static int sPDMS_notify_interval = 1;

    public static synchronized PDMSClientProxy getInstance() {
        if (sInstance == null) {
            sInstance = new PDMSClientProxy();
        }
        return sInstance;
    }

    public void registerPDMSListener(PDMSListener listener) {
        PedometerClient.getInstance().registerPDMSListener(listener);
    }

    public void unregisterPDMSListener() {
        PedometerClient.getInstance().unregisterPDMSListener();
    }
}
