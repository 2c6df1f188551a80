package com.telnevio.bluetooth;

import android.app.Activity;

import com.reactlibrary.Shared;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * The Nordic DFU service that SMAService.startUpdateFirmware starts to send the firmware zip.
 */
public class SMADfuService extends DfuBaseService {

    /**
     * The notification of the transfer opens the React Native activity the library was started from.
     */
    @Override
    protected Class<? extends Activity> getNotificationTarget() {
        return Shared.activity != null ? Shared.activity.getClass() : null;
    }
}
