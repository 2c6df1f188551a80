// Stand-in for the IDO watch SDK's BleDFUConfig: the firmware file and the watch to update (the vendor SDK is not served).
package com.vallelia.ble.dfu;

public class BleDFUConfig {
    private String filePath;
    private String macAddress;
    private String deviceId;
    private boolean isDfu;
    private int platform;
    private int maxRetryTime;

    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getMacAddress() { return macAddress; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public boolean isDfu() { return isDfu; }
    public void setIsDfu(boolean isDfu) { this.isDfu = isDfu; }
    public int getPlatform() { return platform; }
    public void setPlatform(int platform) { this.platform = platform; }
    public int getMaxRetryTime() { return maxRetryTime; }
    public void setMaxRetryTime(int maxRetryTime) { this.maxRetryTime = maxRetryTime; }
}
