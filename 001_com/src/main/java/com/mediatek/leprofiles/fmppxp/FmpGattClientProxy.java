package com.mediatek.leprofiles.fmppxp;

/** Find Me client: the alert level the phone last asked the band to show (0 none, 1 mild, 2 high). */
public class FmpGattClientProxy {

    private static FmpGattClientProxy sInstance;
    private int mLevel;

    public static synchronized FmpGattClientProxy getInstance() {
        if (sInstance == null) {
            sInstance = new FmpGattClientProxy();
        }
        return sInstance;
    }

    public synchronized void findTarget(int level) {
        mLevel = level;
    }

    public synchronized int getLevel() {
        return mLevel;
    }
}
