/*
 * Hooks for one flash-data push. ClockDialPushWorker maps them onto ClockDialPushCallback and
 * passes the sizes and counts on as they are. Its onCancelled does nothing.
 */
package com.valbelia.bluetooth.callback;

import com.valbelia.bluetooth.conn.PushFlashDataController;

/**
 * Progress of one flash-data push (e.g. medicine reminders) to the band.
 */
public interface PushFlashDataCallback {

    void onPrePush(PushFlashDataController controller, long originalSize, long transmitSize);

    void onProgress(PushFlashDataController controller, int packTotal, int pack, long totalBytes, long sentBytes);

    void onSuccess(PushFlashDataController controller);

    void onError(PushFlashDataController controller, Throwable error);

    void onCancelled(PushFlashDataController controller);
}
