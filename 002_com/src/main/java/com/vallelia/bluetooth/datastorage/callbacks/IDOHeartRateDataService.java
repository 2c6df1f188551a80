package com.vallelia.bluetooth.datastorage.callbacks;

import com.facebook.react.bridge.WritableMap;

/**
 * What IDODataStorage answers for the stored heart-rate readings.
 */
public interface IDOHeartRateDataService {
    void onGetHistoryHeartRate(WritableMap historyHeartRate);
}
