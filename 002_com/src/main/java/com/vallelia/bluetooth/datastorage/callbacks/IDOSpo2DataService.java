package com.vallelia.bluetooth.datastorage.callbacks;

import com.facebook.react.bridge.WritableMap;

/**
 * What IDODataStorage answers for the stored blood-oxygen readings.
 */
public interface IDOSpo2DataService {
    void onGetHistorySpo2(WritableMap historySpo2);
}
