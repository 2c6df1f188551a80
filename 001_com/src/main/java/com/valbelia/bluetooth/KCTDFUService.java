package com.valbelia.bluetooth;

import android.app.Activity;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * DFU service of this library.
 */
public class KCTDFUService extends DfuBaseService {

    /**
     * Activity that is started when the user clicks the DFU notification.
     *
     * @return the target activity class
     */
    @Override
    public Class<? extends Activity> getNotificationTarget() {
        // Returned class must be a concrete subclass at runtime, since KCTDfuNotificationActivity
        // is abstract.
        return KCTDfuNotificationActivity.class;
    }
}
