/*
 * One firmware file to download and send: its URL and MD5 from the bridge map, the file name
 * taken from the URL, and the file once downloaded.
 */
package com.vallelia.bluetooth.firmware;

import com.facebook.react.bridge.ReadableMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;

public class FirmwareFile {
    public String fileURL;
    public String md5Hash;
    public String fileName;
    public File downloadedFile;

    public FirmwareFile(ReadableMap file) {
        this.fileURL = file.getString("fileUrl");
        this.md5Hash = file.getString("md5");
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDownloadedFile(File downloadedFile) {
        this.downloadedFile = downloadedFile;
    }

    /** Files are sent in the order of their names (e.g. part_1.bin before part_2.bin). */
    public static ArrayList<FirmwareFile> sortFirmwareFiles(ArrayList<FirmwareFile> files) {
        ArrayList<FirmwareFile> sorted = new ArrayList<>(files);
        sorted.sort(Comparator.comparing(f -> f.fileName == null ? "" : f.fileName));
        return sorted;
    }
}
