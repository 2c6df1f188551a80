/*
 * Two separate checks of the band code. The first writes heart-rate and sleep readings through
 * XmoveDBHelper and reads them back by day, covering a skipped duplicate, the last inserted heart
 * date and a sleep day that runs from noon to noon. The second connects KCTBluetoothManager to a
 * band through BandLink, stores notification switches for the app's own package and one messaging
 * package, and posts notifications to NotificationListenerService, expecting only the switched-on
 * package's text to reach the band.
 */
package com.telvanex.xplorao2o.fragment.home.device.xmove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.telvanex.xplorao2o.fragment.home.device.xmove.service.NotificationListenerService;
import com.telvanex.xplorao2o.model.NotificationAppData;
import com.telvanex.xplorao2o.model.XmoveHeartRate;
import com.telvanex.xplorao2o.model.XmoveSleepRate;
import com.valbelia.bluetooth.BandLink;
import com.valbelia.bluetooth.KCTBluetoothManager;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The band's data kept in the band database, and phone notifications forwarded to the band. */
@RunWith(RobolectricTestRunner.class)
public class XmoveBandTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every reading falls in December 2026 at minute 5, second 0, so day and hour alone set the
     * order.
     */
    private static XmoveHeartRate heart(int day, int hour, int bpm) {
        XmoveHeartRate rate = new XmoveHeartRate();
        rate.setYear(2026); rate.setMonth(12); rate.setDay(day);
        rate.setHour(hour); rate.setMinute(5); rate.setSecond(0);
        rate.setHeart(bpm);
        return rate;
    }

    /**
     * Each entry sits at minute 30 of its hour; the mode is the value the asserts use to tell
     * entries apart.
     */
    private static XmoveSleepRate sleep(int day, int hour, int mode) {
        XmoveSleepRate rate = new XmoveSleepRate();
        rate.setYear(2026); rate.setMonth(12); rate.setDay(day);
        rate.setSleepHour(hour); rate.setSleepMinute(30);
        rate.setSleepMode(mode);
        return rate;
    }

    @Test
    public void heartAndSleepReadingsAreStoredOnceAndReadBackByDay() {
        XmoveDBHelper db = XmoveDBHelper.Companion.getInstance(app);
        // Nothing is stored yet, so there is no last heart date.
        assertNull(db.getLastInsertedHeartDate());

        db.insertHeartRate(heart(15, 9, 70), "u1");
        db.insertHeartRate(heart(16, 8, 72), "u1");
        db.insertHeartRate(heart(16, 8, 99), "u1"); // same time again: a repeated sync is skipped
        db.insertHeartRate(heart(16, 10, 80), "u1");

        Calendar day = Calendar.getInstance();
        // The day queried is the 16th, so the 15th's reading falls outside it.
        day.set(2026, Calendar.DECEMBER, 16, 0, 0, 0);
        ArrayList<XmoveHeartRate> read = db.getHeartRate(day.getTime());
        // Two rows in time order: 72 at 8:05, kept over the later 99 with the same time, then 80
        // at 10:05.
        assertEquals(2, read.size());
        assertEquals(72, read.get(0).getHeart());
        assertEquals(80, read.get(1).getHeart());
        // The last inserted date is the newest stored reading, 10:05 on the 16th.
        assertEquals(heart(16, 10, 80).getDateTime(), db.getLastInsertedHeartDate());

        // a night runs from noon to noon: the 16th's night ends on the 17th before 12:00
        db.insertSleepRate(sleep(16, 11, 1), "u1");
        db.insertSleepRate(sleep(16, 23, 2), "u1");
        db.insertSleepRate(sleep(17, 6, 3), "u1");
        ArrayList<XmoveSleepRate> night = db.getSleepRate(day.getTime());
        // 11:30 on the 16th is before noon, so it belongs to the night before and is left out;
        // 23:30 and 06:30 on the 17th come back in that order.
        assertEquals(2, night.size());
        assertEquals(2, night.get(0).getSleepMode());
        assertEquals(3, night.get(1).getSleepMode());
        assertEquals(6, night.get(1).getSleepHour());
    }

    @Test
    public void aPhoneNotificationOfAnEnabledAppIsForwardedToTheBand() throws Exception {
        BandLink.stopManager(app);
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:66");
        // link.band holds the last notification text and type the band received.
        BandLink link = new BandLink(device);
        KCTBluetoothManager manager = KCTBluetoothManager.getInstance();
        manager.init(app);
        try {
            manager.connect(device, BluetoothLeDevice.TYPE_1, false);
            // Switches are stored and notifications posted only after the manager reports connect
            // state 3.
            BandLink.await(() -> manager.getConnectState() == 3);

            // the notification page's switches: the app's own total switch and WhatsApp
            XmoveDBHelper db = XmoveDBHelper.Companion.getInstance(app);
            for (String pkg : new String[]{"com.telvanex.xplorao2o", "com.whatsapp"}) {
                NotificationAppData data = new NotificationAppData();
                data.setPackageName(pkg);
                data.setWatchId("w1");
                data.setEnable(1);
                // One row per package for watch w1, each switched on.
                db.insertNotificationEnable(data);
            }

            NotificationListenerService service = Robolectric.buildService(NotificationListenerService.class).create().get();
            for (String pkg : new String[]{"com.viber.voip", "com.whatsapp"}) {
                Notification notification = new Notification.Builder(app, "c")
                        .setContentTitle("Mina").setContentText("dinner at 7").build();
                // Posted straight to the service's callback; only the package name differs between
                // the two notifications.
                service.onNotificationPosted(new StatusBarNotification(pkg, pkg, 1, null, 10001, 0, notification,
                        Process.myUserHandle(), null, 0L));
                if (pkg.equals("com.viber.voip")) {
                    // Viber has no switch on: nothing goes to the band for it
                    long until = System.currentTimeMillis() + 500;
                    // Half a second passes before the check, giving a forwarded text time to
                    // arrive.
                    BandLink.await(() -> System.currentTimeMillis() > until);
                    assertNull(link.band.notificationText);
                }
            }
            BandLink.await(() -> link.band.notificationText != null);
            // The forwarded text is the title and content joined by a space, and its type is the
            // interception code of the switched-on package.
            assertEquals("Mina dinner at 7", link.band.notificationText);
            assertEquals(NotificationListenerService.InterceptedNotificationCode.WHATSAPP_CODE, link.band.notificationType);
        } finally {
            // Released in finally so a failed assert does not leave the manager connected for the
            // next test.
            manager.destroy();
        }
    }
}
