package com.valbelia.bluetooth.datastorage;

import com.facebook.react.bridge.WritableMap;

/**
 * Callbacks of KCTDataStorage, registered with registerCallbacks.
 */
public interface KCTDataService {
    /** An activity record has been stored. */
    void onFinishedInsert();

    /** The stored activities, formatted for the history-activity event. */
    void onGetHistoryActivity(WritableMap writableMap);
}
