/*
 * Runs commands through a full round trip without Bluetooth. BLEBluetoothManager packs a command,
 * BandStandIn answers it with reply frames, and KCTBluetoothCommand.d2a_command_Parse decodes each
 * reply into a listener call with a command code, an ok flag and an argument array. send requires
 * exactly one listener call per command and returns it as {command, copied args}. State left on
 * the band by earlier commands in a test, such as alarms, height and weight, or added records,
 * shapes the replies to later commands.
 */
package com.valbelia.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.valbelia.bluetooth.band.BandStandIn;
import com.valbelia.bluetooth.pkt.FunDo.FunDoPkt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Commands packed by BLEBluetoothManager, answered by a band, parsed by KCTBluetoothCommand. */
@RunWith(RobolectricTestRunner.class)
public class CommandReplyTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test, so each test gets a fresh band whose state
     * carries over between commands within that test only.
     */
    private final BandStandIn band = new BandStandIn();
    /**
     * Each entry is {command, copied args}.
     */
    private final List<Object[]> received = new ArrayList<>();
    // the parser reuses its result list once onReceive returns, so lists are copied here
    private final IReceiveListener listener = (command, ok, args) -> {
        // Only top-level List arguments are copied; the Maps inside them are still the parser's
        // own objects.
        Object[] copy = args.clone();
        for (int i = 0; i < copy.length; i++) {
            if (copy[i] instanceof List) copy[i] = new ArrayList<>((List<?>) copy[i]);
        }
        received.add(new Object[]{command, copy});
    };

    private Object[] send(byte[] command) {
        // Cleared first, so the count below covers only this command's replies.
        received.clear();
        // The band may answer with several frames; each is parsed on its own with the same
        // listener.
        for (byte[] reply : band.answer(command)) {
            KCTBluetoothCommand.getInstance().d2a_command_Parse(context, reply, listener);
        }
        // Across all reply frames there must be exactly one listener call, or the test fails here.
        assertEquals(1, received.size());
        return received.get(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void settingsSetOnTheBandComeBackInItsSettingsReply() {
        Map<String, Object> alarm = new HashMap<>();
        alarm.put("hour", 7);
        alarm.put("minute", 30);
        alarm.put("repeat", "1111100");
        alarm.put("type", 1);
        alarm.put("enable", true);
        List<Map<String, Object>> alarms = new ArrayList<>();
        alarms.add(alarm);
        // The setting commands are checked only for their single listener call; their content is
        // checked later through the settings reply.
        send(BLEBluetoothManager.BLE_COMMAND_a2d_setAlarmClock_pack(alarms));
        Map<String, Object> drink = new HashMap<>();
        drink.put("enable", true);
        drink.put("startHour", 8);
        drink.put("endHour", 22);
        drink.put("repeat", "1000001");
        drink.put("interval", 300);
        send(BLEBluetoothManager.BLE_COMMAND_a2d_setDrink_pack(drink));
        // Hand 1, raise true, wrist false; the settings reply must return them under hand, raise
        // and wrist.
        send(BLEBluetoothManager.BLE_COMMAND_a2d_setGesture_pack(1, true, false));

        Object[] reply = send(BLEBluetoothManager.BLE_COMMAND_a2d_getBraceletSet_pack());
        // The settings reply is 0x2F; args[0] holds the alarm list, args[7] the drink reminder and
        // args[9] the gesture.
        assertEquals(0x2F, reply[0]);
        Object[] args = (Object[]) reply[1];
        Map<String, Object> first = ((List<Map<String, Object>>) args[0]).get(0);
        assertEquals(7, first.get("hour"));
        assertEquals(30, first.get("minute"));
        // Only the first seven characters of repeat are compared, because the reply's string may
        // be longer.
        assertEquals("1111100", ((String) first.get("repeat")).substring(0, 7));
        assertEquals(true, first.get("enable"));
        Map<String, Object> water = (Map<String, Object>) args[7];
        assertEquals(true, water.get("enable"));
        assertEquals(22, water.get("endHour"));
        assertEquals(300, water.get("interval"));
        assertEquals("1000001", ((String) water.get("repeat")).substring(0, 7));
        Map<String, Object> gesture = (Map<String, Object>) args[9];
        assertEquals(1, gesture.get("hand"));
        assertEquals(true, gesture.get("raise"));
        assertEquals(false, gesture.get("wrist"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void historyRepliesAreParsedPerKind() {
        Map<String, Object> info = new HashMap<>();
        info.put("height", 200);
        info.put("weight", 115);
        send(BLEBluetoothManager.BLE_COMMAND_a2d_setInformation_pack(context, info));

        // Two hours of steps; 70000 is above 65535, so it checks that step counts wider than 16
        // bits come back whole.
        band.hourlySteps = new int[]{1000, 70000};
        Object[] steps = send(BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(3, "2026-12-16-00-00-00"));
        // Kind 3 asks for steps. The reply code is compared as a sign-extended byte: (int) (byte)
        // 0xA3 = 163 - 256 = -93.
        assertEquals((int) (byte) 0xA3, steps[0]);
        List<Map<String, Object>> hours = (List<Map<String, Object>>) ((Object[]) steps[1])[0];
        assertEquals(2, hours.size());
        assertEquals(70000, hours.get(1).get("step"));
        assertEquals(2026, hours.get(0).get("year"));
        // distance and calories follow the height and weight set above
        assertEquals(0.83, (Double) hours.get(0).get("distance"), 1e-9);
        // The expected calorie is formatted to two decimals with an English locale and parsed
        // back, so it matches a value rounded to two places.
        assertEquals(Double.parseDouble(String.format(java.util.Locale.ENGLISH, "%.2f", (100 * 0.000693 + 0.005895) * 1000)),
                (Double) hours.get(0).get("calorie"), 1e-9);

        // One heart record of seven ints; the value 88 must come back as heart and 15 as minute.
        band.heartRecords.add(new int[]{26, 12, 16, 9, 15, 0, 88});
        Object[] heart = send(BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(2, "2026-12-16"));
        // Kind 2 asks for heart data, and its reply code is (int) (byte) 0xA4 = -92.
        assertEquals((int) (byte) 0xA4, heart[0]);
        Map<String, Object> record = ((List<Map<String, Object>>) ((Object[]) heart[1])[0]).get(0);
        assertEquals(88, record.get("heart"));
        assertEquals(15, record.get("minute"));

        band.sleepRecords.add(new int[]{2, 23, 10});
        Object[] sleep = send(BLEBluetoothManager.BLE_COMMAND_a2d_synData_pack(1, "2026-12-16"));
        // Kind 1 asks for sleep data, and its reply code is (int) (byte) 0xA2 = -94; the 23 from
        // the record comes back as sleepHour of the first entry in args[3].
        assertEquals((int) (byte) 0xA2, sleep[0]);
        Object[] sleepArgs = (Object[]) sleep[1];
        assertEquals(16, sleepArgs[2]);
        assertEquals(23, ((List<Map<String, Object>>) sleepArgs[3]).get(0).get("sleepHour"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void sportRecordKeepsItsGpsPointsAfterDelivery() {
        byte[] record = new byte[49];
        record[0] = 2;
        record[41] = 1; // one GPS point follows
        byte[] point = new byte[16];
        point[0] = 26;
        point[13] = 0x0F; point[14] = 0x42; point[15] = 0x40; // longitude 1000000 = 1.0
        received.clear();
        // The record and the point go out as two separate frames of type 0x0A, subtype 0xA5. The
        // single listener call that follows shows the parser holds the record until its point has
        // arrived.
        for (byte[] payload : new byte[][]{record, point}) {
            KCTBluetoothCommand.getInstance().d2a_command_Parse(context, FunDoPkt.newBuilder()
                    .setType(0x0A).setSubType(0xA5).setSeq(0).setBroadcast(false).setPayload(payload).toBytes(), listener);
        }
        assertEquals(1, received.size());
        Map<String, Object> sport = (Map<String, Object>) ((Object[]) received.get(0)[1])[0];
        assertEquals(1, sport.get("gpsNumber"));
        List<String> gps = (List<String>) sport.get("gpsList");
        assertEquals(1, gps.size());
        // The copied GPS list still holds the point after the parser returned, which is why the
        // listener copies Lists.
        assertTrue(gps.get(0).endsWith("|0.0|1.0"));
    }

    @Test
    public void firmwareAndNotificationReachTheBand() {
        band.firmware = new int[]{2, 0, 7};
        // The firmware reply is 0x13 and its first argument is "v2.0.7", built from the three
        // numbers set on the band.
        Object[] firmware = send(BLEBluetoothManager.BLE_COMMAND_a2d_getFirmwareData_pack());
        assertEquals(0x13, firmware[0]);
        assertEquals("v2.0.7", ((Object[]) firmware[1])[0]);
        // After parsing, Utils.getVersionName must return the same version string.
        assertEquals("v2.0.7", Utils.getVersionName());

        send(BLEBluetoothManager.BLE_COMMAND_a2d_sendNotificationData_pack(1, "Mum: home at 6"));
        // The band must record both the text and the type, 1, of the notification.
        assertEquals("Mum: home at 6", band.notificationText);
        assertEquals(1, band.notificationType);

        // a frame that is not a whole FunDo frame is not parsed
        received.clear();
        // Six bytes is shorter than the 8-byte header and does not start with 0xBA, so the
        // listener must not be called.
        KCTBluetoothCommand.getInstance().d2a_command_Parse(context, new byte[]{1, 2, 3, 4, 5, 6}, listener);
        assertTrue(received.isEmpty());
    }
}
