/*
 * Drives the app end to end through AppDriver against an EsimWatch peripheral holding an
 * EuiccChip, registered in BleManager, and an SmdpServer whose url replaces the LPA's network
 * setting for each test. Shared helpers grant the scanning permissions, sign in, open the eSIM
 * manager page and answer the camera activity the app starts with the watch's QR code. Each test
 * then waits for the page it expects and checks the chip, the server and the app's backend. The
 * main looper is paused, so timers advance only when a test idles it, which lets a test jump past
 * a one-minute wait at once. Methods run in name order, and tearDown clears the registered
 * peripherals and the server property so one test's watch and server do not reach the next.
 */
package com.telvanex.xplorao2o.esim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.clj.fastble.BleManager;
import com.qihoo.lpa.core.network.NetworkHelper;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.LogHelper;
import com.telvanex.xplorao2o.activity.ESIMQRCodeScanActivity;
import com.telvanex.xplorao2o.activity.QRCodeScanActivity;
import com.telvanex.xplorao2o.fragment.device.ESIMProcessNotificationFragment;
import com.telvanex.xplorao2o.fragment.device.EnrollBLEDeviceNotFoundFragment;
import com.telvanex.xplorao2o.fragment.device.EnrollBLEInstallFragment;
import com.telvanex.xplorao2o.fragment.device.EnrollNewSIMCardFragment;
import com.telvanex.xplorao2o.fragment.device.EnrollRequestESIMProfileFragment;
import com.telvanex.xplorao2o.fragment.home.device.eSIMmanagement.EsimManagementFragment;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xplorao2o.watch.ContactsJobTest;
import com.telvanex.xpushapi.core.AppNotifyData;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubs.esim.EsimWatch;
import stubs.esim.EuiccChip;
import stubs.esim.SmdpServer;

