/*
 * Reports a failed cache copy as a push error on the callback looper, provided the controller is
 * still the current push.
 */
package com.valbelia.bluetooth.conn;

import com.valbelia.bluetooth.utils.Log;

import java.io.IOException;

class OnCacheError implements Runnable {

        final CacheWriteTask task;
        final Throwable e;

        public OnCacheError(CacheWriteTask task, Throwable e) {
            this.task = task;
            this.e = e;
        }

        @Override
        public void run() {
            // A stale controller is released by the active check and nothing is reported.
            if (!FlashDataPusher.isActive(task.pusher, task.controller)) {
                return;
            }
            Log.w(FlashDataPusher.getTag(), "preparing data exception: " + e, e);
            // IOExceptions stay IOExceptions when wrapped, so callbacks can still check the error
            // type.
            if (e instanceof IOException) {
                FlashDataPusher.notifyError(task.pusher, task.controller, new IOException("prepare data fail", e));
            } else {
                FlashDataPusher.notifyError(task.pusher, task.controller, new Exception("prepare data fail", e));
            }
        }
    }
