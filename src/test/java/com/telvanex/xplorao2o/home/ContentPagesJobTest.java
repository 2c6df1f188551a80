/*
 * End-to-end checks of the remaining home functions, each from a fresh app driver with a signed-in
 * user. The step test feeds readings to a started StepService through Robolectric's shadow sensor
 * manager and expects the family tab to send their difference to the backend. The review test
 * walks the star and feedback pages, and the help test checks the address each menu entry's web
 * page loads. The coin test sends coins to a child and reads the backend's coin history. The
 * checks rely on backend records and on intents taken from the main activity's shadow.
 */
package com.telvanex.xplorao2o.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.telvanex.xplorao2o.PrefsManager;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.fragment.review.ReviewFeedbackFragment;
import com.telvanex.xplorao2o.fragment.review.ReviewStarFragment;
import com.telvanex.xplorao2o.activity.webView.WebViewActivity;
import com.telvanex.xplorao2o.activity.LogHelper;
import com.telvanex.xplorao2o.fragment.home.common.SendXCoinFragment;
import com.telvanex.xplorao2o.fragment.home.common.XCoinHistoryFragment;
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment;
import com.telvanex.xplorao2o.service.StepService;
import com.telvanex.xpushapi.common.AppUtil;
import com.telvanex.xpushapi.core.AppNotifyData;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.telvanex.xplorao2o.start.AppDriver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** From the app's start: the phone's steps sent to the server, coins sent to a child, rating the app, the help pages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContentPagesJobTest {

    @Test
    public void phoneStepsCountedByTheStepServiceReachTheServerWhenTheFamilyTabOpens() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            // The step-counter sensor is added before the service is created and started, so it is
            // already there when the service starts.
            ShadowSensorManager sensors = Shadows.shadowOf((SensorManager) app.main.getSystemService(Context.SENSOR_SERVICE));
            Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
            sensors.addSensor(counter);
            StepService service = Robolectric.buildService(StepService.class).create().get();
            service.onStartCommand(null, 0, 1);
            PrefsManager prefs = new PrefsManager(app.main);
            // Readings are cumulative counter values: 1000 comes first, then 1100 and 1250, so the
            // expected total is 1250 - 1000 = 250 steps.
            for (float reading : new float[] {1000f, 1100f, 1250f}) {
                if (reading == 1250f) {
                    // the phone's clock is set a minute forward: the stored boot instant is a minute before the one it gives now
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                    // The stored value is parsed and written back in the same pattern, one minute
                    // (60,000 ms) earlier, so only the boot instant changes; the later check for
                    // 250 shows this shift is not taken as a reboot that restarts the count.
                    prefs.putString("lastRebootTime", format.format(new Date(format.parse(prefs.getString("lastRebootTime")).getTime() - 60_000)));
                }
                sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[] {reading}).build());
            }

            app.main.findViewById(R.id.tab_device).performClick();
            app.waitFor(() -> !app.backend.records("step").isEmpty());
            assertEquals(250, app.backend.records("step").get(0).get("stepCount").getAsInt());
            // Once the steps are sent, the app's own step count is expected to drop to 0.
            app.waitFor(() -> app.main.getTelvanexAppStepCount() == 0);
        }
    }

    @Test
    public void feedbackWrittenAfterTheStarPageIsStoredForTheUser() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String user = app.signIn("parent@example.com", "secret-1");
            // The star page opens through a menu click, and clicking the no-star choice leads to
            // the feedback page.
            app.menuClick("review_star");
            ReviewStarFragment stars = (ReviewStarFragment) app.top();
            stars.requireView().findViewById(R.id.ivNoStar).performClick();
            app.idle();
            ReviewFeedbackFragment feedback = (ReviewFeedbackFragment) app.top();
            View page = feedback.requireView();
            // A topic is chosen before the text is typed; the check below uses endsWith, so the
            // stored review may hold text before what was typed.
            page.findViewById(R.id.tvChatFunction).performClick();
            AppDriver.type(page, R.id.evFeedBackText, "the map is slow");
            page.findViewById(R.id.tvFeedBackSubmit).performClick();

            app.waitFor(() -> !app.backend.records("userfeedback").isEmpty());
            List<JsonObject> stored = app.backend.records("userfeedback");
            assertEquals(user, stored.get(0).get("uid").getAsString());
            assertTrue(stored.get(0).get("review").getAsString().endsWith("the map is slow"));
        }
    }

    @Test
    public void helpPagesOpenTheirAddressesInTheWebPage() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            // Each row pairs a menu id with the address its web page must load.
            String[][] pages = {
                    {"faq_page-view", "https://start.telvanex.com/us/faq"},
                    {"terms-view", "https://start.telvanex.com/us/terms"},
                    {"privacy-policy-view", "https://start.telvanex.com/us/privacy"},
                    {"customer-service-view", "https://start.telvanex.com/us/customer-service"},
                    {"privacy-policy-watch", "https://start.telvanex.com/privacy/watch"}};
            for (String[] page : pages) {
                app.menuClick(page[0]);
                // getNextStartedActivity removes the intent it returns, so each pass of the loop
                // reads the intent started by its own menu click.
                Intent started = Shadows.shadowOf(app.main).getNextStartedActivity();
                assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
                // The web activity is built from that intent and set up, and the shadow WebView
                // reports the last URL it was asked to load.
                WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
                WebView view = AppDriver.find(web.getWindow().getDecorView(), WebView.class);
                assertEquals(page[1], Shadows.shadowOf(view).getLastLoadedUrl());
            }
        }
    }

    @Test
    public void coinsSentToAChildLeaveTheGuardiansBalanceAndShowInTheHistory() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String me = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            String child = app.backend.addWatch(me, "Mia", "359000000000001");
            app.backend.setCoins(me, 500);
            app.typeLogin("parent@example.com", "secret-1");
            app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment));

            AppNotifyData open = LogHelper.INSTANCE.createNotifyDataWithType("menu-click", "id", "xcoin-list", "_must", "Y");
            open.setParam("uid", me);
            open.setParam("isMe", true);
            app.main.postMessage(9904, open, 0);
            app.idle();
            XCoinHistoryFragment history = (XCoinHistoryFragment) app.top();
            history.requireView().findViewById(R.id.btnSendXcoin).performClick();
            app.idle();
            SendXCoinFragment send = (SendXCoinFragment) app.top();
            RecyclerView targets = send.requireView().findViewById(R.id.toWhomRecyclerView);
            // The wait lets the list of targets fill before the child's name is checked and its
            // row chosen.
            app.waitFor(() -> targets.getChildCount() > 0);
            assertTrue(AppDriver.texts(targets).contains("Mia"));
            targets.getChildAt(0).performClick();
            // more than an Int holds: the balance is shown, nothing is sent
            AppDriver.type(send.requireView(), R.id.etSendXcoinAmount, "3000000000");
            send.requireView().findViewById(R.id.btnSendNow).performClick();
            app.idle();
            AlertDialog balance = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(balance != null && balance.isShowing() && AppDriver.texts(balance.getWindow().getDecorView()).contains("500"));
            balance.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            app.idle();
            // a refresh of the children while the dialog was up may have cleared the choice
            targets.getChildAt(0).performClick();
            AppDriver.type(send.requireView(), R.id.etSendXcoinAmount, "200");
            send.requireView().findViewById(R.id.btnSendNow).performClick();

            // One send of 200 yields two coin history records: the first holds the guardian's new
            // total, 500 - 200 = 300, and the second carries the child's uid.
            app.waitFor(() -> app.backend.records("coinhistory").size() == 2);
            assertEquals(300, app.backend.records("coinhistory").get(0).get("totalCoin").getAsInt());
            assertEquals(child, app.backend.records("coinhistory").get(1).get("uid").getAsString());
        }
    }
}