/** eSIM over Bluetooth from the app's start (the eSIM manager page, or pairing an eSIM watch): the watch's QR → the watch found, its profiles listed → activation code → profile installed; and the factory reset page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EsimEnrollJobTest {
    /**
     * Appears both in WATCH_QR's bt parameter and in the advertised name of each registered
     * EsimWatch, tying the scanned code to the peripheral.
     */
    static final String MAC = "A4:C1:38:00:00:2B";
    /**
     * Its qr, t and c values are the W0001, X6E and C01 that the pairing and factory reset tests
     * register for the watch.
     */
    static final String WATCH_QR = "https://qr.example.com/w?qr=W0001&t=X6E&c=C01&bt=" + MAC;
    /**
     * Created in setUp and stopped in tearDown, so offers and received notifications never carry
     * over between tests.
     */
    private SmdpServer smdp;
    /**
     * Tests seed profiles on this chip before the app starts and afterwards read its profiles, eid
     * and pending notifications.
     */
    private final EuiccChip chip = new EuiccChip();

    @Before
    public void setUp() throws Exception {
        smdp = new SmdpServer();
        // The LPA takes its server address from this system property, so the server is up and
        // named before AppDriver.start runs in a test.
        System.setProperty(NetworkHelper.SERVER_URL_SETTING, smdp.url());
    }

    @After
    public void tearDown() {
        // BleManager's peripheral list outlives the test instance; clearing it keeps the not-found
        // test, which registers no watch, from finding an earlier test's watch.
        BleManager.getInstance().peripherals.clear();
        smdp.stop();
        System.clearProperty(NetworkHelper.SERVER_URL_SETTING);
    }

    /** The phone's camera, location and Bluetooth on and allowed. */
    static void allowScanning() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front for both the QR camera and the Bluetooth search.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** The camera page the app opened answers with the code it read. */
    static void scanned(AppDriver app, Class<?> scanner, String code) {
        // Takes the next activity the main activity started for a result; the assert fails if the
        // app opened a different scanner class than the step expects.
        ShadowActivity.IntentForResult started = shadowOf(app.main).getNextStartedActivityForResult();
        assertEquals(scanner.getName(), started.intent.getComponent().getClassName());
        // Answers with RESULT_OK and the code under the data extra, then idles so the app handles
        // the result.
        shadowOf(app.main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("data", code));
        app.idle();
    }

    /** Signed in, the eSIM manager page opened and the watch's QR code scanned: the search page looks for the watch. */
    static void scanWatch(AppDriver app) {
        allowScanning();
        app.signIn("parent@example.com", "secret-1");
        app.menuClick("WatchSettingsFragment");
        // The eSIM manager card on the watch settings page opened through the menu.
        app.top().requireView().findViewById(R.id.cvEsimManager).performClick();
        app.idle();
        Fragment page = app.top();
        // On failure the message names the page that did open instead.
        assertTrue("top " + page, page instanceof EsimManagementFragment);
        page.requireView().findViewById(R.id.btnScanQR).performClick();
        app.idle();
        scanned(app, QRCodeScanActivity.class, WATCH_QR);
    }

    @Test
    public void enrollInstallsTheActivationCodesProfileOnTheWatch() throws Exception {
        // Registered before the app starts so the search that follows can find it.
        BleManager.getInstance().peripherals.add(new EsimWatch("Watch bt=" + MAC, MAC, chip));
        // The server hands out this profile for the matching id MATCH-0001, the last field of the
        // activation code scanned below.
        smdp.offer("MATCH-0001", "8947000000000000021F", "Watch data", "Telco");
        try (AppDriver app = AppDriver.start()) {
            scanWatch(app);
            // With no profile on the chip the search leads to the activation-code request page.
            app.waitFor(() -> app.top() instanceof EnrollRequestESIMProfileFragment);
            app.top().requireView().findViewById(R.id.btnScanQR).performClick();
            app.idle();
            // An LPA:1 activation code: the SM-DP+ address, then the matching id, separated by $.
            scanned(app, ESIMQRCodeScanActivity.class, "LPA:1$smdp.example.com$MATCH-0001");
            // Waits until the continue button is shown, not only the page, before the details text
            // is read.
            app.waitFor(() -> app.top() instanceof EnrollBLEInstallFragment
                    && app.top().requireView().findViewById(R.id.btnContinue).isShown());
            String consent = AppDriver.textOf(app.top().requireView(), R.id.tveSimDetails);
            // The consent text names the operator passed to smdp.offer.
            assertTrue(consent, consent.contains("Telco"));
            app.top().requireView().findViewById(R.id.btnContinue).performClick();
            // an X6E watch: the process-notification page looks for the watch again after a minute, then the new-SIM page
            app.waitFor(() -> app.top() instanceof ESIMProcessNotificationFragment);
            // Idling 61 seconds runs the page's one-minute timer at once.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
            // the page sends the watch's pending notification to the SM-DP+ (a round trip in real time), then opens the new-SIM
            // page; its 10 s fallback opens that page too, so its clock stands still until the notification is sent
            for (long end = System.currentTimeMillis() + 15000; !chip.notifications.isEmpty() && System.currentTimeMillis() < end; ) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            app.waitFor(() -> app.top() instanceof EnrollNewSIMCardFragment);
            // The installed profile has the offered ICCID and status 1, as against the 0 the
            // factory reset test waits for after disabling.
            assertEquals("8947000000000000021F", chip.profiles.get(0).get("iccid").getAsString());
            assertEquals(1, chip.profiles.get(0).get("status").getAsInt());
            assertTrue("notifications " + smdp.notifications, smdp.notifications.size() >= 1);
            assertTrue(chip.notifications.isEmpty());
        }
    }

    @Test
    public void anEsimWatchScannedWhilePairingIsActivatedOverBluetooth() throws Exception {
        BleManager.getInstance().peripherals.add(new EsimWatch("Watch bt=" + MAC, MAC, chip));
        try (AppDriver app = AppDriver.start()) {
            allowScanning();
            app.signIn("parent@example.com", "secret-1");
            // Registers W0001 on the app's backend with the same id, type and C01 values the QR
            // code carries, so the scanned watch is known while pairing.
            app.backend.addWatchState("W0001", "X6E", "C01", "1", "", "82", "122");
            app.menuClick("enroll-start");
            app.top().requireView().findViewById(R.id.btnAdd).performClick();
            app.idle();
            app.top().requireView().findViewById(R.id.btnNext).performClick();
            app.idle();
            app.top().requireView().findViewById(R.id.btnScanQR).performClick();
            app.idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            app.idle();
            scanned(app, QRCodeScanActivity.class, WATCH_QR);
            app.waitFor(() -> app.top() instanceof EnrollRequestESIMProfileFragment);
            // The EID read from the chip over Bluetooth reaches the request page in its parameters
            // under eID.
            assertEquals(chip.eid, ((EnrollRequestESIMProfileFragment) app.top()).getParameter().getString("eID"));
        }
    }

    @Test
    public void aWatchWithAnEnabledProfileIsListedAndSkipsTheInstall() throws Exception {
        chip.addProfile("8947000000000000031F", "Watch data", "Telco", true, "smdp.example.com");
        BleManager.getInstance().peripherals.add(new EsimWatch("Watch bt=" + MAC, MAC, chip));
        try (AppDriver app = AppDriver.start()) {
            scanWatch(app);
            // With an enabled profile the flow goes straight to the new-SIM page; the app lists
            // that profile and the chip still holds exactly one, so nothing was installed or
            // deleted.
            app.waitFor(() -> app.top() instanceof EnrollNewSIMCardFragment);
            assertEquals("8947000000000000031F", app.main.getEsimProfileList().get(0).getIccid());
            assertEquals(1, chip.profiles.size());
        }
    }

    @Test
    public void aLeftOverDisabledProfileIsDeletedAndTheEidReadBeforeTheActivationCode() throws Exception {
        // A disabled profile, which the flow removes before asking for an activation code.
        chip.addProfile("8947000000000000041F", "Old data", "Telco", false, "smdp.example.com");
        BleManager.getInstance().peripherals.add(new EsimWatch("Watch bt=" + MAC, MAC, chip));
        try (AppDriver app = AppDriver.start()) {
            scanWatch(app);
            app.waitFor(() -> app.top() instanceof EnrollRequestESIMProfileFragment);
            // By the time the request page opens the chip holds no profile, and the eID parameter
            // shows the EID was read as well.
            assertTrue("profiles " + chip.profiles, chip.profiles.isEmpty());
            assertEquals(chip.eid, ((EnrollRequestESIMProfileFragment) app.top()).getParameter().getString("eID"));
        }
    }

    @Test
    public void aLeftOverProfileWithA19DigitIccidIsDeletedToo() throws Exception {
        // A 19-digit ICCID, one digit shorter than the 20-digit ones above, must be found and
        // deleted too.
        chip.addProfile("8947000000000000042", "Old data", "Telco", false, "smdp.example.com");
        BleManager.getInstance().peripherals.add(new EsimWatch("Watch bt=" + MAC, MAC, chip));
        try (AppDriver app = AppDriver.start()) {
            scanWatch(app);
            app.waitFor(() -> app.top() instanceof EnrollRequestESIMProfileFragment);
            assertTrue("profiles " + chip.profiles, chip.profiles.isEmpty());
        }
    }

    /**
     * The factory reset page for a paired watch: its enabled profile disabled (the watch restarts its radio and is
     * found again after a minute), then deleted, the notifications sent, the chip reset, and the watch reset on the server.
     */
    @Test
    public void factoryResetDeletesTheProfilesAndResetsTheWatch() throws Exception {
        chip.addProfile("8947000000000000051F", "Watch data", "Telco", true, "smdp.example.com");
        BleManager.getInstance().peripherals.add(new EsimWatch("Watch bt=" + MAC, MAC, chip));
        try (AppDriver app = AppDriver.start()) {
            allowScanning();
            // Signs in with watch W0001 of type X6E paired and returns the ward's uid that the
            // reset page is opened for.
            String ward = ContactsJobTest.signInWithWatch(app, "W0001", "X6E");
            // Builds the menu-click notification that names the reset fragment by id; it is posted
            // to the main activity with the ward's uid.
            AppNotifyData open = LogHelper.INSTANCE.createNotifyDataWithType("menu-click", "id", "ESIMFactoryResetFragment", "_must", "Y");
            open.setParam("uid", ward);
            app.main.postMessage(9904, open, 0);
            app.idle();
            app.top().requireView().findViewById(R.id.btnScanQR).performClick();
            app.idle();
            scanned(app, QRCodeScanActivity.class, WATCH_QR);
            // Waits for the disable step on the chip, then jumps the minute after which the watch
            // is searched for again.
            app.waitFor(() -> chip.profiles.get(0).get("status").getAsInt() == 0);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(61));
            // The flow is over once the main activity has no child pages left.
            app.waitFor(() -> app.main.getChildren().isEmpty());
            assertTrue("profiles " + chip.profiles, chip.profiles.isEmpty());
            assertTrue("notifications " + smdp.notifications, smdp.notifications.size() >= 2);
            assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.main.getString(R.string.delete_esim_success)));
            // The watch record is gone from the app's backend, so the server-side reset happened.
            assertTrue(app.backend.records("watch").isEmpty());
        }
    }

    @Test
    public void aWatchNotInRangeShowsTheNotFoundPage() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            scanWatch(app);
            // No watch is registered, so the search finds nothing; idling 46 seconds runs out its
            // wait and the not-found page takes its place.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(46));
            app.idle();
            assertTrue("top " + app.top(), app.top() instanceof EnrollBLEDeviceNotFoundFragment);
        }
    }
}
