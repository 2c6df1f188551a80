package com.belbedor.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.example.Example;
import com.reactlibrary.example.HostReactContext;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.scan.UteScanDevice;

import org.junit.Test;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;

/** The BELBEDOR family through the example after initUTERTSDK, the watch being the com.yc.utesdk stand-in. */
public class BELBEDORJobsTest extends RnHostTest {
    private static final String WATCH = "B0:11:22:33:44:55";

    @Test
    public void aFoundAndPairedWatchShowsTheNotificationsOfEnabledAppsUnderItsWatchType() throws Exception {
        Example example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        example.start();
        RNTechnosWareCoreModule m = example.module;
        BluetoothDevice watch = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WATCH);
        shadowOf(watch).setName("Life_ultra");
        UteBleClient.watchesInRange.clear();
        UteBleClient.watchesInRange.add(new UteScanDevice(watch, -55));
        UteBleConnection.notifications.clear();

        RecordingPromise init = new RecordingPromise();
        example.call(null, () -> m.initUTERTSDK(init));
        example.call(null, m::scan);
        example.settle(Duration.ofSeconds(10));
        example.call(null, () -> m.pairDevice(WATCH, "Ultra"));
        example.settle(Duration.ofSeconds(4));
        RecordingPromise config = new RecordingPromise();
        example.call(null, () -> m.manageNotifications(JavaOnlyMap.of("WhatsApp", true, "Instagram", false), false, config));
        example.postNotification("com.whatsapp", "Ana", "Chego as 8");
        example.postNotification("com.instagram.android", "Novo seguidor", "Bia segue voce");
        example.settle(Duration.ofSeconds(1));

        assertTrue(init.resolved && config.resolved);
        List<HostReactContext.Event> found = example.ctx.events("scanned-device");
        assertEquals(WATCH, ((ReadableMap) found.get(0).data).getString("deviceId"));
        List<HostReactContext.Event> states = example.ctx.events("connect-state-changed");
        assertEquals(2, ((ReadableMap) states.get(states.size() - 1).data).getInt("state"));
        assertEquals(List.of("7:Ana:Chego as 8"), UteBleConnection.notifications);
    }
}
