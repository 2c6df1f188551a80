/*
 * Runs a phone-tracked workout through the Example host with a paired watch. The test initialises
 * the watch SDK, pairs, and creates the native map view. It then starts a location-enabled
 * activity and plays two location fixes into the callback the library registered with the Play
 * Services location shadow. It checks that the fixes become the map's polyline, that stopping
 * emits one completion event carrying the last latitude, and that the stored history keeps the
 * altitude gained. Static lists on the shadows and SDK classes are cleared before use so entries
 * from other tests cannot leak in. Each wait loops on settle until the expected event appears or a
 * round limit is reached.
 */
package com.reactlibrary.locationmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.location.Location;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.bean.CRPTrainingInfo;
import com.crrepa.ble.scan.bean.CRPScanDevice;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.google.android.gms.location.LocationResult;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.example.Example;
import com.reactlibrary.example.HostReactContext;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.example.ShadowPlayServices;
import com.reactlibrary.nativeviews.maps.GoogleMapView;

import org.junit.Test;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.List;

/** A phone-tracked workout through the example, a CRP watch (the com.crrepa stand-in) connected. */
@org.robolectric.annotation.Config(shadows = {ShadowPlayServices.ShadowGoogleApiAvailability.class, ShadowPlayServices.ShadowLocationServices.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.location"})
public class WorkoutLocationJobTest extends RnHostTest {
    // Hardware address of the simulated watch, used both to build the Bluetooth device and to pair
    // it.
    private static final String WATCH = "C2:0A:11:22:33:48";

    // Builds a fused-provider fix at the given coordinates with a fixed 5 m accuracy and no
    // altitude unless one is set afterwards.
    private static Location fix(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5f);
        return location;
    }

    @Test
    public void aWorkoutsLocationPointsAreDrawnOnTheMapStoredAndSentWhenItEnds() throws Exception {
        // Example output goes to a null stream so the test log stays quiet.
        Example example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        ShadowPlayServices.locationCallbacks.clear();
        example.start();
        // The grant must be in place before startActivityByTypeV2 below, which is where the test
        // expects location updates to be requested.
        shadowOf(example.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RNTechnosWareCoreModule m = example.module;
        BluetoothDevice watch = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WATCH);
        // Gives the simulated device the same name that is passed to pairDevice.
        shadowOf(watch).setName("Mormaii Force");
        CRPBleClient.watchesInRange.clear();
        // Puts the watch in the scan results so that pairing can find it.
        CRPBleClient.watchesInRange.add(new CRPScanDevice(watch, -58));
        RecordingPromise init = new RecordingPromise();
        example.call(null, () -> m.initCRPSDK(init));
        example.call(null, () -> m.pairDevice(WATCH, "Mormaii Force"));
        // Four seconds of simulated time for the SDK init and the pairing to complete.
        example.settle(Duration.ofSeconds(4));

        // the JS screen shows the native map in the technos style
        ViewManager maps = null;
        // Finds the map manager by its registered React name. If none matches, maps stays null and
        // the next line fails.
        for (ViewManager manager : example.viewManagers) if (manager.getName().equals("TechnosNativeMap")) maps = manager;
        // Creates the view as React would, with tag 1 and no initial props, so the test holds the
        // instance the route is drawn on.
        GoogleMapView map = (GoogleMapView) maps.createView(1, new ThemedReactContext(example.ctx, example.app), null, null, null);
        maps.updateProperties(map, new ReactStylesDiffMap(JavaOnlyMap.of("mapStyle", "technos")));

        // locationEnabled true is what makes this workout track the phone's own position.
        example.call(null, () -> m.startActivityByTypeV2(JavaOnlyMap.of("type", 1, "locationEnabled", true)));
        // the watch confirms the start over Bluetooth; the library then asks for the phone's location
        for (int i = 0; i < 20 && (example.ctx.events("activity-started-v2").isEmpty() || ShadowPlayServices.locationCallbacks.isEmpty()); i++) example.settle(Duration.ofMillis(500));
        assertEquals(1, example.ctx.events("activity-started-v2").size());

        // the phone's fused location provider reports two fixes to the callback the library registered
        assertEquals(1, ShadowPlayServices.locationCallbacks.size());
        // Delivered straight to the registered callback, as the fused provider would deliver it;
        // this first fix has no altitude.
        ShadowPlayServices.locationCallbacks.get(0).onLocationResult(LocationResult.create(List.of(fix(-23.5, -46.6))));
        Location higher = fix(-23.501, -46.6);
        // The second fix is 0.001 degree further south and 12 m higher, which gives the elevation
        // gain checked at the end.
        higher.setAltitude(12);
        ShadowPlayServices.locationCallbacks.get(0).onLocationResult(LocationResult.create(List.of(higher)));
        // Lets posted work that adds the points to the map run before the polyline is read.
        example.settle(Duration.ofMillis(300));
        // One polyline point per fix, with the newer fix second.
        assertEquals(2, map.getPolyline().size());
        assertEquals(-23.501, map.getPolyline().get(1).getPosition().latitude, 1e-9);

        // the watch ends the workout and sends its summary
        CRPBleConnection.trainings.clear();
        // Summary the watch reports at stop, spanning the last minute up to now. The other values
        // are passed to the constructor as they stand.
        CRPBleConnection.trainings.add(new CRPTrainingInfo(14, 1, System.currentTimeMillis() - 60000, System.currentTimeMillis(), 60, 120, 111, 9, List.of(120, 130)));
        example.call(null, () -> m.stopActivityV2(new JavaOnlyMap()));
        // Polls for the completion event for up to 40 rounds of 300 ms, twelve seconds.
        for (int i = 0; i < 40 && example.ctx.events("activity-completed-v2").isEmpty(); i++) example.settle(Duration.ofMillis(300));
        List<HostReactContext.Event> completed = example.ctx.events("activity-completed-v2");
        assertEquals(1, completed.size());
        // The completion payload must include the phone's last latitude, so the phone track is
        // part of what is sent. The payload text doubles as the failure message.
        assertTrue(completed.get(0).data.toString(), completed.get(0).data.toString().contains("-23.501"));

        // the stored workout keeps the 12 m the phone climbed
        example.call(null, m::getHistoryActivityV2);
        // The history request answers through an event, read here from the first event with that
        // name.
        ReadableArray stored = ((ReadableMap) example.ctx.events("history-activity-v2").get(0).data).getArray("historyactivity");
        // The newest workout is the last entry. An altitude of 0 m for the first fix and 12 m for
        // the second gives a gain of 12.
        assertEquals(12.0, stored.getMap(stored.size() - 1).getDouble("elevationGainInMeters"), 1e-9);
    }
}
