/*
 * Per-transfer state for pushing flash data: chunk size, chunk count, timeout, optional start
 * offset, deadline and window size. The package-private fields for the send task, channel and
 * files are filled in elsewhere in the package. cancel hands the request to the owning
 * FlashDataPusher, while release closes the channel, deletes both files and drops the send task.
 */
package com.valbelia.bluetooth.conn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.callback.PushFlashDataCallback;

import java.io.File;
import java.nio.channels.FileChannel;

public class PushFlashDataController {
    SendTask sendTask;
    FileChannel channel;
    File dataFile;
    File tempFile;
    @NonNull
    private final FlashDataPusher owner;
    @Nullable
    final PushFlashDataCallback callback;

    final int chunkSize;
    final int totalChunks;
    final long timeoutMillis;
    final Integer startOffset;
    final Long deadline;
    final boolean verbose;
    /** Sliding window width for the transfer; null takes the pusher's default. */
    @Nullable
    Integer windowSize;

    public PushFlashDataController(@NonNull FlashDataPusher controller, int chunkSize, int totalChunks,
                                   long timeoutMillis, @Nullable Integer startOffset, @Nullable Long deadline,
                                   @Nullable PushFlashDataCallback callback, boolean verbose) {
		this.owner = controller;
		this.chunkSize = chunkSize;
		this.totalChunks = totalChunks;
		this.timeoutMillis = timeoutMillis;
		this.startOffset = startOffset;
		this.deadline = deadline;
		this.callback = callback;
		this.verbose = verbose;
	}
	
	public void cancel() {
		owner.requestCancel(this);
	}

	/**
	 * Close errors are ignored so the files are still deleted. The channel and file fields keep
	 * their values, so a second release closes and deletes them again.
	 */
	public void release() {
		if(channel != null) {
			try {
				channel.close();
			} catch (Throwable ex) {
			}
		}
		if(dataFile != null) {
			dataFile.delete();
		}
		if(tempFile != null) {
			tempFile.delete();
		}
		sendTask = null;
	}
}
