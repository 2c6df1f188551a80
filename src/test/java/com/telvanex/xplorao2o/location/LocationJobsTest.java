/*
 * Drives whole user flows of the watch location page through AppDriver, with Robolectric's main
 * looper paused so queued work runs only when a step idles it or moves its clock. signInWithWatch
 * seeds a guardian, a watch and three reported positions on the backend. openMap posts the menu
 * message that opens the page and waits through its locate cycle, and addParkZone walks the
 * safe-zone add flow. Each test builds on these helpers, then checks screens, map markers and the
 * records the backend holds. Activities and services that Robolectric only records as started are
 * built and fed back by hand.
 */
package com.telvanex.xplorao2o.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.annotation.AnnotationPluginKt;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation;
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.PlaceSearchActivity;
import com.telvanex.xplorao2o.custom.SearchView;
import com.telvanex.xplorao2o.databinding.FragmentAddSafetyZoneBinding;
import com.telvanex.xplorao2o.databinding.FragmentMapBoxBinding;
import com.telvanex.xplorao2o.databinding.FragmentReportIncorrectLocationBinding;
import com.telvanex.xplorao2o.databinding.FragmentSafetyZoneListBinding;
import com.telvanex.xplorao2o.fragment.home.device.location.AddSafetyZoneMapBoxFragment;
import com.telvanex.xplorao2o.fragment.home.device.location.EditSafetyZoneFragment;
import com.telvanex.xplorao2o.fragment.home.device.location.LocationTrackingService;
import com.telvanex.xplorao2o.fragment.home.device.location.MapBoxFragment;
import com.telvanex.xplorao2o.fragment.home.device.location.ReportIncorrectLocationFragment;
import com.telvanex.xplorao2o.fragment.home.device.location.SafetyZoneListFragment;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xpushapi.core.AppNotifyData;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.places.PlaceSearchServer;

