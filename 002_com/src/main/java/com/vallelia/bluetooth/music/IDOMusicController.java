/*
 * Starts and stops a music-control session for a connected watch. startMusic launches
 * IDOMusicControlService, switches the BLE link into music mode and registers a volume observer on
 * system settings, and exitMusic undoes the same three steps in the same order. Failures in either
 * path are only logged, never rethrown.
 */
package com.vallelia.bluetooth.music;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;

import com.vallelia.ble.BLEManager;
import com.vallelia.ble.LocalDataManager;
import com.reactlibrary.Shared;

public class IDOMusicController {

    String TAG = "IDOMusicController";
    private Activity activity;
    /**
     * Only startMusic sets this and exitMusic reads it, so exitMusic relies on startMusic having
     * run earlier on this same instance.
     */
    private IDOVolumeListener volumeListenner;

    public IDOMusicController(Activity activity) {
        this.activity = activity;
    }

    public boolean isDeviceConnected() {
        return BLEManager.isConnected();
    }


    public void startMusic() {
        try {
            Intent musicService = new Intent(this.activity, IDOMusicControlService.class);
            this.activity.startService(musicService);

            BLEManager.enterMusicMode();
            volumeListenner = new IDOVolumeListener(Shared.context, new Handler());
            // Observing Settings.System.CONTENT_URI with descendants set to true lets the observer
            // see changes to any system setting, volume included.
            Shared.context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, volumeListenner);

        } catch (Exception e) {
            Log.e(TAG, "Start Music Error: " + e.getMessage());
        }
    }

    public void exitMusic() {
        try {
            Intent intent = new Intent(this.activity, IDOMusicControlService.class);
            this.activity.stopService(intent);

            BLEManager.exitMusicMode();
            Shared.context.getContentResolver().unregisterContentObserver(volumeListenner);
        } catch (Exception e) {
            Log.e(TAG, "Stop Music Error: " + e.getMessage());
        }
    }


    public static boolean getMusicOnoff() {
        return LocalDataManager.getMusicSwitch();
    }
}
