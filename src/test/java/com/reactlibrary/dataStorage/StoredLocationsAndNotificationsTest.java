/*
 * Checks two repositories against the real database: the saved location of each watch, and the
 * notifications used to spot a repeat within the last minute. Each test opens DataStorage on the
 * Robolectric application, and every database call runs through off on another thread. The
 * location test inserts rows through the DAO, formats the list with one address as the connected
 * watch, then deletes one. The notification test stores a recent and an older notification and
 * checks which ones count as recent.
 */
package com.reactlibrary.dataStorage;

import static com.reactlibrary.dataStorage.TechnosAppDatabaseTest.off;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.reactlibrary.dataStorage.models.entities.devicelocation.DeviceLocationData;
import com.reactlibrary.dataStorage.models.entities.notification.Notification;
import com.reactlibrary.dataStorage.repositories.devicelocation.DeviceLocationRepository;
import com.reactlibrary.dataStorage.repositories.notification.NotificationRepository;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.helpers.DateHelpers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

public class StoredLocationsAndNotificationsTest extends RnHostTest {
    @Before
    public void openDatabase() {
        DataStorage.getInstance().init(RuntimeEnvironment.getApplication());
    }

    /**
     * Only address, name and latitude vary; longitude, date and city are the same for every row.
     */
    private static DeviceLocationData location(String mac, String name, double latitude) {
        DeviceLocationData data = new DeviceLocationData();
        data.mac = mac;
        data.deviceName = name;
        data.latitude = latitude;
        data.longitude = -46.6;
        data.isoDate = "2024-05-01T10:00:00-0300";
        data.city = "São Paulo";
        return data;
    }

    @Test
    public void theLastLocationOfEachWatchIsListedMarkingTheConnectedOneAndCanBeDeleted() throws Exception {
        DeviceLocationRepository repository = new DeviceLocationRepository();
        off(() -> {
            DataStorage.getInstance().getDatabase().DeviceLocationDAO().insert(location("AA:01", "Technos Max", -23.5));
            DataStorage.getInstance().getDatabase().DeviceLocationDAO().insert(location("BB:02", "Touch Go", -22.9));
            // a watch seen again replaces its row
            DataStorage.getInstance().getDatabase().DeviceLocationDAO().insert(location("AA:01", "Technos Max", -23.6));
            return null;
        });

        // The address passed as the second argument marks which entry is the connected watch.
        WritableArray list = off(() -> repository.formatDeviceLocations(repository.getLastLocationDeviceList(), "AA:01"));
        // Three inserts leave two entries, one per address.
        assertEquals(2, list.size());
        ReadableArray array = list;
        for (int i = 0; i < array.size(); i++) {
            boolean current = array.getMap(i).getString("macAddress").equals("AA:01");
            assertEquals(current, array.getMap(i).getBoolean("isCurrentDevice"));
            // The connected watch shows the latitude of its later insert, −23.6.
            if (current) assertEquals(-23.6, array.getMap(i).getDouble("latitude"), 1e-9);
        }

        off(() -> {
            repository.deleteDeviceLocation("BB:02");
            return null;
        });
        // Deleting by address removes that watch's entry, leaving one.
        assertEquals(1, off(repository::getLastLocationDeviceList).size());
    }

    @Test
    public void aNotificationCountsAsSentOnlyWithinTheLastMinute() throws Exception {
        off(() -> {
            Notification recent = new Notification();
            recent.title = "Ana";
            recent.text = "Oi";
            recent.packageName = "com.whatsapp";
            recent.date = DateHelpers.formatDateISO(new Date());
            Notification old = new Notification();
            old.title = "Bia";
            old.text = "Oi";
            old.packageName = "com.whatsapp";
            // Two minutes old, so outside the one-minute window.
            old.date = DateHelpers.formatDateISO(DateHelpers.addDateMinutes(new Date(), -2));
            NotificationRepository.insert(recent, old);
            return null;
        });
        // A match needs title, text and package together: the old one and the same message from
        // another package both fail.
        assertTrue(off(() -> NotificationRepository.checkDoesNotificationAlreadyExistLastMinute("Ana", "Oi", "com.whatsapp")));
        assertFalse(off(() -> NotificationRepository.checkDoesNotificationAlreadyExistLastMinute("Bia", "Oi", "com.whatsapp")));
        assertFalse(off(() -> NotificationRepository.checkDoesNotificationAlreadyExistLastMinute("Ana", "Oi", "org.telegram.messenger")));

        off(() -> {
            NotificationRepository.deleteNotification("Ana", "Oi", "com.whatsapp");
            return null;
        });
        // Once deleted, the recent notification no longer counts.
        assertFalse(off(() -> NotificationRepository.checkDoesNotificationAlreadyExistLastMinute("Ana", "Oi", "com.whatsapp")));
    }
}
