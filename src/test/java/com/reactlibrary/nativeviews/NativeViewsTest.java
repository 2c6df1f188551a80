/*
 * Drives the map view manager the way React does, by creating a view and applying props. It checks
 * how a list of workout points becomes a styled polyline with per-point colours, kilometre pins
 * and an end marker. A React context and a themed context are built fresh before each test. The
 * chronometer timer is paused after each test so it cannot keep running into the next one.
 */
package com.reactlibrary.nativeviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ReactStylesDiffMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.reactlibrary.R;
import com.reactlibrary.example.HostReactContext;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.nativeviews.actionTimer.TechnosActionTimerViewManager;
import com.reactlibrary.nativeviews.chronometer.Chronometer;
import com.reactlibrary.nativeviews.chronometer.ChronometerViewManager;
import com.reactlibrary.nativeviews.maps.GoogleMapView;
import com.reactlibrary.nativeviews.maps.GoogleMapViewInstanceManager;
import com.reactlibrary.nativeviews.maps.TechnosMapViewManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NativeViewsTest extends RnHostTest {
    private HostReactContext ctx;
    private ThemedReactContext themed;

    @Before
    public void host() {
        ctx = new HostReactContext(RuntimeEnvironment.getApplication());
        themed = new ThemedReactContext(ctx, RuntimeEnvironment.getApplication());
    }

    @After
    public void stopTimer() {
        // The timer is reached statically, so it is paused after every test whether or not the
        // test started it.
        Chronometer.pauseTimer(null);
    }

    /**
     * Point map in the shape the JS side sends, with every value a double because bridge numbers
     * arrive as doubles.
     */
    private static HashMap<String, Object> point(double latitude, double longitude, double speed) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("speed", speed);
        return map;
    }

    @Test
    public void aWorkoutsPointsBecomeTheMapsPolylineKilometrePinsAndEndMarker() {
        TechnosMapViewManager manager = new TechnosMapViewManager(ctx);
        GoogleMapView map = (GoogleMapView) manager.createView(1, themed, null, null, null);
        // Creating the view also registers it as the current map in the instance manager.
        assertSame(map, GoogleMapViewInstanceManager.INSTANCE.getGoogleMapView());

        // about 1.11 km between points along a meridian: pins every 1 km
        List<Object> points = new ArrayList<>();
        // Four points 0.01 degree of latitude apart, heading north from -23.5. The first two have
        // speed 4 and the last two speed 14.
        for (int i = 0; i < 4; i++) points.add(point(-23.5 + i * 0.01, -46.6, i < 2 ? 4.0 : 14.0));
        JavaOnlyMap locationData = new JavaOnlyMap();
        locationData.putArray("locations", JavaOnlyArray.from(points));
        locationData.putDouble("showPinsWithKmDistance", 1.0);
        // The style goes in its own update before the location data, as separate prop updates from
        // React would.
        manager.updateProperties(map, new ReactStylesDiffMap(JavaOnlyMap.of("mapStyle", "technos")));
        manager.updateProperties(map, new ReactStylesDiffMap(JavaOnlyMap.of("locationData", locationData)));

        assertEquals("technos", map.getStyle().getIdentifier());
        assertEquals(4, map.getPolyline().size());
        // Going by the speeds above, the slow first point is green and the fast last point is red.
        assertEquals(R.color.green_technos, map.getPolyline().get(0).getColorRes());
        assertEquals(R.color.red_technos, map.getPolyline().get(3).getColorRes());
        // Three gaps of about 1.11 km add up to about 3.3 km, so pins fall at 1, 2 and 3 km, and
        // the third is labelled with one decimal.
        assertEquals(3, map.getKmPins().size());
        assertEquals("3.0 km", map.getKmPins().get(2).getText().toString());
        // The end marker sits on the last point: -23.5 + 3 × 0.01 = -23.47.
        assertEquals(-23.47, map.getEndMarker().latitude, 1e-9);
    }

}
