/*
 * Copies a caller's input stream into a cache file on a background thread, records that file on
 * the controller, and reports back through the pusher's callback looper. Exactly one result
 * runnable is posted: OnCacheReady when the copy succeeds, OnInvalidOffset for an
 * IllegalArgumentException, or OnCacheError for anything else. The output stream is always closed
 * afterwards; the input stream only when asked.
 */
package com.valbelia.bluetooth.conn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

class CacheWriteTask implements Runnable {
    final PushFlashDataController controller;
    final FlashDataPusher pusher;
    final File cacheDir;
    final InputStream input;
    /**
     * When true, run closes the input stream once copying ends, whether it succeeded or not.
     */
    final boolean closeInput;

    public CacheWriteTask(FlashDataPusher pusher, PushFlashDataController controller, File cacheDir, InputStream input, boolean closeInput) {
        this.pusher = pusher;
        this.controller = controller;
        this.cacheDir = cacheDir;
        this.input = input;
        this.closeInput = closeInput;
    }

    @Override
    public void run() {
        FileOutputStream outputStream = null;
        try {
            // The name joins the controller's string form and the current time, so different
            // pushes get different files. It is stored on the controller before writing, so
            // compression and transmission later read this same file.
            controller.tempFile = new File(cacheDir, "flashData" + controller + System.currentTimeMillis());
            outputStream = new FileOutputStream(controller.tempFile);
            byte[] buf = new byte[8192];
            int n;
            long offset = 0;
            while ((n = input.read(buf)) > 0) {
                outputStream.write(buf, 0, n);
                offset += n;
            }
            // The number of bytes copied must be at least controller.timeoutMillis, the value
            // OnCacheReady later proposes as the start offset; for example, 100 bytes copied with
            // timeoutMillis 200 fails here. Any IllegalArgumentException raised inside this try,
            // not only this one, is routed to OnInvalidOffset.
            if (controller.timeoutMillis > offset) {
                throw new IllegalArgumentException("invalid offset");
            }
            FlashDataPusher.runOnCallback(pusher, new OnCacheReady(this));
        } catch (final IllegalArgumentException e) {
            FlashDataPusher.runOnCallback(pusher, new OnInvalidOffset(this, e));
        } catch (final Throwable e) {
            FlashDataPusher.runOnCallback(pusher, new OnCacheError(this, e));
        } finally {
            // Close failures are swallowed so they can't replace the result that was already
            // posted.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                }
            }
            if (closeInput) {
                try {
                    input.close();
                }catch (Throwable e) {
                }
            }
        }
    }
}
