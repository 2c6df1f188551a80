// Stand-in for the IDO watch SDK's WallpaperFileCreateConfig (the vendor SDK is not served).
package com.vallelia.ble.protocol.model;

public class WallpaperFileCreateConfig {
    private String sourceFilePath;
    private String outFilePath;

    public String getSourceFilePath() { return sourceFilePath; }
    public void setSourceFilePath(String sourceFilePath) { this.sourceFilePath = sourceFilePath; }
    public String getOutFilePath() { return outFilePath; }
    public void setOutFilePath(String outFilePath) { this.outFilePath = outFilePath; }
}
