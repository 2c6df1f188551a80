/*
 * Handle for one dial push, owned by a ClockDialPushWorker that does the real cancel. It holds the
 * flash transfer controller and the temporary flash data file of the push. release cancels the
 * transfer, deletes the file and clears both fields, so calling it twice does nothing more.
 */
package com.valbelia.bluetooth.conn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valbelia.bluetooth.callback.ClockDialPushCallback;

import java.io.File;

public class ClockDialPushController {
    @Nullable
    final ClockDialPushCallback callback;
    public ClockDialPushController(@NonNull ClockDialPushWorker controller, @Nullable ClockDialPushCallback callback, boolean verbose) {
		this.owner = controller;
		this.callback = callback;
		this.verbose = verbose;
	}
	
    @NonNull
    private final ClockDialPushWorker owner;
	public void cancel() {
		owner.cancelPush(this);
	}
	@Nullable
    PushFlashDataController flashController;
    @Nullable
    File flashDataFile;
    final boolean verbose;
	public void release() {
		if(flashController != null) {
			flashController.cancel();
			flashController = null;
		}
		if(flashDataFile != null) {
			flashDataFile.delete();
			flashDataFile = null;
		}
	}


}
