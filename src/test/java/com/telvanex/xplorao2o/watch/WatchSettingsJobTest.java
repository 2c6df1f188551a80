/*
 * Drives the app under Robolectric with a paused main looper: a guardian signs in with a paired
 * watch, then the test taps through that watch's settings. Each test starts its own AppDriver in
 * try-with-resources and clicks views. It runs posted work with idle() or polls with waitFor(),
 * then checks both the screen on top and the records held by the driver's backend. openSettings
 * and pickHomeInRange are shared steps that the other watch tests also build on. With the paused
 * looper, nothing posted to the main thread runs until the test idles it.
 */
package com.telvanex.xplorao2o.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexEditText;
import com.telvanex.xplorao2o.databinding.FragmentAddWifiBinding;
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.NotificationSettingsFragment;
import com.telvanex.xplorao2o.fragment.home.device.watchsettings.WatchSettingsFragment;
import com.telvanex.xplorao2o.fragment.home.device.wifi.AddWifiFragment;
import com.telvanex.xplorao2o.fragment.home.device.wifi.SetWifiFragment;
import com.telvanex.xplorao2o.start.AppDriver;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** A paired watch's settings from the family tab: its Wi-Fi (from a scan or by name), notifications, calling and removing it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WatchSettingsJobTest {

    /**
     * Goes from the family tab to the watch-settings page, then clicks the row with the given id.
     * Each click is followed by idle(), because with the paused looper the fragment change it
     * posts has not run yet.
     */
    static void openSettings(AppDriver app, int rowId) {
        ContactsJobTest.family(app).requireView().findViewById(R.id.cvWatchSettings).performClick();
        app.idle();
        // The message names the fragment actually on top, so a failure shows where the app went
        // instead.
        assertTrue("top " + app.top(), app.top() instanceof WatchSettingsFragment);
        app.top().requireView().findViewById(rowId).performClick();
        app.idle();
    }

    /** The watch's card on the family tab. */
    static View card(AppDriver app) {
        // Takes the pager's first child as the watch's card; the tests using it sign in with a
        // single watch.
        return ((ViewGroup) ContactsJobTest.family(app).requireView().findViewById(R.id.profileViewPager)).getChildAt(0);
    }

    @Test
    public void addAWifiNetworkTheWatchJoins() throws Exception {
        // The driver is closed when the block ends, even when an assertion fails.
        try (AppDriver app = AppDriver.start()) {
            String ward = pickHomeInRange(app);
            // pickHomeInRange leaves the password dialog for "Home" open as the latest dialog, and
            // its content view holds the password field and OK button.
            View dialog = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            ((TelvanexEditText) dialog.findViewById(R.id.etPassword)).setText("secret-wifi");
            dialog.findViewById(R.id.tvOk).performClick();
            // Saving goes through the backend, so this polls until the saved-networks list shows
            // "Home".
            app.waitFor(() -> AppDriver.texts(app.top().requireView().findViewById(R.id.wifiRecyclerView)).contains("Home"));
            // The first wifi record is the scanned network; its uid must be the watch the helper
            // returned.
            JsonObject wifi = app.backend.records("wifi").get(0);
            assertEquals(ward, wifi.get("uid").getAsString());
            assertEquals("secret-wifi", wifi.get("password").getAsString());

            // a network out of range, added by its name
            app.top().requireView().findViewById(R.id.btnAddWifi).performClick();
            app.idle();
            assertTrue("top " + app.top(), app.top() instanceof AddWifiFragment);
            // Binding over the page's existing view gives typed access to its fields without new
            // inflation.
            FragmentAddWifiBinding add = FragmentAddWifiBinding.bind(app.top().requireView());
            add.xpSSID.setText("Office");
            add.xpPassword.setPassword("office-wifi");
            add.btnSave.performClick();
            // Waits for a second record, and then reads index 1 as the network added by name.
            app.waitFor(() -> app.backend.records("wifi").size() == 2);
            wifi = app.backend.records("wifi").get(1);
            assertEquals(ward, wifi.get("uid").getAsString());
            assertEquals("Office", wifi.get("ssid").getAsString());
            assertEquals("office-wifi", wifi.get("password").getAsString());
        }
    }

    /**
     * The backend's monitor is held while OK is clicked and the looper idled, so the answers to
     * the add and the refetch are produced only after the block ends, away from the UI thread.
     */
    @Test
    public void theSavedListChangesOnlyOnTheUiThread() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            pickHomeInRange(app);
            SetWifiFragment page = (SetWifiFragment) app.top();
            synchronized (app.backend) { // the server answers once the UI thread has settled
                ShadowDialog.getLatestDialog().findViewById(R.id.tvOk).performClick();
                app.idle();
            }
            // the add and the refetch are answered while the UI thread is not running: the list the adapter shows must not change under it
            long end = System.currentTimeMillis() + 3000;
            while (page.getEstablishedList().isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
            // After up to 3 seconds of polling without the looper being run, the list is still
            // empty, so any change to it must be posted to the main thread.
            assertTrue(page.getEstablishedList().isEmpty());
            // Once the main thread gets to run, the answered refetch shows "Home".
            app.waitFor(() -> AppDriver.texts(page.requireView().findViewById(R.id.wifiRecyclerView)).contains("Home"));
        }
    }

    /** Signs in with a watch, opens its Wi-Fi page (empty at first) and picks "Home" from the networks in range; returns the watch's uid. */
    private static String pickHomeInRange(AppDriver app) throws Exception {
        // Returns the watch's uid, which the tests compare with the saved records.
        String ward = ContactsJobTest.signInWithWatch(app);
        ScanResult home = new ScanResult();
        home.SSID = "Home";
        home.BSSID = "00:11:22:33:44:55";
        // One scan result, "Home", is set on the WifiManager shadow; the page sees it only after
        // the broadcast below.
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setScanResults(List.of(home));
        openSettings(app, R.id.cvWifi);
        assertTrue("top " + app.top(), app.top() instanceof SetWifiFragment);
        // no network saved yet: the empty placeholder shows
        app.waitFor(() -> app.top().requireView().findViewById(R.id.icvEmptyWifi).getVisibility() == View.VISIBLE);
        // Without this broadcast the available-networks list stays empty, because the page reads
        // scan results when it is told they are ready.
        app.main.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        app.idle();
        // The only row in range is "Home"; clicking it opens the password dialog the callers fill
        // in.
        WatchAlarmsJobTest.row(app, R.id.availableRecyclerView).performClick();
        app.idle();
        return ward;
    }

    @Test
    public void unknownCallNotificationsAreKeptForTheWatch() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            ContactsJobTest.signInWithWatch(app);
            openSettings(app, R.id.cvNotificationSettings);
            assertTrue("top " + app.top(), app.top() instanceof NotificationSettingsFragment);
            SwitchCompat toggle = app.top().requireView().findViewById(R.id.tbPersonalisetoggle);
            // The switch is set pressed before the click, as a finger leaves it, and then the
            // click flips it.
            toggle.setPressed(true);
            toggle.performClick();
            // Waits until the first child of the signed-in user carries the setting in its watch's
            // extra data.
            app.waitFor(() -> app.main.getMe().getChildren().get(0).getWard().getExtra().toString().contains("unknownCallNotification"));
            // Cancelling leaves the page; reopening it from settings must read the saved state
            // back as checked.
            app.menuClick("cancel");
            app.top().requireView().findViewById(R.id.cvNotificationSettings).performClick();
            app.idle();
            assertTrue(((SwitchCompat) app.top().requireView().findViewById(R.id.tbPersonalisetoggle)).isChecked());
        }
    }

    @Test
    public void callTheWatch() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            ContactsJobTest.signInWithWatch(app);
            // With CALL_PHONE granted, the call goes straight to an activity intent after the
            // confirm dialog.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
            card(app).findViewById(R.id.btnPhoneCall).performClick();
            app.idle();
            WatchAlarmsJobTest.confirm(app);
            Intent call = shadowOf(app.main).getNextStartedActivity();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            // The expected URI is "tel:" plus the watch's number with its country code in front.
            assertEquals("tel:+821055554444", call.getData().toString());
        }
    }

    @Test
    public void removeTheWatch() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            ContactsJobTest.signInWithWatch(app);
            card(app).findViewById(R.id.cvRemove).performClick();
            // Removal is done when the app's list of children is empty; the backend must then hold
            // no watch record.
            app.waitFor(() -> app.main.getChildren().isEmpty());
            assertTrue(app.backend.records("watch").isEmpty());
        }
    }
}
