package com.vallelia.bluetooth.datastorage.callbacks;

import com.facebook.react.bridge.WritableMap;

/**
 * What IDODataStorage answers for the stored V2 workouts.
 */
public interface IDOActivityV2DataService {
    void onGetHistoryActivityV2(WritableMap historyActivity);
}