/**
 * From the app's start: a guardian signed in, a watch paired to them that reports where it is, its
 * location page opened as the family page opens it; locate, live tracking, history, a wrong
 * location reported, safe zones added, edited and removed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LocationJobsTest {
    /**
     * These coordinates are shared by the place-search server, the seeded positions and the
     * assertions. A coordinate seen on the map or in a saved record can therefore be traced back
     * to one of these two places.
     */
    private static final double PARK_LAT = 37.5665, PARK_LNG = 126.978;
    private static final double SCHOOL_LAT = 37.6, SCHOOL_LNG = 127.0;

    private PlaceSearchServer places;

    @Before
    public void startPlaces() throws Exception {
        // Port 0 lets the system pick a free port. The chosen port is published through the system
        // property so the app's place search reaches this server, and both places are registered
        // before any test starts the app.
        places = PlaceSearchServer.start(0);
        System.setProperty(PlaceSearchServer.PORT_PROPERTY, String.valueOf(places.port()));
        places.addPlace("City Park", "1 Park Road, Springfield", PARK_LAT, PARK_LNG);
        places.addPlace("Lake School", "9 Lake Street, Springfield", SCHOOL_LAT, SCHOOL_LNG);
    }

    @After
    public void stopPlaces() {
        // Stops the server and clears the property, so the next test gets a fresh port and place
        // list.
        places.stop();
        System.clearProperty(PlaceSearchServer.PORT_PROPERTY);
    }

    @Test
    public void locateShowsTheWatchsFixOnTheMap() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            MapBoxFragment map = openMap(app, signInWithWatch(app));
            FragmentMapBoxBinding b = map.getBinding();
            // The expected address is the one registered with the place server at the park's
            // coordinates, and 30 m is the accuracy of the newest seeded position.
            assertEquals("1 Park Road, Springfield", b.lvMapLocation.tvLocation.getText().toString());
            assertEquals("Accuracy 30 m", b.lvMapLocation.tvLocationAccuracy.getText().toString());
            Point center = b.mapView.getMapboxMap().getCameraState().getCenter();
            assertEquals(PARK_LAT, center.latitude(), 1e-9);
            assertEquals(PARK_LNG, center.longitude(), 1e-9);
            assertTrue(hasMarkerAt(b.mapView, PARK_LAT, PARK_LNG));
            assertEquals(View.VISIBLE, b.btnReport.getVisibility());
        }
    }

    @Test
    public void historyShowsTodaysFixesOnly() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            MapBoxFragment map = openMap(app, signInWithWatch(app));
            MapView mapView = map.getBinding().mapView;
            map.getBinding().rbHistory.performClick();
            // Of the three seeded positions, the one from 2 minutes ago sits 0.001 degrees north
            // of the school, and the three-day-old one sits exactly on it. Seeing the first marker
            // but not the second shows that history keeps today's positions and drops older ones.
            app.waitFor(() -> hasMarkerAt(mapView, SCHOOL_LAT + 0.001, SCHOOL_LNG));
            assertEquals(new java.text.SimpleDateFormat("MMM d, yyyy", java.util.Locale.US).format(new java.util.Date()),
                    map.getBinding().tvRight.getText().toString());
            assertFalse(hasMarkerAt(mapView, SCHOOL_LAT, SCHOOL_LNG));
        }
    }

    @Test
    public void liveTrackingRunsWithItsNotificationUntilEnded() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            FragmentMapBoxBinding b = openMap(app, signInWithWatch(app)).getBinding();
            b.rbTracking.performClick();
            // Runs the work queued by the tab click, so the tracking panel is showing before its
            // start button is pressed.
            app.idle();
            b.lvMapTracking.btnLiveTrackingStart.performClick();
            app.waitFor(() -> b.lvMapTracking.lvEndTracking.getVisibility() == View.VISIBLE);
            assertEquals(1, app.backend.records("tracking").size());
            // the system's part: the service the page started is created; it shows its notification
            Intent start = shadowOf(app.main).getAllStartedServices().stream()
                    .filter(i -> LocationTrackingService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
            // Robolectric records startService calls but does not run the service. The test
            // therefore takes the intent the page sent and creates the service itself, with no
            // flags and start id 1. The foreground notification that the service posts is then
            // read back.
            ServiceController<LocationTrackingService> service = Robolectric.buildService(LocationTrackingService.class, start).create().startCommand(0, 1);
            Notification shown = shadowOf(service.get()).getLastForegroundNotification();
            assertEquals(app.main.getString(R.string.live_tracking_notification), shadowOf(shown).getContentText());

            b.lvMapTracking.btnTrackingEnd.performClick();
            // Ending tracking must ask the system to stop that same service. Because the service
            // was created by hand, the test also destroys it before checking that the backend
            // record is gone and the start panel is back.
            assertEquals(LocationTrackingService.class.getName(), shadowOf(app.main).getNextStoppedService().getComponent().getClassName());
            service.destroy();
            app.waitFor(() -> app.backend.records("tracking").isEmpty());
            assertEquals(View.VISIBLE, b.lvMapTracking.lvStartTracking.getVisibility());
        }
    }

    @Test
    public void reportIncorrectLocationSendsThePlaceSearchedFor() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String uid = signInWithWatch(app);
            MapBoxFragment map = openMap(app, uid);
            map.getBinding().btnReport.performClick();
            app.waitFor(() -> app.top() instanceof ReportIncorrectLocationFragment);
            FragmentReportIncorrectLocationBinding rb = FragmentReportIncorrectLocationBinding.bind(app.top().requireView());

            rb.lvSearchBar.performClick();
            app.idle();
            // The search bar opens the place search for a result, which Robolectric only records.
            // The test builds that activity from the recorded intent, drives it, and later hands
            // its result back to the main activity with receiveResult.
            Intent search = shadowOf(app.main).getNextStartedActivityForResult().intent;
            ActivityController<PlaceSearchActivity> controller = Robolectric.buildActivity(PlaceSearchActivity.class, search).setup();
            PlaceSearchActivity searchPage = controller.get();
            ((SearchView) searchPage.findViewById(R.id.searchView)).getQueryText().setText("lake school");
            // Matches come back from the place server off the main thread. settle keeps idling the
            // main looper in real time until the list holds the single row that "lake school"
            // matches.
            settle(() -> searchPage.getAdapter().getItemCount() == 1);
            row(searchPage.findViewById(R.id.recyclerView)).performClick();
            assertTrue(searchPage.isFinishing());
            shadowOf(app.main).receiveResult(search, Activity.RESULT_OK, shadowOf(searchPage).getResultIntent());
            app.waitFor(() -> rb.tvSearchAddress.getText().toString().equals("9 Lake Street, Springfield"));

            rb.okButton.performClick();
            app.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
            app.waitFor(() -> app.backend.records("incorrectlocation").size() == 1);
            JsonObject report = app.backend.records("incorrectlocation").get(0);
            assertEquals(uid, report.get("uid").getAsString());
            // The reported coordinates are the searched school's, not those of the watch's newest
            // position at the park. This shows the report carries the place picked in the search.
            assertEquals(SCHOOL_LAT, report.get("lat").getAsDouble(), 1e-9);
            assertEquals(SCHOOL_LNG, report.get("lng").getAsDouble(), 1e-9);
            app.waitFor(() -> app.top() instanceof MapBoxFragment);
        }
    }

    @Test
    public void addSafeZoneFromAPlaceSearchWithItsRadius() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String uid = signInWithWatch(app);
            FragmentSafetyZoneListBinding list = addParkZone(app, openMap(app, uid));
            JsonObject zone = app.backend.records("safezone").get(0);
            assertEquals(uid, zone.get("uid").getAsString());
            assertEquals("Park", zone.get("name").getAsString());
            assertEquals("1 Park Road, Springfield", zone.get("address").getAsString());
            assertEquals(PARK_LAT, zone.get("lat").getAsDouble(), 1e-9);
            // Worked number: 1600 × 0.3048 = 487.68 m, and the stored radius of 487 is that metre
            // value with the fraction dropped.
            assertEquals(487, zone.get("rad").getAsInt()); // 1600 ft in metres (the test's locale is en-US)
            assertTrue(AppDriver.texts(row(list.safetyZoneRecyclerView)).contains("Park"));
        }
    }

    @Test
    public void editSafeZoneChangesItsNameAndRadius() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            FragmentSafetyZoneListBinding list = addParkZone(app, openMap(app, signInWithWatch(app)));
            // saved with only its name changed, the zone keeps its radius
            row(list.safetyZoneRecyclerView).performClick();
            app.waitFor(() -> app.top() instanceof EditSafetyZoneFragment);
            FragmentAddSafetyZoneBinding rename = FragmentAddSafetyZoneBinding.bind(app.top().requireView());
            // Laying out the spinner and idling lets the selection it opened with reach the page,
            // the same way select() does for a new choice. The record saved after only the name
            // changes must still hold 487.
            layout(rename.spAreaRange);
            app.idle();
            rename.xpName.setText("City park");
            rename.saveButton.performClick();
            app.waitFor(() -> app.top() instanceof SafetyZoneListFragment
                    && AppDriver.texts(row(list.safetyZoneRecyclerView)).contains("City park"));
            assertEquals(487, app.backend.records("safezone").get(0).get("rad").getAsInt());

            row(list.safetyZoneRecyclerView).performClick();
            app.waitFor(() -> app.top() instanceof EditSafetyZoneFragment);
            FragmentAddSafetyZoneBinding edit = FragmentAddSafetyZoneBinding.bind(app.top().requireView());
            edit.xpName.setText("Big park");
            // Position 5 gives 2011 below: 6600 × 0.3048 = 2011.68, again with the fraction
            // dropped.
            select(app, edit.spAreaRange, 5);
            edit.saveButton.performClick();
            app.waitFor(() -> app.top() instanceof SafetyZoneListFragment
                    && AppDriver.texts(row(list.safetyZoneRecyclerView)).contains("Big park"));
            JsonObject zone = app.backend.records("safezone").get(0);
            assertEquals("Big park", zone.get("name").getAsString());
            assertEquals(2011, zone.get("rad").getAsInt()); // 6600 ft in metres
        }
    }

    @Test
    public void removeSafeZoneFromItsEditPage() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            FragmentSafetyZoneListBinding list = addParkZone(app, openMap(app, signInWithWatch(app)));
            row(list.safetyZoneRecyclerView).performClick();
            app.waitFor(() -> app.top() instanceof EditSafetyZoneFragment);
            FragmentAddSafetyZoneBinding.bind(app.top().requireView()).actionBar.ivAdd.performClick();
            app.waitFor(() -> app.top() instanceof SafetyZoneListFragment && list.lvSafetyEmpty.getVisibility() == View.VISIBLE);
            assertTrue(app.backend.records("safezone").isEmpty());
        }
    }

    // ---- the way there ----

    /** Signed in, with a watch that reported a fix three days ago, one 2 minutes ago (school) and its last one (park). */
    private static String signInWithWatch(AppDriver app) {
        String guardian = app.signIn("parent@example.com", "secret-1");
        String uid = app.backend.addWatch(guardian, "Mina");
        // Positions are reported in seconds since the epoch. now − 259200 is three days back, and
        // now − 120 and now − 60 fall within the last two minutes. The park report at now − 60 is
        // therefore the newest, and it is the one the locate flow shows.
        long now = System.currentTimeMillis() / 1000;
        app.backend.reportWatchLocation(uid, now - 3 * 86400, SCHOOL_LAT, SCHOOL_LNG, 20, "GPS");
        app.backend.reportWatchLocation(uid, now - 120, SCHOOL_LAT + 0.001, SCHOOL_LNG, 20, "GPS");
        app.backend.reportWatchLocation(uid, now - 60, PARK_LAT, PARK_LNG, 30, "GPS");
        return uid;
    }

    /** The location page as the family page opens it; the watch is asked to locate and its fix read 18 s later. */
    private static MapBoxFragment openMap(AppDriver app, String uid) {
        // The menu-click message names the page by MapBoxFragment.TAG and carries the watch uid.
        // Once the page reaches the top of the stack, it is read back from there.
        AppNotifyData open = new AppNotifyData("menu-click");
        open.setParam("id", MapBoxFragment.TAG);
        open.setParam("_must", "Y");
        open.setParam("uid", uid);
        app.main.postMessage(9904, open, 0);
        app.waitFor(() -> app.top() instanceof MapBoxFragment);
        MapBoxFragment map = (MapBoxFragment) app.top();
        TextView status = map.getBinding().lvMapLocation.tvLocationStatus;
        app.waitFor(() -> status.getText().toString().equals(app.main.getString(R.string.map_status_refreshing)));
        // With the looper paused, delayed work runs only when the looper clock moves. Advancing it
        // 18 s reaches the step that reads the located position. settle then runs whatever that
        // step queued, without moving the clock further, until the status reads as updated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(18));
        settle(() -> status.getText().toString().equals(app.main.getString(R.string.map_status_updated)));
        return map;
    }

    /** Safe-zone tab → list → add: "park" searched, its row picked, the third radius, named "Park", saved; back on the list. */
    private static FragmentSafetyZoneListBinding addParkZone(AppDriver app, MapBoxFragment map) {
        map.getBinding().rbSZone.performClick();
        app.idle();
        map.getBinding().lvAddMapSafe.btnAddEdit.performClick();
        app.waitFor(() -> app.top() instanceof SafetyZoneListFragment);
        FragmentSafetyZoneListBinding list = ((SafetyZoneListFragment) app.top()).getBinding();
        list.lvAddSafeZone.performClick();
        app.waitFor(() -> app.top() instanceof AddSafetyZoneMapBoxFragment);
        FragmentAddSafetyZoneBinding add = FragmentAddSafetyZoneBinding.bind(app.top().requireView());
        // Typing "park" queries the place server, which has one matching place, so the list is
        // awaited at exactly one row before that row is picked.
        add.lvSearchBar.setText("park");
        app.waitFor(() -> add.recyclerView.getAdapter().getItemCount() == 1);
        row(add.recyclerView).performClick();
        app.idle();
        // Radius position 2 is the choice that the later tests read back as 487 m.
        select(app, add.spAreaRange, 2);
        add.xpName.setText("Park");
        add.saveButton.performClick();
        app.waitFor(() -> app.top() instanceof SafetyZoneListFragment && list.safetyZoneRecyclerView.getAdapter().getItemCount() == 1);
        return list;
    }

    private static void select(AppDriver app, Spinner spinner, int position) {
        // A Spinner tells its listener about a changed selection during layout. The forced layout
        // and the idle that follow setSelection let that callback reach the page.
        spinner.setSelection(position);
        layout(spinner);
        app.idle();
    }

    /** The first row of a list, laid out. */
    private static View row(RecyclerView list) {
        // A RecyclerView creates its row views during layout, so an unlaid-out list has no
        // children. getChildAt(0) returns null when the adapter is empty.
        layout(list);
        return list.getChildAt(0);
    }

    private static void layout(View view) {
        // An exact 480 × 800 size gives every forced layout the same room, whatever the view's own
        // layout parameters ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static boolean hasMarkerAt(MapView mapView, double lat, double lng) {
        // Searches the markers of every point-annotation manager on the map. A marker matches only
        // if both its coordinates are within 1e-9 degrees, and a map with no managers or markers
        // gives false.
        for (PointAnnotationManager manager : AnnotationPluginKt.getAnnotations(mapView).getManagers()) {
            List<PointAnnotation> markers = manager.getAnnotations();
            for (PointAnnotation marker : markers) {
                if (Math.abs(marker.getPoint().latitude() - lat) < 1e-9 && Math.abs(marker.getPoint().longitude() - lng) < 1e-9) return true;
            }
        }
        return false;
    }

    /** Runs what is due on the main looper, without moving its clock, until the condition holds (15 s at most). */
    private static void settle(BooleanSupplier condition) {
        // Uses wall-clock time, not the looper clock. Each round runs only tasks already due, then
        // sleeps 20 ms so replies from other threads can be posted. After 15 s an AssertionError
        // ends the test, and an interrupt is rethrown as one too.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
