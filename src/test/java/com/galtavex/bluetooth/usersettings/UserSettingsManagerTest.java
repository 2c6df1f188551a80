/*
 * Checks that UserSettingsManager turns React Native maps into the UTE watch's setting beans and
 * settles the promise by whether the connection accepts the command. UteBleConnection keeps its
 * accept flag and the list of beans sent in static fields, so each test reads the bean it caused
 * from that list.
 */
package com.galtavex.bluetooth.usersettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyMap;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.UserPhysicalInfo;
import com.yc.nadalsdk.ble.open.UteBleConnection;

import org.junit.Before;
import org.junit.Test;

/** UTE settings: the app's maps become the watch's setting beans. */
public class UserSettingsManagerTest extends RnHostTest {
    private final UteBleConnection connection = new UteBleConnection();
    private final UserSettingsManager settings = new UserSettingsManager();

    @Before
    public void reset() {
        // Both fields are static and outlive a test: the refusal set by the SpO2 test and beans
        // sent earlier would otherwise leak into the next test.
        UteBleConnection.acceptsCommands = true;
        UteBleConnection.settings.clear();
    }

    @Test
    public void walkReminderSendsWeekdayBitsAndIntervalInSeconds() {
        JavaOnlyMap repeat = JavaOnlyMap.of("sunday", false, "monday", true, "tuesday", false, "wednesday", false,
                "thursday", false, "friday", true, "saturday", false);
        RecordingPromise promise = new RecordingPromise();

        settings.setWalkReminder(connection, JavaOnlyMap.of("onOff", true, "startHour", "08:30", "endHour", "18:00",
                "repeat", repeat, "interval", 30), promise);

        assertTrue(promise.resolved);
        ActivityRemind sent = (ActivityRemind) UteBleConnection.settings.get(0);
        // Weekdays are bits counted from Sunday as bit 0, so Monday is 2 and Friday is 32, and the
        // repeat map with only those two days gives 34.
        assertEquals(2 + 32, sent.getCyclePeriod());
        // The 30-minute interval goes out as 1800 seconds; the "08:30" start string is split into
        // hour 8 and minute 30.
        assertEquals(1800, sent.getRemindInterval());
        assertEquals(8, sent.getFromTimeHour());
        assertEquals(30, sent.getFromTimeMinute());
        assertEquals(18, sent.getToTimeHour());
    }

    @Test
    public void aFemaleUserIsSentAsFemale() {
        RecordingPromise promise = new RecordingPromise();

        settings.setUserInfo(connection, JavaOnlyMap.of("year", 1990, "month", 5, "day", 10, "weight", 60,
                "height", 165, "gender", "female"), promise);

        assertTrue(promise.resolved);
        // The female gender goes out as 2 on this watch family.
        assertEquals(2, ((UserPhysicalInfo) UteBleConnection.settings.get(0)).getGender());
    }

    @Test
    public void automaticSpo2RejectsWhenTheWatchRefuses() {
        UteBleConnection.acceptsCommands = false;
        RecordingPromise promise = new RecordingPromise();

        settings.setSpo2AutomaticCheck(connection, JavaOnlyMap.of("automaticSpo2Enabled", true), promise);

        assertTrue(promise.rejected);
        // A refused command rejects with code "-1" instead of resolving.
        assertEquals("-1", promise.code);
    }
}
