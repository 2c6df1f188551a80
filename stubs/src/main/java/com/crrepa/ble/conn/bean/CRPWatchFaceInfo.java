// Stand-in for the CRP watch SDK (com.crrepa.ble): the called members only; the watch answers through the SDK's listeners with values set here.
package com.crrepa.ble.conn.bean;

import java.io.File;


public class CRPWatchFaceInfo {
    private final File file;
    private final WacthFaceType type;

    public CRPWatchFaceInfo(File file, WacthFaceType type) {
        this.file = file;
        this.type = type;
    }

    public File getFile() { return file; }
    public WacthFaceType getType() { return type; }

    public enum WacthFaceType {
        DEFAULT, JIELI
    }
}
