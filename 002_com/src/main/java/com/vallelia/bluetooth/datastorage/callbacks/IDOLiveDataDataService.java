package com.vallelia.bluetooth.datastorage.callbacks;

import com.facebook.react.bridge.WritableMap;
import com.vallelia.bluetooth.datastorage.livedata.entity.LiveData;

import java.util.List;

/**
 * What IDODataStorage answers for the day totals (steps, calories, distance).
 */
public interface IDOLiveDataDataService {
    void onGetLiveData(List<LiveData> listLiveData);

    void onGetHistoryPedometer(WritableMap historyPedometer);
}
