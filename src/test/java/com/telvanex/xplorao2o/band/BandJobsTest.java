/*
 * Drives the running app through its band pages under Robolectric with a paused main looper. Each
 * test signs in, often pairs the band first, and opens a page by posting a menu-click message to
 * the main activity. It then acts on views and wheel pickers, and waits until the band's state in
 * link.band, the app's backend records or a page's text shows the expected result. setUp re-inits
 * the Bluetooth manager singleton after granting permissions and enabling the adapter, and
 * tearDown signs out and destroys it. Private fields of pages and of the manager are read by
 * reflection where no view shows them.
 */
package com.telvanex.xplorao2o.band;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.cameraview.CameraView;
import com.google.gson.JsonObject;
import com.super_rabbit.wheel_picker.WheelPicker;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.LogHelper;
import com.telvanex.xplorao2o.activity.MainActivity;
import com.telvanex.xplorao2o.fragment.home.device.xmove.CameraViewActivity;
import com.telvanex.xplorao2o.fragment.home.device.xmove.BloodOxygenFragment;
import com.telvanex.xplorao2o.fragment.home.device.xmove.BloodPressureFragment;
import com.telvanex.xplorao2o.fragment.home.device.xmove.HeartRateFragment;
import com.telvanex.xplorao2o.fragment.home.device.xmove.SportsDataFragment;
import com.telvanex.xplorao2o.fragment.home.device.xmove.MessageEvent;
import com.telvanex.xplorao2o.fragment.home.device.xmove.service.NotificationListenerService;
import com.telvanex.xplorao2o.fragment.home.device.xmove.PreferencesUtils;
import com.telvanex.xplorao2o.fragment.home.device.xmove.SleepRateFragment;
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveCreateDeviceProfileFragment;
import com.telvanex.xplorao2o.fragment.home.device.xmove.XmoveEnterHealthInfoFragment;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xplorao2o.start.AppStart;
import com.telvanex.xpushapi.core.AppNotifyData;
import com.valbelia.bluetooth.BandLink;
import com.valbelia.bluetooth.KCTBluetoothManager;
import com.valbelia.bluetooth.bean.BluetoothLeDevice;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import no.nordicsemi.android.dfu.DfuBaseService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.greenrobot.eventbus.EventBus;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

