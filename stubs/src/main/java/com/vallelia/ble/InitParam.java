// Stand-in for the IDO watch SDK's InitParam: the options handed to BLEManager.init (the vendor SDK is not served).
package com.vallelia.ble;

public class InitParam {
    public boolean isEnableLog;
    public String log_save_path;
    public String soJinLogSavePath;
    public int log_save_days;
    public boolean isSaveDeviceDataToDB;
    public boolean isNeedSoLibAutoSyncConfigIfReboot;
    public boolean isEncryptedSPData;
}
