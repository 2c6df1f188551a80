package com.valbelia.bluetooth;

import android.app.Activity;

import com.telvanex.xplorao2o.activity.MainActivity;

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
        // The app's main screen, which holds its firmware update page.
        return MainActivity.class;
    }
}
