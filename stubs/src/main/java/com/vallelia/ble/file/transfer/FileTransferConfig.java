// Stand-in for the IDO watch SDK's FileTransferConfig (the vendor SDK is not served).
package com.vallelia.ble.file.transfer;

import java.util.List;

public class FileTransferConfig {
    public int dataType;
    public int filePath;
    public int firmwareSpecName;
    public int iFileTransferListener;
    public int isNeedChangeSpeedMode;
    public int maxRetryTimes;
    public int zipType;
}
