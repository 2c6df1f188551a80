// Stand-in for the IDO watch SDK's WatchPlateSetConfig (the vendor SDK is not served).
package com.vallelia.ble.watch.custom;

import java.util.List;

public class WatchPlateSetConfig {
    public int errorCallback;
    public int filePath;
    public int isOnlyTranslateWatchFile;
    public int stateListener;
    public int uniqueID;
}
