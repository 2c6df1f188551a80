// Stand-in for the IDO watch SDK's WatchPlateSetConfig: a watch-face file to install and who hears of it (the vendor SDK is not served).
package com.vallelia.ble.watch.custom;

import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;

public class WatchPlateSetConfig {
    public String filePath;
    public String uniqueID;
    public boolean isOnlyTranslateWatchFile;
    public WatchPlateCallBack.IAutoSetPlateCallBack stateListener;
    public WatchPlateCallBack.ISetPlatErrorCallback errorCallback;
}
