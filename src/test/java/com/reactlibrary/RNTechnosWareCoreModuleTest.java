/*
 * Checks RNTechnosWareCoreModule through the Example host. Starting it binds mainService and
 * restores the last paired watch's family and address. Choosing a family needs that service, and a
 * method called before any family is chosen throws instead of being forwarded. Notification lists
 * and stored locations answer without a watch, and JavaScript alarm maps are converted to
 * AlarmModel objects. A dynamic proxy for SDKService records each call in sdkCalls, so a test can
 * inspect what the module forwarded.
 */
package com.reactlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.ReadableArray;
import com.reactlibrary.example.Example;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.pairing.AutomaticPairingManager;

import org.junit.Before;
import org.junit.Test;

import java.io.PrintStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RNTechnosWareCoreModuleTest extends RnHostTest {
    private Example example;
    private final List<Object[]> sdkCalls = new ArrayList<>();

    @Before
    public void host() {
        example = new Example(new PrintStream(OutputStream.nullOutputStream()));
    }

    /** A watch family that records what the module hands it. */
    private SDKService recordingSdk() {
        // Records each call's method name and argument array; methods returning boolean get false
        // and all others get null.
        return (SDKService) Proxy.newProxyInstance(SDKService.class.getClassLoader(), new Class[]{SDKService.class}, (proxy, method, args) -> {
            sdkCalls.add(new Object[]{method.getName(), args});
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void theModuleStartsBindsTheServiceAndReconnectsTheLastWatch() {
        // A watch is saved as last paired before start, so start picks a family for it and copies
        // its address into Shared.lastMacAddress.
        AutomaticPairingManager.saveLastPairedDevice(example.app, "Technos Max", "AA:BB:CC:DD:EE:01");
        example.start();
        assertNotNull(example.module.mainService);
        assertEquals(example.app.getPackageName(), Shared.packageName);
        assertNotNull("the stored watch's family was chosen", example.module.mainService.getCurrentSdk());
        assertEquals("AA:BB:CC:DD:EE:01", Shared.lastMacAddress);
    }

    @Test
    public void choosingAFamilyNeedsTheBoundService() throws Exception {
        example.start();
        RecordingPromise crp = new RecordingPromise();
        example.call(null, () -> example.module.initCRPSDK(crp));
        assertTrue(crp.resolved);
        assertNotNull(example.module.mainService.getCurrentSdk());

        // With the service cleared, initIDOSDK rejects with code -1 instead of choosing a family.
        example.module.mainService = null;
        RecordingPromise ido = new RecordingPromise();
        example.call(null, () -> example.module.initIDOSDK(ido));
        assertEquals("-1", ido.code);
    }

    @Test
    public void aMethodCalledBeforeAFamilyIsChosenTakesTheCodesPath() throws Exception {
        example.start();
        assertNull(example.module.mainService.getCurrentSdk());
        try {
            // With no family chosen this call throws NullPointerException, which the test
            // requires; scan with mainService null must return normally.
            example.module.vibrateDevice();
            throw new AssertionError("forwarded without a family");
        } catch (NullPointerException expected) {
        }
        example.module.mainService = null;
        example.module.scan();
    }

    @Test
    public void notificationListsAndStoredWatchLocationsAnswerWithoutAWatch() throws Exception {
        example.start();
        RecordingPromise list = new RecordingPromise();
        example.call(null, () -> example.module.getNotificationListByModel("Technos Max", list));
        // A known model gives a non-empty list; an unknown one is rejected with code -1.
        assertTrue(((ReadableArray) list.value).size() > 0);
        RecordingPromise unknown = new RecordingPromise();
        example.call(null, () -> example.module.getNotificationListByModel("no such watch", unknown));
        assertEquals("-1", unknown.code);

        RecordingPromise locations = new RecordingPromise();
        example.call(null, () -> example.module.getLastDeviceLocation(locations));
        // With nothing stored, the location list resolves empty instead of being rejected.
        assertEquals(0, ((ReadableArray) locations.value).size());
    }

    @Test
    public void alarmsFromJavaScriptReachTheWatchFamilyAsAlarmModels() throws Exception {
        example.start();
        example.module.mainService.setCurrentSdk(recordingSdk());
        Map<String, Object> alarm = new HashMap<>();
        // Numbers come in as doubles, as from the React bridge; the repeat string's fifth flag
        // becomes weekRepeat[4], and the first alarm gets position "0".
        alarm.put("hour", 7.0);
        alarm.put("minute", 30.0);
        alarm.put("enable", 1.0);
        alarm.put("repeat", "1111100");
        RecordingPromise promise = new RecordingPromise();
        example.call(null, () -> example.module.setAlarm(JavaOnlyArray.from(List.of(alarm)), promise));

        // The last recorded call must be setAlarm, whose first argument is the list of converted
        // AlarmModel objects.
        Object[] call = sdkCalls.get(sdkCalls.size() - 1);
        assertEquals("setAlarm", call[0]);
        AlarmModel model = ((List<AlarmModel>) ((Object[]) call[1])[0]).get(0);
        assertEquals(7, model.getHour());
        assertEquals(30, model.getMinute());
        assertTrue(model.isEnable());
        assertEquals("0", model.getPosition());
        assertTrue(model.getWeekRepeat()[4]);

        // A string hour is refused: the promise is rejected.
        alarm.put("hour", "7");
        RecordingPromise bad = new RecordingPromise();
        example.call(null, () -> example.module.setAlarm(JavaOnlyArray.from(List.of(alarm)), bad));
        assertTrue(bad.rejected);
    }
}
