// Stand-in for the IDO watch SDK's FileTransferConfig: which file goes to the watch and who hears of it (the vendor SDK is not served).
package com.vallelia.ble.file.transfer;

public class FileTransferConfig {
    public String filePath;
    public String firmwareSpecName;
    public IFileTransferListener iFileTransferListener;
    public int dataType;
    public int zipType;
    public int PRN;
    public int maxRetryTimes;
    public boolean isNeedChangeSpeedMode;

    private static FileTransferConfig of(String filePath, IFileTransferListener listener, int dataType) {
        FileTransferConfig config = new FileTransferConfig();
        config.filePath = filePath;
        config.firmwareSpecName = new java.io.File(filePath).getName();
        config.iFileTransferListener = listener;
        config.dataType = dataType;
        config.maxRetryTimes = 3;
        return config;
    }

    public static FileTransferConfig getDefaultTransLangFileConfig(String filePath, IFileTransferListener listener) {
        return of(filePath, listener, 1);
    }

    public static FileTransferConfig getDefaultTransPictureConfig(String filePath, IFileTransferListener listener) {
        return of(filePath, listener, 2);
    }

    public static FileTransferConfig getDefaultUbloxAGpsFileConfig(String filePath, IFileTransferListener listener) {
        return of(filePath, listener, 3);
    }
}
