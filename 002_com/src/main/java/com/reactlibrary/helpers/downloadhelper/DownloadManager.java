/*
 * Each request runs on a new thread that streams the HTTP body into a file under the app's files
 * folder. Every listener call is posted to the main thread through one Handler. Both public
 * methods wrap the private download method, which does the transfer and reports percent changes
 * through ProgressListener. In a batch, files are fetched one after another, and the first failure
 * ends the whole batch.
 */
package com.reactlibrary.helpers.downloadhelper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads files (firmware, watch faces, images) over HTTP into the app's files folder
 * (files/downloads/<fileName>) on a background thread; the listener is called on the main thread.
 */
public class DownloadManager {
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whichever thread posts
     * them.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void downloadFile(String url, String fileName, Context context, DownloadSingleFileListener listener) {
        new Thread(() -> {
            // Posted from the worker thread, so onDownloadStarted runs after downloadFile has
            // already returned.
            mainHandler.post(listener::onDownloadStarted);
            try {
                File file = download(url, fileName, context, progress -> mainHandler.post(() -> listener.onDownloadProgressUpdated(progress)));
                mainHandler.post(() -> listener.onDownloadCompleted(file));
            } catch (IOException e) {
                // String.valueOf turns a null message into the text "null". A malformed URL also
                // ends up here, because MalformedURLException is an IOException.
                mainHandler.post(() -> listener.onDownloadError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    public void downloadMultipleFiles(List<String> urls, List<String> fileNames, Context context, DownloadMultipleFileListener listener) {
        new Thread(() -> {
            mainHandler.post(listener::onDownloadStarted);
            List<File> files = new ArrayList<>();
            try {
                for (int i = 0; i < urls.size(); i++) {
                    final int done = i;
                    files.add(download(urls.get(i), fileNames.get(i), context,
                            progress -> mainHandler.post(() -> listener.onDownloadProgressUpdated((done * 100 + progress) / urls.size()))));
                }
                mainHandler.post(() -> listener.onDownloadCompleted(files));
            } catch (IOException e) {
                mainHandler.post(() -> listener.onDownloadError(String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private interface ProgressListener {
        void onProgress(int progress);
    }

    private File download(String url, String fileName, Context context, ProgressListener progressListener) throws IOException {
        File folder = new File(context.getFilesDir(), "downloads");
        folder.mkdirs();
        File target = new File(folder, fileName);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // Any status outside 200..299 becomes an IOException, which reaches onDownloadError.
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + url);
            long length = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long total = 0;
                int lastProgress = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    total += read;
                    // When the length is unknown (-1), progress stays 0. total*100 is computed as
                    // a long, so large files do not overflow.
                    int progress = length > 0 ? (int) (total * 100 / length) : 0;
                    // Reporting only when the whole percent changes limits each file to about 101
                    // progress calls.
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        progressListener.onProgress(progress);
                    }
                }
            }
            return target;
        } finally {
            connection.disconnect();
        }
    }
}
