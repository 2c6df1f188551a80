/*
 * Holds the proximity alert settings and forwards range alerts to an app-supplied processor when
 * alerting is on. The settings, the processor and the last alert type are guarded by the instance
 * lock.
 */
package com.mediatek.leprofiles.fmppxp;

import android.content.Context;

/** Proximity client: the alert settings the app chose for the band link. */
public class PxpGattClientProxy {

    private static PxpGattClientProxy sInstance;
    private boolean mAlertEnabled;
    private int mRssiThreshold;
    private int mAlertType;
    private PxpEventProcessor mProcessor;

    public static synchronized PxpGattClientProxy getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PxpGattClientProxy();
        }
        return sInstance;
    }

    public synchronized void setPxpParameters(boolean enableAlert, boolean enableTxPower, int txPowerLevel,
            int alertMaxVolume, boolean enableRssi, int rssiWarningThreshold, int rssiPeriod) {
        mAlertEnabled = enableAlert;
        // Only the alert switch and the warning threshold are kept; with RSSI off the threshold is
        // 0.
        mRssiThreshold = enableRssi ? rssiWarningThreshold : 0;
    }

    public synchronized void setRssiPolisherParameters(int windowSize, int maxDeltaDb, float alpha) {
    }

    public void calibrateAlertThreshold(CalibrateListener listener, long period) {
        if (listener != null) {
            // Answers at once on the caller's thread with the stored threshold.
            listener.onCalibrated(mRssiThreshold);
        }
    }

    public synchronized void setCustomerPxpEventProcessor(PxpEventProcessor processor) {
        mProcessor = processor;
    }

    public synchronized void stopRemoteAlert() {
        mAlertType = 0;
    }

    public void rangeAlertNotifyUxAndInformRemote(int type) {
        PxpEventProcessor processor;
        // The type and processor are read under the lock, but the processor runs outside it so it
        // can call back into this object. With alerting off the type is still stored, but no
        // processor is told.
        synchronized (this) {
            mAlertType = type;
            processor = mAlertEnabled ? mProcessor : null;
        }
        if (processor != null) {
            processor.onPxpEvent(type);
        }
    }
}
