/*
 * Walks the watch-pairing flow from the enrollment start page through both tutorial pages to the
 * QR scanner, then on to the SIM, profile and completion pages. PairWatchMoreJobTest shares scan.
 * scan grants camera permission, enables a GPS provider, clicks through to the scan step and
 * confirms the dialog shown there. It then feeds a scanned code back as the scanner activity's
 * result instead of running the scanner. The test stores the matching watch state in the backend
 * before scanning so that the lookup after the scan finds it.
 */
package com.telvanex.xplorao2o.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.QRCodeScanActivity;
import com.telvanex.xplorao2o.custom.TelvanexPhoneEditText;
import com.telvanex.xplorao2o.fragment.device.EnrollCompleteFragment;
import com.telvanex.xplorao2o.fragment.device.EnrollCreateDeviceProfileFragment;
import com.telvanex.xplorao2o.fragment.device.EnrollNewSIMCardFragment;
import com.telvanex.xplorao2o.fragment.device.EnrollStartFragment;
import com.telvanex.xplorao2o.fragment.device.EnrollTutorial1Fragment;
import com.telvanex.xplorao2o.fragment.device.EnrollTutorial2Fragment;
import com.telvanex.xplorao2o.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Pairing a watch from the enrollment start: tutorial → scan its QR code → the server's watch state → profile → complete. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PairWatchJobTest {

    /** The enrollment start → tutorial → scan; the scanner's result as Android hands it back. */
    static void scan(AppDriver app, String qrCode) {
        Application context = RuntimeEnvironment.getApplication();
        // Permission and provider state go onto the application's shadows before the first page
        // opens, so both already hold when the scan step is reached.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA);
        shadowOf((LocationManager) context.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        app.menuClick("enroll-start");
        assertTrue(app.top() instanceof EnrollStartFragment);
        app.top().requireView().findViewById(R.id.btnAdd).performClick();
        app.idle();
        assertTrue(app.top() instanceof EnrollTutorial1Fragment);
        // the tutorial's pager opens on its first step
        ViewGroup pager = app.top().requireView().findViewById(R.id.tutorialViewPager);
        assertEquals(context.getString(R.string.enroll_tutorial_label_title_1),
                ((TextView) pager.getChildAt(0).findViewById(R.id.tvDeviceModelName)).getText().toString());
        // Next replaces the first tutorial fragment with the second rather than paging inside the
        // pager, as the next assertion expects.
        app.top().requireView().findViewById(R.id.btnNext).performClick();
        app.idle();
        assertTrue(app.top() instanceof EnrollTutorial2Fragment);
        app.top().requireView().findViewById(R.id.btnScanQR).performClick();
        // Scan QR first shows a dialog, and its positive button is what launches the scanner.
        app.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle();
        // The activity shadow only records the launch and starts nothing, so the result must be
        // delivered by hand.
        ShadowActivity.IntentForResult started = shadowOf(app.main).getNextStartedActivityForResult();
        assertEquals(QRCodeScanActivity.class.getName(), started.intent.getComponent().getClassName());
        // The code goes back under the "data" extra with RESULT_OK, the shape in which the page
        // reads the scanner's result.
        shadowOf(app.main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("data", qrCode));
    }

    @Test
    public void pairWatchByQrCode() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            // QR100, T1 and C1 match the qr, t and c parameters of the URL scanned below;
            // PairWatchMoreJobTest shows that a different qr or c value is rejected.
            app.backend.addWatchState("QR100", "T1", "C1", "1", "", "82", "102");
            scan(app, "https://watch.example/enroll?qr=QR100&t=T1&c=C1");
            // The server lookup after the scan is asynchronous, so this uses waitFor rather than
            // idle.
            app.waitFor(() -> app.top() instanceof EnrollNewSIMCardFragment);
            View sim = app.top().requireView();
            ((TelvanexPhoneEditText) sim.findViewById(R.id.xpPhoneNumber)).setPhoneNum("1098765432");
            // OK takes the number set in the phone field just above and moves on to the profile
            // page.
            sim.findViewById(R.id.btnOk).performClick();
            app.idle();
            assertTrue(app.top() instanceof EnrollCreateDeviceProfileFragment);
            View profile = app.top().requireView();
            AppDriver.type(profile, R.id.xpName, "Mia");
            profile.findViewById(R.id.btnNext).performClick();
            // Completion follows a backend round trip, hence the wait.
            app.waitFor(() -> app.top() instanceof EnrollCompleteFragment);
        }
    }
}