/** The band (Xmove) jobs from the app's start, against the band stand-in behind the phone's Bluetooth. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BandJobsTest {

    /**
     * The application Robolectric builds for each test; permissions and preferences below are set
     * on it.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Obtained through getInstance(), so setUp and tearDown re-init and destroy the same manager
     * whose listener list holds the pages' listeners.
     */
    private final KCTBluetoothManager manager = KCTBluetoothManager.getInstance();
    /**
     * Created per test in setUp at the address that the scan tests' QR code spells without colons.
     */
    private BluetoothDevice device;
    /**
     * Gives the tests the band's state through link.band and lets them push frames from the band
     * with fromBand.
     */
    private BandLink link;
    /**
     * Stays null if setUp fails before AppDriver.start() returns, which tearDown checks.
     */
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        // MainApplication ran the SDK's init before the Bluetooth permissions were granted: start over with them
        BandLink.stopManager(context);
        // Granted and the adapter enabled before manager.init below, so the re-init runs with
        // Bluetooth and location allowed.
        shadowOf(context).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("11:22:33:44:55:66");
        link = new BandLink(device);
        // The app is started and signed in only after the manager is initialised.
        manager.init(context);
        app = AppDriver.start();
        app.signIn("mina@example.com", "secret12");
    }

    @After
    public void tearDown() {
        // Without a started app, only the manager is destroyed.
        if (app != null) {
            // signed out as the app does it: the sign-in state it keeps per process is cleared for the next test
            try {
                app.main.logOut();
                app.idle();
            } catch (RuntimeException e) {
                // a page's own state it does not hold in this test (e.g. the chat database) stops the sign-out part way
            } finally {
                // The app is closed and the manager destroyed even when the sign-out throws, so no
                // test leaves them open for the next.
                app.close();
                manager.destroy();
            }
        } else {
            manager.destroy();
        }
    }

    /** A band already paired, as the scan page leaves it. */
    private void paired() {
        // Stores the band's address and allows reconnects in the preferences, then connects and
        // blocks until the manager reports connect state 3, the same state the scan test asserts
        // after pairing.
        PreferencesUtils.putAddress(context, device.getAddress());
        PreferencesUtils.putReconnectable(context, true);
        manager.connect(device, BluetoothLeDevice.TYPE_1, false);
        app.waitFor(() -> manager.getConnectState() == 3);
    }

    private void open(String id, String... params) {
        // params must come as key, value pairs: an odd count reads past the array end at params[i
        // + 1] and throws.
        AppNotifyData click = LogHelper.INSTANCE.createNotifyDataWithType("menu-click", "id", id, "_must", "Y");
        for (int i = 0; i < params.length; i += 2) click.setParam(params[i], params[i + 1]);
        // Posted to the main activity with message code 9904; with the main looper paused, the
        // posted work runs only in idle(), so the page is open when open() returns.
        app.main.postMessage(9904, click, 0);
        app.idle();
    }

    private static View clickAndGetDialog(View field) {
        // getLatestDialog() is the most recently shown dialog, so the click must show a new one or
        // an earlier dialog (or null) comes back; the decor view lets the dialog's own views be
        // found by id.
        field.performClick();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void theScannedBandIsPairedAndGetsItsProfile() throws Exception {
        // the band in range: flags, its service 0xFF00, its name
        shadowOf(device).setName("KCT1");
        byte[] advertising = {2, 0x01, 0x06, 3, 0x03, 0x00, (byte) 0xFF, 5, 0x09, 'K', 'C', 'T', '1'};
        // ScanRecord.parseFromBytes is hidden from the SDK, so it is called by reflection; the
        // record then goes into the shadow scanner with RSSI -50 so the page's scan finds the
        // device.
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) advertising);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device, record, -50, 0L));

        // the QR code on the band: its address
        open("DeviceScanXmoveFragment", "qrCode", "112233445566");
        app.waitFor(() -> app.top() instanceof XmoveCreateDeviceProfileFragment);
        assertEquals(3, manager.getConnectState());
        // The colon-less QR code "112233445566" must be stored as "11:22:33:44:55:66", the
        // device's address.
        assertEquals("11:22:33:44:55:66", PreferencesUtils.getAddress(context));

        View page = app.top().requireView();
        AppDriver.type(page, R.id.xpName, "Mina's band");
        page.findViewById(R.id.btnNext).performClick();
        // Reaching the health info page means the profile step ran; the backend must then hold
        // exactly one watch record with the scanned code and the typed name.
        app.waitFor(() -> app.top() instanceof XmoveEnterHealthInfoFragment);

        List<JsonObject> watches = app.backend.records("watch");
        assertEquals(1, watches.size());
        assertEquals("112233445566", watches.get(0).get("qrCode").getAsString());
        assertEquals("Mina's band", watches.get(0).get("name").getAsString());
        // The profile record must belong to the same user as the new watch record, compared by the
        // nested user id.
        JsonObject profile = app.backend.records("campaignuserprofile").get(0);
        assertEquals(watches.get(0).getAsJsonObject("user").get("id").getAsString(), profile.getAsJsonObject("user").get("id").getAsString());
    }

    @Test
    public void theScanPageStopsListeningToTheBandWhenClosed() throws Exception {
        open("DeviceScanXmoveFragment", "qrCode", "112233445566");
        Fragment scan = app.top();
        // iConnectListener is private, so it is read by reflection; it must be in the manager's
        // listener list while the page is open and gone once cancel closes the page.
        java.lang.reflect.Field own = scan.getClass().getDeclaredField("iConnectListener");
        own.setAccessible(true);
        Object listener = own.get(scan);
        assertTrue(connectListeners().contains(listener));

        app.menuClick("cancel");
        org.junit.Assert.assertFalse(connectListeners().contains(listener));
    }

    /** The listeners the Bluetooth manager calls back. */
    private List<?> connectListeners() throws Exception {
        // Walks two private fields, the manager's helper and then its connectListeners list; if
        // either name changes, getDeclaredField throws NoSuchFieldException and the test fails.
        java.lang.reflect.Field helper = KCTBluetoothManager.class.getDeclaredField("helper");
        helper.setAccessible(true);
        Object bt = helper.get(manager);
        java.lang.reflect.Field listeners = bt.getClass().getDeclaredField("connectListeners");
        listeners.setAccessible(true);
        return (List<?>) listeners.get(bt);
    }

    @Test
    public void theBandIsFoundOnceLocationIsAllowedAfterBluetoothIsTurnedOn() throws Exception {
        shadowOf(device).setName("KCT1");
        byte[] advertising = {2, 0x01, 0x06, 3, 0x03, 0x00, (byte) 0xFF, 5, 0x09, 'K', 'C', 'T', '1'};
        ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) advertising);
        shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).addScanResult(new ScanResult(device, record, -50, 0L));
        // Bluetooth off and location not yet allowed when the scan page opens
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // With the adapter off and location denied, the page cannot scan at first; the test then
        // answers its two prompts in order.
        shadowOf(context).denyPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        open("DeviceScanXmoveFragment", "qrCode", "112233445566");

        // Bluetooth turned on at the page's prompt, then location allowed at the prompt that follows
        org.robolectric.shadows.ShadowActivity.IntentForResult turnOn = shadowOf(app.main).getNextStartedActivityForResult();
        // The adapter is switched on before RESULT_OK is delivered, so the page sees Bluetooth on
        // when it handles the result.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.main).receiveResult(turnOn.intent, android.app.Activity.RESULT_OK, null);
        // idle() lets the page handle the result and then ask for location, which
        // getLastRequestedPermission() returns.
        app.idle();
        shadowOf(context).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(app.main).getLastRequestedPermission();
        // The answer is an int array of zeros, each equal to PackageManager.PERMISSION_GRANTED,
        // sized to the permissions asked, matching the grants set on the shadow just before.
        app.main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        app.waitFor(() -> app.top() instanceof XmoveCreateDeviceProfileFragment);
        assertEquals("11:22:33:44:55:66", PreferencesUtils.getAddress(context));
    }

    @Test
    public void theBandsFirmwareIsCheckedDownloadedAndSentInDfuMode() throws Exception {
        byte[] image = new byte[5000];
        // Bytes vary as i × 31 cut to a byte (1 gives 31, 9 gives 279 - 256 = 23), so a dropped or
        // misplaced chunk shows in the array comparison below.
        for (int i = 0; i < image.length; i++) image[i] = (byte) (i * 31);
        // The cloud offers v1.3.0 while the band reports 1.2.3, so the page has an update to
        // offer.
        app.cloud.setFirmware("v1.3.0", BandLink.dfuPackage(image));
        link.band.firmware = new int[]{1, 2, 3};
        paired();
        // the band page's firmware button: the page asks the band its firmware and the cloud its own
        Fragment firmware = firmwarePageOffering("v1.3.0");

        // update: downloaded and the band switched to DFU mode, then found at its DFU address and sent the image
        View page = firmware.requireView();
        // The waits follow the update's order: band in DFU mode, bootloader activated, then the
        // DFU flag in the preferences cleared at the end.
        page.findViewById(R.id.btnUpdate).performClick();
        app.waitFor(() -> link.band.dfuMode);
        app.waitFor(() -> link.band.bootloader.activated);
        app.waitFor(() -> !PreferencesUtils.isDfuing(context));
        // The bootloader must hold the exact image, the sticky DFU progress event must be gone,
        // and the status text must show the installing string.
        assertArrayEquals(image, link.band.bootloader.image.toByteArray());
        assertNull(EventBus.getDefault().getStickyEvent(MessageEvent.InDFUProgress.class));
        assertEquals(context.getString(R.string.installing), AppDriver.textOf(page, R.id.tvStatus));
        // a tap on the update's notification opens a screen the app declares
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(DfuBaseService.NOTIFICATION_ID);
        // resolveActivity returns non-null only when the manifest declares an activity matching
        // the intent the notification's tap would send.
        assertNotNull(context.getPackageManager().resolveActivity(shadowOf(shown.contentIntent).getSavedIntent(), 0));
    }

    @Test
    public void aNewerFirmwareWithFewerDigitsIsOfferedAsAnUpdate() throws Exception {
        app.cloud.setFirmware("v2.0.0", BandLink.dfuPackage(new byte[100]));
        // Band 1.10.0 against v2.0.0: the first parts, 1 and 2, already decide it, so the longer
        // text "1.10.0" must not count as newer.
        link.band.firmware = new int[]{1, 10, 0};
        paired();
        Fragment firmware = firmwarePageOffering("v2.0.0");

        // The update-detected row must be visible.
        assertEquals(View.VISIBLE, firmware.requireView().findViewById(R.id.lvUpdateDetected).getVisibility());
    }

    /** The band page's firmware page, once it shows the version the cloud offers. */
    private Fragment firmwarePageOffering(String version) throws Exception {
        // Opens the firmware page for band-1 and waits until its private serverVersion equals the
        // version the cloud was given; no view is checked for it, hence reflection.
        open("XmoveFirmwareUpdateFragment", "uid", "band-1");
        Fragment firmware = app.top();
        java.lang.reflect.Field offered = firmware.getClass().getDeclaredField("serverVersion");
        offered.setAccessible(true);
        app.waitFor(() -> {
            try {
                return version.equals(offered.get(firmware));
            } catch (IllegalAccessException e) {
                // The lambda cannot throw a checked exception, so an access failure fails the test
                // as an AssertionError.
                throw new AssertionError(e);
            }
        });
        return firmware;
    }

    @Test
    public void healthInfoIsSetOnTheBand() {
        paired();
        open("XmoveEnterHealthInfoFragment", "isFirstTime", "true");
        View page = app.top().requireView();
        page.findViewById(R.id.rbMale).performClick();
        // Each wheel is set in its own dialog and applied with Done; the birth dialog is confirmed
        // with the value it opens with.
        View dialog = clickAndGetDialog(page.findViewById(R.id.etHeight));
        ((WheelPicker) dialog.findViewById(R.id.heightPicker)).scrollToValue("150");
        dialog.findViewById(R.id.btnDone).performClick();
        dialog = clickAndGetDialog(page.findViewById(R.id.etWeight));
        ((WheelPicker) dialog.findViewById(R.id.weightPicker)).scrollToValue("42");
        dialog.findViewById(R.id.btnDone).performClick();
        dialog = clickAndGetDialog(page.findViewById(R.id.etGoal));
        ((WheelPicker) dialog.findViewById(R.id.goalPicker)).scrollToValue("8000");
        dialog.findViewById(R.id.btnDone).performClick();
        dialog = clickAndGetDialog(page.findViewById(R.id.etBirth));
        dialog.findViewById(R.id.btnConfirm).performClick();
        app.idle();
        // Get Started must be enabled once sex, height, weight, goal and birth are set.
        assertTrue(page.findViewById(R.id.btnGetStarted).isEnabled());

        page.findViewById(R.id.btnGetStarted).performClick();
        // Index 35 is the height byte, after sex at 33 and age at 34, so a non-zero value there
        // means the profile reached the band.
        app.waitFor(() -> link.band.settingsBlock[33 + 2] != 0);
        // sex (male), age, height, weight as the band keeps them
        assertEquals(1, link.band.settingsBlock[33]);
        // & 0xFF reads the signed byte as 0 to 255: 150 is held as byte -106, which would not
        // equal 150 without the mask.
        assertEquals(150, link.band.settingsBlock[35] & 0xFF);
        assertEquals(42, link.band.settingsBlock[36] & 0xFF);
    }

    @Test
    public void aHeightPickedInInchesIsSetOnTheBandInCentimetres() {
        paired();
        // Unit type 1 is set before the page opens, the same value the unit test below expects for
        // imperial.
        com.telvanex.xplorao2o.PrefsManager.Companion.getInstance(context).setXmovetUnitType(1);
        open("XmoveEnterHealthInfoFragment", "isFirstTime", "true");
        View page = app.top().requireView();
        page.findViewById(R.id.rbMale).performClick();
        View dialog = clickAndGetDialog(page.findViewById(R.id.etHeight));
        // the unit wheel turned off "inch" and back, then 60 inches picked
        ((WheelPicker) dialog.findViewById(R.id.unitPicker)).scrollTo(1);
        ((WheelPicker) dialog.findViewById(R.id.unitPicker)).scrollTo(0);
        ((WheelPicker) dialog.findViewById(R.id.heightPicker)).scrollToValue("60");
        dialog.findViewById(R.id.btnDone).performClick();
        dialog = clickAndGetDialog(page.findViewById(R.id.etWeight));
        ((WheelPicker) dialog.findViewById(R.id.weightPicker)).scrollToValue("92");
        dialog.findViewById(R.id.btnDone).performClick();
        dialog = clickAndGetDialog(page.findViewById(R.id.etGoal));
        ((WheelPicker) dialog.findViewById(R.id.goalPicker)).scrollToValue("8000");
        dialog.findViewById(R.id.btnDone).performClick();
        clickAndGetDialog(page.findViewById(R.id.etBirth)).findViewById(R.id.btnConfirm).performClick();
        app.idle();

        page.findViewById(R.id.btnGetStarted).performClick();
        // The numbers: 60 in × 2.54 = 152.4 cm, held as 152; 92 lb × 0.4536 ≈ 41.7 kg, held as 42,
        // so the weight is rounded, not cut.
        app.waitFor(() -> link.band.settingsBlock[33 + 2] != 0);
        // 60 inches and 92 pounds as the band keeps them: 152 cm and 42 kg
        assertEquals(152, link.band.settingsBlock[35] & 0xFF);
        assertEquals(42, link.band.settingsBlock[36] & 0xFF);
    }

    @Test
    public void theUnitIsSetOnTheBandAndKeptOnTheServer() {
        paired();
        open("XmoveEnterUnitSettingFragment", "uid", "band-1");
        View page = app.top().requireView();
        View dialog = clickAndGetDialog(page.findViewById(R.id.lvUnitSetting));
        ((WheelPicker) dialog.findViewById(R.id.unitPicker)).scrollToValue(context.getString(R.string.imperial));
        dialog.findViewById(R.id.btnDone).performClick();

        // Index 65 holds the unit; imperial is 1 on the band and in the userunitsetting record for
        // band-1.
        app.waitFor(() -> link.band.settingsBlock[65] != 0);
        assertEquals(1, link.band.settingsBlock[65]);
        assertEquals(context.getString(R.string.imperial), AppDriver.textOf(page, R.id.tvUnitType));
        // The backend write is waited for on its own, since it may land after the band's.
        app.waitFor(() -> !app.backend.records("userunitsetting").isEmpty());
        JsonObject unit = app.backend.records("userunitsetting").get(0);
        assertEquals("band-1", unit.get("uid").getAsString());
        assertEquals(1, unit.get("unit_setting").getAsInt());
    }

    @Test
    public void anAlarmIsSetOnTheBandAndKeptOnTheServer() {
        paired();
        open("AlarmAddFragment", "uid", "band-1");
        View page = app.top().requireView();
        ((WheelPicker) page.findViewById(R.id.hourPicker)).scrollToValue("7");
        ((WheelPicker) page.findViewById(R.id.minutePicker)).scrollToValue("30");
        page.findViewById(R.id.swOnOff).performClick();
        page.findViewById(R.id.cbMon).performClick();
        page.findViewById(R.id.btnAddFinalAlarm).performClick();

        // Bytes 0 and 1 hold the alarm's hour and minute; byte 4 must be 1 after the switch and
        // Monday were tapped.
        app.waitFor(() -> link.band.settingsBlock[0] != 0);
        assertEquals(7, link.band.settingsBlock[0]);
        assertEquals(30, link.band.settingsBlock[1]);
        assertEquals(1, link.band.settingsBlock[4]);
        app.waitFor(() -> !app.backend.records("alarmreminder").isEmpty());
        JsonObject alarm = app.backend.records("alarmreminder").get(0);
        assertEquals("band-1", alarm.get("uid").getAsString());
        // weekRepeat has seven flags with Monday first, and only Monday was ticked, so "1000000".
        assertEquals("1000000", alarm.get("weekRepeat").getAsString());
        assertEquals(7, alarm.get("hour").getAsInt());
    }

    @Test
    public void anAlarmEditedBeforeTheBandListsItIsNotSent() {
        // the band holds no alarm: the page's list of the band's alarms stays empty
        paired();
        // alarmPos 0 points into the page's list of the band's alarms, which is empty here; Save
        // and Delete must neither write slot 0 nor leave the page.
        open("AlarmUpdateFragment", "uid", "band-1", "alarmPos", "0");
        View page = app.top().requireView();
        ((WheelPicker) page.findViewById(R.id.hourPicker)).scrollToValue("7");
        page.findViewById(R.id.btnSave).performClick();
        page.findViewById(R.id.btnAlarmDelete).performClick();
        app.idle();

        assertEquals(0, link.band.settingsBlock[0]);
        assertTrue(app.top() instanceof com.telvanex.xplorao2o.fragment.home.device.xmove.AlarmUpdateFragment);
    }

    /**
     * Moves a wheel to an index, not a value; the inline times at each call show what the index
     * stands for on that page.
     */
    private static void turn(View page, int picker, int position) {
        ((WheelPicker) page.findViewById(picker)).scrollTo(position);
    }

    @Test
    public void doNotDisturbIsSetOnTheBand() {
        paired();
        open("DoNotDistrubFragment", "uid", "band-1");
        View page = app.top().requireView();
        page.findViewById(R.id.swDoNotDistrub).performClick();
        // This page's wheels step by half an hour: index 42 is 42 × 30 min = 21:00, and 15 is
        // 7:30.
        turn(page, R.id.startTimePicker, 42); // 21:00
        turn(page, R.id.endTimePicker, 15); // 07:30
        page.findViewById(R.id.btnDoNotDistrub).performClick();

        app.waitFor(() -> link.band.settingsBlock[42] != 0);
        // Bytes 42 to 46: switch on, start hour and minute, end hour and minute.
        assertArrayEquals(new byte[]{1, 21, 0, 7, 30}, java.util.Arrays.copyOfRange(link.band.settingsBlock, 42, 47));
    }

    @Test
    public void theSedentaryReminderIsSetOnTheBand() {
        paired();
        open("SedentaryReminderFragment", "uid", "band-1");
        View page = app.top().requireView();
        page.findViewById(R.id.swSedentaryRemainder).performClick();
        // Here the start and end wheels step by the hour (index 9 is 09:00), unlike the half-hour
        // wheels of the do-not-disturb and water pages.
        turn(page, R.id.startTimePicker, 9); // 09:00
        turn(page, R.id.endTimePicker, 18); // 18:00
        turn(page, R.id.minutePicker, 1); // every 60 minutes
        turn(page, R.id.thresholdPicker, 2); // 300 steps
        page.findViewById(R.id.btnSave).performClick();

        app.waitFor(() -> link.band.settingsBlock[25] != 0);
        byte[] set = java.util.Arrays.copyOfRange(link.band.settingsBlock, 25, 33);
        assertEquals(9, set[1]);
        assertEquals(18, set[2]);
        // Interval and threshold take two bytes each, high byte first: 300 is 0x01, 0x2C, and (1
        // << 8) | 44 = 300.
        assertEquals(60, (set[4] & 0xFF) << 8 | set[5] & 0xFF);
        assertEquals(300, (set[6] & 0xFF) << 8 | set[7] & 0xFF);
    }

    @Test
    public void theWaterReminderIsSetOnTheBand() {
        paired();
        open("WaterReminderFragment", "uid", "band-1");
        View page = app.top().requireView();
        page.findViewById(R.id.swWaterRemainder).performClick();
        // Index 16 is 08:00 and 40 is 20:00, in half-hour steps.
        turn(page, R.id.startTimePicker, 16); // 08:00
        turn(page, R.id.endTimePicker, 40); // 20:00
        turn(page, R.id.minutePicker, 1); // every 60 minutes
        page.findViewById(R.id.btnSave).performClick();

        app.waitFor(() -> link.band.settingsBlock[57] != 0);
        // In this 8-byte block, byte 1 is the start hour, byte 3 the end hour, and bytes 6 and 7
        // the interval, high byte first.
        byte[] set = java.util.Arrays.copyOfRange(link.band.settingsBlock, 57, 65);
        assertEquals(8, set[1]);
        assertEquals(20, set[3]);
        assertEquals(60, (set[6] & 0xFF) << 8 | set[7] & 0xFF);
    }

    @Test
    public void theBandsShutterTakesAPictureWithThePhonesCamera() throws Exception {
        paired();
        // Camera and storage are granted before the event, so the camera screen can start.
        shadowOf(context).grantPermissions("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE");
        // the band page's camera button
        EventBus.getDefault().post(new MessageEvent("open_camera"));
        app.idle();
        // The event must start CameraViewActivity; Robolectric does not launch started activities,
        // so the test builds it from that intent.
        Intent started = shadowOf(app.main).getNextStartedActivity();
        assertEquals(CameraViewActivity.class.getName(), started.getComponent().getClassName());
        CameraViewActivity camera = Robolectric.buildActivity(CameraViewActivity.class, started).setup().get();
        // The band's camera mode must switch to 1 once the camera screen is set up.
        app.waitFor(() -> link.band.cameraMode == 1);

        // The shutter frame from the band must make the screen take this picture and write it
        // unchanged as the only file in the app's Pictures folder.
        CameraView.nextPicture = new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3};
        link.fromBand(link.band.shutter());
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        app.waitFor(() -> dir.listFiles() != null && dir.listFiles().length == 1);
        assertArrayEquals(CameraView.nextPicture, java.nio.file.Files.readAllBytes(dir.listFiles()[0].toPath()));
        camera.finish();
    }

    @Test
    public void aNotificationOfAnAppSwitchedOnIsForwardedToTheBand() {
        paired();
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        whatsapp.applicationInfo.enabled = true;
        // Installed in the shadow package manager so the page can list it.
        shadowOf(context.getPackageManager()).installPackage(whatsapp);

        open("NotificationFragment", "uid", "band-1");
        View page = app.top().requireView();
        // the app's total switch, then WhatsApp's row in the list, tapped
        CompoundButton all = page.findViewById(R.id.swDoNotDistrub);
        // setPressed(true) before each click leaves the switch pressed, as a finger would, before
        // the click toggles it.
        all.setPressed(true);
        all.performClick();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        app.idle();
        CompoundButton whatsappSwitch = null;
        // Rows are matched by their shown name, ignoring case; if none matches, whatsappSwitch
        // stays null and the click below throws.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("WhatsApp".equalsIgnoreCase(AppDriver.textOf(row, R.id.appName))) whatsappSwitch = row.findViewById(R.id.enableSwitch);
        }
        whatsappSwitch.setPressed(true);
        whatsappSwitch.performClick();

        Notification notification = new Notification.Builder(context, "c").setContentTitle("Mina").setContentText("dinner at 7").build();
        // The listener service is built by Robolectric and handed the notification directly, as
        // the system would post it for the installed package.
        NotificationListenerService service = Robolectric.buildService(NotificationListenerService.class).create().get();
        service.onNotificationPosted(new StatusBarNotification("com.whatsapp", "com.whatsapp", 1, null, 10001, 0, notification,
                Process.myUserHandle(), null, 0L));
        // The band must receive the title and text joined by one space, tagged with that app's
        // code.
        app.waitFor(() -> link.band.notificationText != null);
        assertEquals("Mina dinner at 7", link.band.notificationText);
        assertEquals(NotificationListenerService.InterceptedNotificationCode.WHATSAPP_CODE, link.band.notificationType);
    }

    /** Row i of the notification page's app list, scrolled into view (the list shows few rows at a time). */
    private View appRow(int i) {
        // scrollToPosition then idle() lays the row out; findViewHolderForAdapterPosition gives
        // null for a row not laid out, which would throw here.
        RecyclerView list = app.top().requireView().findViewById(R.id.recyclerView);
        list.scrollToPosition(i);
        app.idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The rows of the notification page's app list: name, and "+" when its switch is on. */
    private List<String> appRows() {
        List<String> rows = new java.util.ArrayList<>();
        // Counts from the adapter rather than the visible children, so rows off screen are read
        // too, each scrolled in by appRow.
        for (int i = 0; i < ((RecyclerView) app.top().requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount(); i++) {
            View row = appRow(i);
            rows.add(AppDriver.textOf(row, R.id.appName) + (((CompoundButton) row.findViewById(R.id.enableSwitch)).isChecked() ? "+" : ""));
        }
        return rows;
    }

    @Test
    public void theNotificationPageListsTheInstalledAppsAndKeepsTheirSwitches() {
        PackageInfo gmail = new PackageInfo();
        gmail.packageName = "com.google.android.gm";
        gmail.applicationInfo = new ApplicationInfo();
        gmail.applicationInfo.packageName = gmail.packageName;
        gmail.applicationInfo.enabled = true;
        shadowOf(context.getPackageManager()).installPackage(gmail);
        // The default dialer and SMS packages are set so the page has phone and message rows to
        // list first.
        shadowOf(context.getSystemService(android.telecom.TelecomManager.class)).setDefaultDialerPackage("com.android.dialer");
        org.robolectric.shadows.ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");

        open("NotificationFragment", "uid", "band-1");
        // the phone's dialer and messages, then the listed apps installed here, then the rest
        assertEquals(java.util.Arrays.asList("Phone", "SMS", "Gmail", "Other Apps"), appRows());
        CompoundButton all = app.top().requireView().findViewById(R.id.swDoNotDistrub);
        all.setPressed(true);
        all.performClick();
        // Index 2 is the mail row, after Phone and SMS.
        CompoundButton gmailSwitch = appRow(2).findViewById(R.id.enableSwitch);
        gmailSwitch.setPressed(true);
        gmailSwitch.performClick();

        // the page opened again shows the switches as they were left
        open("NotificationFragment", "uid", "band-1");
        // Reopened through the same message, the page must show the total switch still on and the
        // mail row's "+".
        assertTrue(((CompoundButton) app.top().requireView().findViewById(R.id.swDoNotDistrub)).isChecked());
        assertEquals(java.util.Arrays.asList("Phone", "SMS", "Gmail+", "Other Apps"), appRows());
    }

    /** The band's health pager at one of its pages (0 sports, 1 heart rate, 2 sleep; 0 blood pressure, 1 oxygen). */
    private void openPager(String page, int position) {
        // Opens the pager for band-1; setCurrentItem with smoothScroll false switches tabs at once
        // instead of animating.
        open(page, "uid", "band-1");
        ((ViewPager2) app.top().requireView().findViewById(R.id.viewPager)).setCurrentItem(position, false);
        app.idle();
    }

    @Test
    public void theBandsSportsShowOnTheirPage() {
        paired();
        // a run of 4.567 km and a ride of 3 km (12.3 kcal)
        link.band.sportRecords.add(new int[]{2, 26, 12, 16, 7, 0, 0, 1800, 4567, 210, 5200});
        link.band.sportRecords.add(new int[]{11, 26, 12, 16, 17, 0, 0, 900, 3000, 12300, 0});
        openPager("HeartSleepRateFragment", 0);
        // 4567 m must show as "4.56", so the page cuts the distance to two decimals rather than
        // rounding to 4.57; 3000 m shows as "3.0".
        app.waitFor(() -> "4.56".equals(pageText(SportsDataFragment.class, R.id.kmRunning)));
        assertEquals("3.0", pageText(SportsDataFragment.class, R.id.kmCycling));
    }

    @Test
    public void todaysHeartRateFromTheBandShowsOnItsPage() {
        paired();
        Calendar now = Calendar.getInstance();
        // Dated today as year minus 2000 and Calendar's 0-based month plus 1, so the page showing
        // today's readings counts it.
        link.band.heartRecords.add(new int[]{now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 0, 5, 0, 81});
        openPager("HeartSleepRateFragment", 1);
        // With a single reading of 81, the average shown is 81.
        app.waitFor(() -> "81".equals(pageText(HeartRateFragment.class, R.id.tvAverage)));
    }

    @Test
    public void theHeartRatePageIsRebuiltWhenTheAppIsRecreated() {
        paired();
        Calendar now = Calendar.getInstance();
        link.band.heartRecords.add(new int[]{now.get(Calendar.YEAR) - 2000, now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 0, 5, 0, 81});
        openPager("HeartSleepRateFragment", 1);
        app.waitFor(() -> "81".equals(pageText(HeartRateFragment.class, R.id.tvAverage)));

        // the system builds the pages again (e.g. the phone turned): the stored readings show
        Fragment pager = recreatedPage(app.top().getClass());
        // The rebuilt pager is passed in, so the text is read from its restored child pages.
        app.waitFor(() -> "81".equals(pageText(pager, HeartRateFragment.class, R.id.tvAverage)));
    }

    @Test
    public void lastNightsSleepFromTheBandShowsOnItsPage() {
        paired();
        Calendar night = Calendar.getInstance();
        night.add(Calendar.DAY_OF_MONTH, -1);
        // The band's day is yesterday, split as for heart records: year minus 2000, 1-based month,
        // day.
        link.band.day = new int[]{night.get(Calendar.YEAR) - 2000, night.get(Calendar.MONTH) + 1, night.get(Calendar.DAY_OF_MONTH)};
        // light sleep from 21:00, deep from 22:30, awake from 23:40
        link.band.sleepRecords.add(new int[]{1, 21, 0});
        link.band.sleepRecords.add(new int[]{2, 22, 30});
        link.band.sleepRecords.add(new int[]{0, 23, 40});
        openPager("HeartSleepRateFragment", 2);
        // 21:00 to 23:40 is 2 h 40 min asleep, of which deep sleep, 22:30 to 23:40, is 1 h 10 min.
        app.waitFor(() -> "02:40".equals(pageText(SleepRateFragment.class, R.id.tvTotalSleepTime)));
        assertEquals("01:10", pageText(SleepRateFragment.class, R.id.deepSleepTime));
    }

    @Test
    public void bloodPressureAndOxygenMeasuredOnTheBandShowOnTheirPages() {
        paired();
        link.band.bloodPressure = new int[]{118, 76};
        link.band.bloodOxygen = 97;
        openPager("BloodPressureOxygenFragment", 1);
        // Both child pages, pressure and oxygen, must exist before the frames arrive, so each is
        // there to show its reading.
        app.waitFor(() -> app.top().getChildFragmentManager().getFragments().size() == 2);
        // measured() gives the band's frames for the readings set above; each is fed in as if the
        // band sent it.
        for (byte[] frame : link.band.measured()) link.fromBand(frame);
        app.waitFor(() -> "118/76".equals(pageText(BloodPressureFragment.class, R.id.tvBloodPressureData))
                && "97".equals(pageText(BloodOxygenFragment.class, R.id.tvBloodOxygen)));
    }

    @Test
    public void theBloodPressurePageIsRebuiltWhenTheAppIsRecreated() {
        paired();
        link.band.bloodPressure = new int[]{118, 76};
        openPager("BloodPressureOxygenFragment", 1);
        app.waitFor(() -> app.top().getChildFragmentManager().getFragments().size() == 2);
        for (byte[] frame : link.band.measured()) link.fromBand(frame);
        app.waitFor(() -> "118/76".equals(pageText(BloodPressureFragment.class, R.id.tvBloodPressureData)));

        // the system builds the pages again (e.g. the phone turned): the stored reading shows, and a new one is kept
        Fragment pager = recreatedPage(app.top().getClass());
        app.waitFor(() -> "118/76".equals(pageText(pager, BloodPressureFragment.class, R.id.tvBloodPressureData)));
        // A new reading after the rebuild must reach the restored page, replacing the stored one.
        link.band.bloodPressure = new int[]{121, 80};
        for (byte[] frame : link.band.measured()) link.fromBand(frame);
        app.waitFor(() -> "121/80".equals(pageText(pager, BloodPressureFragment.class, R.id.tvBloodPressureData)));
    }

    /** The main activity recreated by the system, as on a configuration change: the page of the given type it restored. */
    private Fragment recreatedPage(Class<? extends Fragment> type) {
        // recreate() destroys and rebuilds the activity, restoring its fragments from saved state;
        // the first restored fragment of the given type is returned.
        MainActivity again = (MainActivity) AppStart.controllerOf(app.main).recreate().get();
        app.idle();
        for (Fragment f : again.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        throw new AssertionError("not restored: " + type);
    }

    /** A text on one page of the band's health pager. */
    private String pageText(Class<? extends Fragment> page, int id) {
        // Reads from the page on top.
        return pageText(app.top(), page, id);
    }

    /**
     * Returns the text of the first child page of that type whose view exists and whose target
     * view is visible; null otherwise, which the waitFor checks treat as not shown because they
     * call equals on the expected string.
     */
    private static String pageText(Fragment pager, Class<? extends Fragment> page, int id) {
        for (Fragment f : pager.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null && f.getView().findViewById(id).getVisibility() == View.VISIBLE) {
                return AppDriver.textOf(f.getView(), id);
            }
        }
        return null;
    }
}
