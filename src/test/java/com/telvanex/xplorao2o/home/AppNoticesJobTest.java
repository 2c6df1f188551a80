/*
 * Two start-to-screen checks of notices the app raises on its own. The first seeds Firebase Remote
 * Config defaults with the maintenance flag, title and message before any app code runs, starts
 * the stub backend and launches the app, then expects the last activity to be the maintenance page
 * showing both texts. The second starts the full app driver, raises the version the backend
 * reports, and replays a pause and resume of the main activity so the update dialog appears.
 */
package com.telvanex.xplorao2o.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.ServerMaintenanceActivity;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xplorao2o.start.AppStart;
import com.telvanex.xplorao2o.start.FakeAndroidKeyStore;

import java.util.HashMap;
import java.util.Map;

import stubs.backend.BackendServer;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** From the app's start: the server-maintenance page from Remote Config and the app update check. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppNoticesJobTest {

    @Test
    public void maintenanceSetInRemoteConfigClosesTheAppOnTheMaintenancePage() throws Exception {
        Map<String, Object> config = new HashMap<>();
        config.put("server_maintenance", true);
        config.put("server_maintenance_message_title", "Down for maintenance");
        config.put("server_maintenance_message", "Back at 18:00");
        // Defaults are set before launch so the app's start reads them, and the finally block
        // resets them to an empty map; otherwise the maintenance flag would stay on for later
        // tests in the same process.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        BackendServer backend = AppDriver.startBackend();
        try {
            FakeAndroidKeyStore.install();
            // the app starts and goes on to the maintenance page, which shows what Remote Config holds
            Activity shownLast = AppStart.launch();
            assertEquals(ServerMaintenanceActivity.class, shownLast.getClass());
            String shown = AppDriver.texts(shownLast.getWindow().getDecorView());
            // The joined page text is also the assertion message, so a failure prints what the
            // page showed.
            assertTrue(shown, shown.contains("Down for maintenance") && shown.contains("Back at 18:00"));
        } finally {
            backend.stop();
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(new HashMap<>());
        }
    }

    @Test
    public void aNewerVersionOnTheServerAsksForAnUpdate() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.backend.setAppVersion("1.5.0");
            // the user leaves the app and comes back to it
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(app.main);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(app.main);
            String request = app.main.getString(R.string.app_update_request_text);
            // The condition needs the latest dialog to be present, showing and holding the request
            // text from resources, so an unrelated dialog does not pass.
            app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(request));
        }
    }
}
