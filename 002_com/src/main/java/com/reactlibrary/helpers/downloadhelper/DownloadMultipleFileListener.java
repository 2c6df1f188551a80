package com.reactlibrary.helpers.downloadhelper;

import java.io.File;
import java.util.List;

/** Progress of a list of downloads (progress in percent of all files); the files come back in the order asked. */
public interface DownloadMultipleFileListener {
    void onDownloadStarted();

    void onDownloadProgressUpdated(int progress);

    void onDownloadCompleted(List<File> downloadedFilePathList);

    void onDownloadError(String error);
}
