// Stand-in for the MediaTek Wearable SDK's data-sync controller (command type 6); the KCT SDK only attaches and detaches it.
package com.mediatek.ctrl.sync;

import android.content.Context;

import com.mediatek.wearable.Controller;

public class DataSyncController extends Controller {

    private static DataSyncController instance;

    private DataSyncController() {
        super("DataSyncController", 6);
    }

    public static synchronized DataSyncController getInstance(Context context) {
        if (instance == null) {
            instance = new DataSyncController();
        }
        return instance;
    }
}
