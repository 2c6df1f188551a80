// Stand-in for the IDO watch SDK's WatchPlateFileInfo (the vendor SDK is not served).
package com.vallelia.ble.watch.custom.model;

import java.util.List;

public class WatchPlateFileInfo {
    public int availableCount;
    public int fileMaxSize;
    public List<String> fileNameList;
}
