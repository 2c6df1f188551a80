/*
 * Progress of one dial or background push. onPrePush and onProgress are forwarded from the
 * flash-data push without a thread switch. onSuccess, onError and onCancelled are posted to the
 * main looper.
 */
package com.valbelia.bluetooth.callback;

import com.valbelia.bluetooth.conn.ClockDialPushController;

/**
 * Progress of one watch-face (dial) or background push to the band.
 */
public interface ClockDialPushCallback {

    void onPrePush(ClockDialPushController controller, long originalSize, long transmitSize);

    void onProgress(ClockDialPushController controller, int packTotal, int pack, long totalBytes, long sentBytes);

    void onSuccess(ClockDialPushController controller);

    void onError(ClockDialPushController controller, Throwable error);

    void onCancelled(ClockDialPushController controller);
}
