/*
 * Wires an LpaManager to BleFastManager the way the eSIM pages do: each APDU the LPA builds goes
 * out through BleFastManager.write, and the watch's replies come back through the notify listener
 * into lpa.processResponse. setUp registers two EsimWatch peripherals in BleManager, only one of
 * whose names carries MAC, and sets listeners that chain scan, connect, MTU and notify: the scan
 * listener connects to the named watch and stops scanning, the MTU listener resizes the LPA's
 * command chunks and enables notifications, and notify success runs onLinkReady. Each test sets
 * onLinkReady to the LPA call it needs, starts a scan and polls the main looper until the expected
 * event is recorded. tearDown disconnects, drains the looper and clears the peripherals and the
 * server property.
 */
package com.telvanex.xplorao2o.esim.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;


import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.qihoo.lpa.core.ConsentData;
import com.qihoo.lpa.core.EuiccProfile;
import com.qihoo.lpa.core.LpaEventListener;
import com.qihoo.lpa.core.LpaManager;
import com.qihoo.lpa.core.network.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.esim.EsimWatch;
import stubs.esim.EuiccChip;
import stubs.esim.SmdpServer;

/** The LPA reaching the watch's eUICC over Bluetooth through BleFastManager, wired as the eSIM pages wire it. */
@RunWith(RobolectricTestRunner.class)
public class BleFastManagerTest {
    private static final String MAC = "A4:C1:38:00:00:2B";
    /**
     * Callback log in arrival order; the first test compares it whole, so only the callbacks that
     * matter add to it.
     */
    private final List<String> events = new ArrayList<>();
    private final EuiccChip chip = new EuiccChip();
    private SmdpServer server;
    private LpaManager lpa;
    /**
     * Set by each test before scan(); runs once notifications are on, when the link can carry
     * APDUs both ways.
     */
    private Runnable onLinkReady;

    private final LpaEventListener listener = new LpaEventListener() {
        public void onCommandReady(byte[] apdu) { BleFastManager.INSTANCE.write(apdu); }
        public void onProfileListRetrieved(List<EuiccProfile> list) { events.add("list " + list.size()); }
        public void onDefaultSmdpAddressReset(boolean isOk) { }
        public void onDefaultSmdpAddressSet(boolean isOk) { }
        public void onError(String operation, int errorCode) { events.add("error " + operation); }
        public void onEuiccAddressesRetrieved(String eidValue, String defaultSmdpAddress) { }
        public void onEuiccReset(boolean isOk) { }
        public void onEuiccInfoRetrieved() { }
        public void onInstallProfileResult(boolean isOk) { events.add("installed " + isOk); }
        public void onInstallProfileForWiFiResult(boolean isOk) { }
        public void onInstallationConsentRequired(ConsentData data) {
            events.add("consent " + data.getIccid());
            // Allows the install at once so the flow reaches onInstallProfileResult with no user
            // step.
            lpa.setInstallationConsent(LpaManager.ConsentResult.ALLOW, null);
        }
        public void onNotificationsProcessed(boolean isOk) { }
        public void onProfileDisableResult(String iccid, boolean isOk) { }
        public void onProfileEnableResult(String iccid, boolean isOk) { }
        public void onProfileDeleteResult(String iccid, boolean isOk) { }
        public void onProfileNicknameUpdResult(String iccid, boolean isOk) { }
        public void onResetFactorySettings(boolean isOk) { }
        public void onEidRetrieved(String eid) { events.add("eid " + eid); }
    };

