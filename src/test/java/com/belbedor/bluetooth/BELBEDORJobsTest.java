/*
 * Drives the BELBEDOR watch family end to end through the Example host. pairedWatch starts the
 * host, puts one named watch in range, calls initUTERTSDK, then scans and pairs; each test then
 * calls module methods on that watch. Results are read from events the host context recorded by
 * name and from static records in the com.yc.utesdk classes. Those records outlive a test, so they
 * are cleared or restored where a test depends on them. settle calls give asynchronous work time
 * to finish between steps.
 */
package com.belbedor.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.dataStorage.models.entities.calorie.CalorieHistoryData;
import com.reactlibrary.dataStorage.repositories.calorie.CalorieHistoryRepository;
import com.reactlibrary.example.Example;
import com.reactlibrary.example.HostReactContext;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.scan.UteScanDevice;

import org.junit.Test;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.io.PrintStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The BELBEDOR family through the example after initUTERTSDK, the watch being the com.yc.utesdk stand-in. */
public class BELBEDORJobsTest extends RnHostTest {
    /**
     * One address serves as the shadowed Bluetooth device, the argument to pairDevice and the
     * expected deviceId of the scanned-device event.
     */
    private static final String WATCH = "B0:11:22:33:44:55";

    /** initUTERTSDK, then the watch in range found and paired. */
    private static Example pairedWatch() throws Exception {
        Example example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        example.start();
        RNTechnosWareCoreModule m = example.module;
        BluetoothDevice watch = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WATCH);
        shadowOf(watch).setName("Life_ultra");
        // watchesInRange is static; clearing it first leaves exactly this one watch to be found,
        // whatever earlier tests added.
        UteBleClient.watchesInRange.clear();
        UteBleClient.watchesInRange.add(new UteScanDevice(watch, -55));

        RecordingPromise init = new RecordingPromise();
        example.call(null, () -> m.initUTERTSDK(init));
        example.call(null, m::scan);
        // The scan gets ten seconds before pairing starts, then pairing gets four before the
        // helper checks the init promise.
        example.settle(Duration.ofSeconds(10));
        example.call(null, () -> m.pairDevice(WATCH, "Ultra"));
        example.settle(Duration.ofSeconds(4));
        assertTrue(init.resolved);
        return example;
    }

    @Test
    public void aFoundAndPairedWatchShowsTheNotificationsOfEnabledAppsUnderItsWatchType() throws Exception {
        UteBleConnection.notifications.clear();
        Example example = pairedWatch();
        RNTechnosWareCoreModule m = example.module;
        RecordingPromise config = new RecordingPromise();
        // WhatsApp is switched on and Instagram off, so of the two notifications posted next only
        // the first may reach the watch.
        example.call(null, () -> m.manageNotifications(JavaOnlyMap.of("WhatsApp", true, "Instagram", false), false, config));
        example.postNotification("com.whatsapp", "Ana", "Chego as 8");
        example.postNotification("com.instagram.android", "Novo seguidor", "Bia segue voce");
        example.settle(Duration.ofSeconds(1));

        assertTrue(config.resolved);
        List<HostReactContext.Event> found = example.ctx.events("scanned-device");
        assertEquals(WATCH, ((ReadableMap) found.get(0).data).getString("deviceId"));
        List<HostReactContext.Event> states = example.ctx.events("connect-state-changed");
        // Only the last connect-state-changed event is checked, so any earlier states are allowed;
        // it must be 2.
        assertEquals(2, ((ReadableMap) states.get(states.size() - 1).data).getInt("state"));
        // Exactly one entry is expected: WhatsApp's title and text joined with colons behind 7,
        // and nothing from Instagram.
        assertEquals(List.of("7:Ana:Chego as 8"), UteBleConnection.notifications);
    }

    @Test
    public void aGalleryFaceIsDownloadedSentAndShownOnTheWatch() throws Exception {
        byte[] face = "gallery face file".getBytes(StandardCharsets.UTF_8);
        String url = serve("/faces/ocean.bin", face);
        // Turns on the 256 bit of functions[3]; the finally block clears it again even when an
        // assertion fails.
        DeviceMode.functions[3] |= 256;
        try {
            Example example = pairedWatch();
            example.call(null, () -> example.module.changeWatchFace(JavaOnlyMap.of("imageUrl", url, "fileName", "ocean.bin")));
            List<Integer> statuses = new ArrayList<>();
            // Polls up to 50 times at 100 ms, rebuilding the list from all face-info events each
            // time, until a 2 or a -1 shows.
            for (int i = 0; i < 50 && !statuses.contains(2) && !statuses.contains(-1); i++) {
                example.settle(Duration.ofMillis(100));
                statuses.clear();
                for (HostReactContext.Event e : example.ctx.events("face-info")) statuses.add(((ReadableMap) e.data).getInt("status"));
            }
            // The sequence must begin with 1, pass through 4 and end with 2; an end at -1 fails
            // the second check.
            assertEquals(1, (int) statuses.get(0));
            assertEquals(2, (int) statuses.get(statuses.size() - 1));
            assertTrue(statuses.toString(), statuses.contains(4));
            assertArrayEquals(face, Files.readAllBytes(new File(UteBleConnection.watchFaceFile).toPath()));
        } finally {
            DeviceMode.functions[3] &= ~256;
        }
    }

    @Test
    public void theWatchIsToldTheUsersAgeWhenTheirBirthdayIsStillToComeThisYear() throws Exception {
        Example example = pairedWatch();
        // The birthday is one day short of thirty years ago, so the thirtieth birthday is tomorrow
        // and the age sent must be 29, not the 30 that a year subtraction alone would give.
        LocalDate birthday = LocalDate.now().minusYears(30).plusDays(1);
        example.call(null, () -> example.module.setUserInfo(JavaOnlyMap.of("year", birthday.getYear(), "month", birthday.getMonthValue(),
                "day", birthday.getDayOfMonth(), "gender", "f", "height", 165, "weight", 58), new RecordingPromise()));

        DeviceParametersInfo sent = null;
        // Keeps the last DeviceParametersInfo sent; if none was sent, sent is null and the
        // assertion throws.
        for (Object setting : UteBleConnection.settings) if (setting instanceof DeviceParametersInfo) sent = (DeviceParametersInfo) setting;
        assertEquals(29, sent.bodyAge);
    }

    @Test
    public void theCalorieHistoryIsSentWhenOneStoredRecordHasADateOfAnotherForm() throws Exception {
        Example example = pairedWatch();
        // Two records of one day, one date written with a T and one with a space; the day must
        // still appear in date-only form in the history sent.
        CalorieHistoryData day = new CalorieHistoryData();
        day.date = "2026-12-16T10:00:00";
        day.activityCaloriesValue = 320;
        CalorieHistoryData other = new CalorieHistoryData();
        other.date = "2026-12-16 11:00:00";
        other.activityCaloriesValue = 40;
        example.call(null, () -> CalorieHistoryRepository.insert(day, other));
        example.call(null, example.module::getHistoryCalorie);

        List<HostReactContext.Event> sent = example.ctx.events("history-calorie");
        ReadableArray days = ((ReadableMap) sent.get(sent.size() - 1).data).getArray("historyCalorie");
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < days.size(); i++) dates.add(days.getMap(i).getString("date"));
        assertTrue(dates.toString(), dates.contains("2026-12-16"));
    }
}
