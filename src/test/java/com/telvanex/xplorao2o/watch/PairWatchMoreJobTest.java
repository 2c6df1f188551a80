package com.telvanex.xplorao2o.watch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Scanning a QR code that is no watch's, or a watch's code with other check values: the pairing page says so. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PairWatchMoreJobTest {

    /** The message of the dialog on screen ("" when none is). */
    static String dialogMessage() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? ((TextView) d.findViewById(android.R.id.message)).getText().toString() : "";
    }

    static void closeDialog(AppDriver app) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.idle();
    }

    @Test
    public void aCodeThatIsNoWatchsShowsTheServersMessage() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            app.backend.addWatchState("QR100", "T1", "C1", "1", "", "82", "102");
            PairWatchJobTest.scan(app, "https://watch.example/enroll?qr=NOPE&t=T1&c=C1");
            app.waitFor(() -> dialogMessage().equals("The QR code is not registered to a watch"));
            closeDialog(app);

            // scanned again: the watch's code with another check value gives the page's invalid-QR message
            app.top().requireView().findViewById(R.id.btnScanQR).performClick();
            app.idle();
            closeDialog(app);
            ShadowActivity.IntentForResult started = shadowOf(app.main).getNextStartedActivityForResult();
            shadowOf(app.main).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("data", "https://watch.example/enroll?qr=QR100&t=T1&c=OTHER"));
            String invalid = app.main.getString(R.string.enroll_invalid_response_scan_qr_code);
            app.waitFor(() -> dialogMessage().equals(invalid));
        }
    }
}