    @Before
    public void setUp() throws Exception {
        server = new SmdpServer();
        System.setProperty(NetworkHelper.SERVER_URL_SETTING, server.url());
        // A second device whose name lacks MAC, so onScaning never connects to it.
        BleManager.getInstance().peripherals.add(new EsimWatch("Band 11:22:33:44:55:66", "11:22:33:44:55:66", new EuiccChip()));
        BleManager.getInstance().peripherals.add(new EsimWatch("Watch " + MAC, MAC, chip));
        BleFastManager ble = BleFastManager.INSTANCE;
        ble.initBle((Application) RuntimeEnvironment.getApplication(), false);
        ble.setMacAddress(MAC);
        lpa = new LpaManager(listener);
        // A first chunk size from the manager, replaced by the negotiated MTU in onSuccess.
        lpa.setMaxCommandChunkSize(ble.getPackageSize());
        ble.setMBleScanListener(new BleFastManager.BleScanListener() {
            public void onScanStarted(boolean success) { events.add("scan " + success); }
            public void onScaning(BleDevice bleDevice) {
                if (bleDevice.getName().contains(MAC)) {
                    ble.setBleDevice(bleDevice);
                    ble.connect();
                    // The scan stops once the watch is found, so isScaning is false when the first
                    // test checks it.
                    ble.stopScan();
                }
            }
        });
        ble.setMBleConnectListener(new BleFastManager.BleConnectListener() {
            public void onStartConnect() { }
            public void onConnectFail(BleDevice bleDevice, BleException exception) { events.add("connectFail"); }
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) { events.add("connected"); }
            public void onDisConnected(boolean active, BleDevice device, BluetoothGatt gatt, int status) { events.add("disconnected " + active); }
        });
        ble.setMBleMTUListener(new BleFastManager.BleMTUListener() {
            public void onSuccess(int mtu) {
                lpa.setMaxCommandChunkSize(mtu);
                ble.notifyBle();
            }
            // Notifications are enabled even when the MTU request fails, so the chain still
            // reaches onLinkReady.
            public void onFail() { ble.notifyBle(); }
        });
        ble.setMBleNotifyListener(new BleFastManager.BleNotifyListener() {
            public void onNotifySuccess() { onLinkReady.run(); }
            public void onNotifyFailure(BleException exception) { events.add("notifyFail"); }
            public void onCharacteristicChanged(byte[] data) { lpa.processResponse(data); }
        });
    }

    @After
    public void tearDown() {
        BleFastManager.INSTANCE.disConnect();
        // Idles so the disconnect callbacks run before the peripherals are cleared; the singleton
        // would otherwise stay connected into the next test.
        shadowOf(Looper.getMainLooper()).idle();
        BleManager.getInstance().peripherals.clear();
        server.stop();
        System.clearProperty(NetworkHelper.SERVER_URL_SETTING);
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds with a 10 ms sleep, about five seconds, idling the main looper each
        // round so posted callbacks run.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails with the recorded events when the condition never became true.
        assertTrue("timed out; events " + events, done.getAsBoolean());
    }

    private boolean seen(String prefix) {
        // Matches by prefix because events carry values such as the EID or the list size.
        return events.stream().anyMatch(e -> e.startsWith(prefix));
    }

    @Test
    public void scanConnectAndExchangeApdusWithTheWatchsEuicc() throws Exception {
        chip.addProfile("8947000000000000009F", "Watch data", "Telco", true, "smdp.example.com");
        onLinkReady = () -> lpa.getEid();
        BleFastManager.INSTANCE.scan();
        await(() -> seen("eid"));
        // Exactly three events in this order, so neither connectFail nor notifyFail occurred.
        assertEquals(List.of("scan true", "connected", "eid " + chip.eid), events);
        assertTrue(BleFastManager.INSTANCE.isConnect());
        assertFalse(BleFastManager.INSTANCE.isScaning());
        // The package size is the maximum MTU minus the 3-byte ATT header.
        assertEquals(BleManager.getInstance().maxMtu - 3, BleFastManager.INSTANCE.getPackageSize());
        lpa.getProfileList();
        await(() -> seen("list"));
        assertTrue(events.contains("list 1"));
        BleFastManager.INSTANCE.disConnect();
        await(() -> seen("disconnected"));
        // true marks the disconnect as the app's own, active one.
        assertTrue(events.contains("disconnected true"));
        assertFalse(BleFastManager.INSTANCE.isConnect());
    }

    @Test
    public void installAProfileFromTheSmdpOverBluetooth() throws Exception {
        server.offer("MATCH-BLE", "8947000000000000010F", "Watch data", "Telco");
        // The code is kept on BleFastManager and read back only once the link is ready.
        BleFastManager.INSTANCE.setActivationCode("LPA:1$smdp.example.com$MATCH-BLE");
        onLinkReady = () -> lpa.installProfile(BleFastManager.INSTANCE.getActivationCode());
        BleFastManager.INSTANCE.scan();
        await(() -> seen("installed"));
        assertTrue("events " + events, events.contains("installed true"));
        assertTrue(events.contains("consent 8947000000000000010F"));
        assertEquals("8947000000000000010F", chip.profiles.get(0).get("iccid").getAsString());
        // Exactly one notification reached the server after the install.
        assertEquals(1, server.notifications.size());
    }
}
