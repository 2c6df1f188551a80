package com.vallelia.bluetooth.datastorage.callbacks;

import com.facebook.react.bridge.WritableMap;

/**
 * What IDODataStorage answers for the stored stress readings.
 */
public interface IDOStressDataService {
    void onGetHistoryStress(WritableMap historyStress);

    void onGetTodayStressResume(WritableMap dayStress);
}
