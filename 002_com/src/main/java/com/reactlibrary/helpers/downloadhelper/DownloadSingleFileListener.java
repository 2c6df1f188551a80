package com.reactlibrary.helpers.downloadhelper;

import java.io.File;

/** Progress of one download (progress in percent). */
public interface DownloadSingleFileListener {
    void onDownloadStarted();

    void onDownloadProgressUpdated(int progress);

    void onDownloadCompleted(File filePath);

    void onDownloadError(String error);
}
