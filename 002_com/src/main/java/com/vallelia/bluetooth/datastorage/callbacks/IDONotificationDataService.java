package com.vallelia.bluetooth.datastorage.callbacks;

import com.reactlibrary.notificationmanager.TechnosSbNotification;

/**
 * Whether a phone notification is already stored, as IDODataStorage.existNotification answers it.
 */
public interface IDONotificationDataService {
    void onExistNotification(boolean exists, TechnosSbNotification sbNotification);
}
