/*
 * Downloads a dial file for a push. run asks CloudApi for the download URL from the user id, token
 * and dial id, using the worker owner's context. It reads the whole body into memory, then posts
 * DialDownloadSuccess with the buffer, or posts DialDownloadFailure with whatever was thrown. The
 * remaining fields are only carried along so that pushDial gets them later.
 */
package com.valbelia.bluetooth.conn;

import android.graphics.Bitmap;

import com.obvelio.fundo.request.CloudApi;
import com.valbelia.bluetooth.utils.HttpDownloader;
import com.valbelia.bluetooth.utils.Log;

import java.io.ByteArrayOutputStream;

class DialDownloadTask implements Runnable{
	final ClockDialPushWorker worker;
	final Integer dialId;
	final String userId;
	final String token;
	final ClockDialPushController controller;
	final boolean notify;
	final boolean verbose;
    final Bitmap background;
    final Bitmap preview;
	public DialDownloadTask(ClockDialPushWorker worker, Integer dialId, 
			String userId, String token, ClockDialPushController controller, boolean notify, boolean verbose,
			Bitmap background, Bitmap preview) {
		this.worker = worker;
		this.dialId = dialId;
		this.userId = userId;
		this.token = token;
		this.controller = controller;
		this.notify = notify;
		this.verbose = verbose;
		this.background = background;
		this.preview = preview;
	}

	@Override
	public void run() {
		try {
			Log.i(ClockDialPushWorker.tag(), "pushDialDownload: download dial " + dialId);
			
			// Any Throwable, including one raised while building the URL, ends in
			// DialDownloadFailure rather than escaping run.
			String url = CloudApi.getInstance(ClockDialPushWorker.getOwner(worker).context()).getDownloadUrl(userId, token, dialId, "dial");
			
			ByteArrayOutputStream data = new ByteArrayOutputStream();
            HttpDownloader.downloadToStream(url, data, true);

			ClockDialPushWorker.post(worker, new DialDownloadSuccess(this, data));
		} catch (Throwable ex) {
			ClockDialPushWorker.post(worker, new DialDownloadFailure(this, ex));
		}
		
	}

}
