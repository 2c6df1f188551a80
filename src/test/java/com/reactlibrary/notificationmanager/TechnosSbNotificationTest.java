/*
 * Builds status bar notifications as the system posts them and checks how TechnosSbNotification
 * handles each. It classifies a notification by package and content, strips accents from its text,
 * and decides whether it may go to the watch given the per-app switches stored in
 * UserNotificationConfigRepository. The tests also check that system notifications and a missing
 * configuration block sending. Finally, NotificationTypeManager must return a non-empty app list
 * for every model that has one and null for an unknown model.
 */
package com.reactlibrary.notificationmanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.reactlibrary.AvailableDevices;
import com.reactlibrary.Device;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.notificationmanager.availableApps.TechnosAvailableNotificationApps;
import com.reactlibrary.notificationmanager.devices.TechnosMaxNotificationTypes;
import com.reactlibrary.notificationmanager.userConfig.UserNotificationConfigRepository;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

public class TechnosSbNotificationTest extends RnHostTest {
    /**
     * Wraps a notification built on channel c in a StatusBarNotification. The same package serves
     * as package and op package, with id 1, no tag, the current user and a post time of 1000 ms.
     * Only package, title, text and category vary between cases.
     */
    private static StatusBarNotification posted(String packageName, String title, String text, String category) {
        Notification notification = new Notification.Builder(RuntimeEnvironment.getApplication(), "c")
                .setContentTitle(title).setContentText(text).setCategory(category).build();
        return new StatusBarNotification(packageName, packageName, 1, null, 0, 0, 0, notification, Process.myUserHandle(), 1000L);
    }

    @Test
    public void aPhoneNotificationIsClassifiedAndFilteredByTheUsersSettings() {
        UserNotificationConfigRepository settings = new UserNotificationConfigRepository(RuntimeEnvironment.getApplication());
        // Per-app switches keyed by app name; OTHERS covers apps that have no entry of their own.
        settings.storeUserNotificationConfig(Map.of("WhatsApp", true, "Instagram", false, "OTHERS", true));

        // A chat message from a known messaging package with category msg.
        TechnosSbNotification whatsapp = new TechnosSbNotification(posted("com.whatsapp", "Ana", "Olá, tudo bem?", "msg"));
        assertEquals(3, whatsapp.getType());
        // The accented letter comes back without its accent, so the text is normalised to plain
        // letters.
        assertEquals("Ola, tudo bem?", whatsapp.getText());
        // Allowed because this app's switch is on.
        assertTrue(whatsapp.canSendNotification(settings));

        TechnosSbNotification instagram = new TechnosSbNotification(posted("com.instagram.android", "Bia", "curtiu sua foto", ""));
        assertEquals(TechnosAvailableNotificationApps.INSTANCE.getINSTAGRAM().getTechnosType(), instagram.getType());
        // Refused because this app's switch is off, even though OTHERS is on.
        assertFalse(instagram.canSendNotification(settings));

        // unknown app: OTHERS decides; summaries of WhatsApp fall through to its app entry
        assertTrue(new TechnosSbNotification(posted("org.example.app", "x", "y", "")).canSendNotification(settings));
        // A summary whose title is the app's name still gets that app's type.
        assertEquals(TechnosAvailableNotificationApps.INSTANCE.getWHATSAPP().getTechnosType(),
                new TechnosSbNotification(posted("com.whatsapp", "WhatsApp", "3 novas mensagens", "")).getType());
    }

    @Test
    public void systemNotificationsAreNeverSentAndNoSettingsMeansNothingIsSent() {
        UserNotificationConfigRepository empty = new UserNotificationConfigRepository(RuntimeEnvironment.getApplication());
        // A repository with nothing stored returns null rather than an empty map.
        assertNull(empty.getUserNotificationConfig());
        // With no configuration at all, even a known app is refused.
        assertFalse(new TechnosSbNotification(posted("com.whatsapp", "Ana", "Oi", "msg")).canSendNotification(empty));

        TechnosSbNotification system = new TechnosSbNotification(posted("android", "USB", "carregando", "sys"));
        // Posted by the android package, this gets a type that matches no app.
        assertEquals(-2, system.getType());
        UserNotificationConfigRepository settings = new UserNotificationConfigRepository(RuntimeEnvironment.getApplication());
        settings.storeUserNotificationConfig(Map.of("OTHERS", true));
        // OTHERS being on does not let a system notification through.
        assertFalse(system.canSendNotification(settings));
    }

    @Test
    public void eachWatchModelHasItsListOfNotificationApps() {
        // The named model must get exactly the firmware list, in the same order.
        assertArrayEquals(TechnosMaxNotificationTypes.INSTANCE.getNOTIFICATIONS_SUPPORTED_BY_FIRMWARE(),
                NotificationTypeManager.INSTANCE.getNotificationListByModel(AvailableDevices.TECHNOS_SPORTS_MAX.appName));
        for (Device device : AvailableDevices.getAllDevices()) {
            String[] list = NotificationTypeManager.INSTANCE.getNotificationListByModel(device.appName);
            // Models without a list may return null, but any returned list must not be empty; the
            // model name is the failure message.
            if (list != null) assertTrue(device.appName, list.length > 0);
        }
        // A model name that matches none gives null rather than an empty list.
        assertNull(NotificationTypeManager.INSTANCE.getNotificationListByModel("unknown watch"));
    }
}
