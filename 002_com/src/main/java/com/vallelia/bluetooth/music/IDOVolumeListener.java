/*
 * Tells the watch the phone's music volume whenever it changes, while music mode is on.
 */
package com.vallelia.bluetooth.music;

import android.content.Context;
import android.os.Handler;

import com.reactlibrary.music.controlservice.VolumeListener;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.protocol.model.MusicControlInfo;

public class IDOVolumeListener extends VolumeListener {

    public IDOVolumeListener(Context context, Handler handler) {
        super(context, handler, (maxVolume, currentVolume) -> {
            MusicControlInfo info = new MusicControlInfo();
            info.status = 1;
            info.curVolume = currentVolume;
            info.totalVolume = maxVolume;
            BLEManager.setMusicControlInfo(info);
        });
    }
}
