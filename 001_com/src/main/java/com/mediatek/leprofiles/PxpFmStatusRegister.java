package com.mediatek.leprofiles;

/**
 * Keeps the find-me status the UI shows: 1 idle, 2 the phone is making the band alert.
 */
public class PxpFmStatusRegister {

    private static PxpFmStatusRegister sInstance;
    private int mFindMeStatus = 1;

    public static synchronized PxpFmStatusRegister getInstance() {
        if (sInstance == null) {
            sInstance = new PxpFmStatusRegister();
        }
        return sInstance;
    }

    public synchronized void setFindMeStatus(int status) {
        mFindMeStatus = status;
    }

    public synchronized int getFindMeStatus() {
        return mFindMeStatus;
    }
}
