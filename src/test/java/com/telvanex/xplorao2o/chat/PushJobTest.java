/*
 * Feeds Firebase RemoteMessages to CKFirebaseMessagingService, then hands the intent it starts to
 * the running MainActivity as onNewIntent, while app.backend holds the guardian and the watch.
 * With the activity in the foreground, a chat push refreshes the open chat without a notification,
 * a leave push posts one, and an SOS push opens an alarm dialog. With the activity paused and
 * stopped through Instrumentation, pushes only post notifications. Sending a notification's
 * content intent, followed by restart, start, the new intent and resume, then leads to the child's
 * chat. Before each test, newProcess writes the current Application into MainActivity's static
 * mMain.
 */
package com.telvanex.xplorao2o.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.MainActivity;
import com.telvanex.xplorao2o.databinding.FragmentChatUpdateBinding;
import com.telvanex.xplorao2o.fragment.home.device.chat.ChatFragmentUpdate;
import com.telvanex.xplorao2o.service.CKFirebaseMessagingService;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xpushapi.common.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;

/** Push messages from the server reach CKFirebaseMessagingService as Firebase delivers them; what they show and where they lead. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PushJobTest {

    /**
     * A new process: MainActivity's companion holds this process's AppMain, where the activity keeps its
     * status (started / stopped) that the push service reads; an earlier test's process kept its own.
     */
    @Before
    public void newProcess() throws Exception {
        // The static field is written through sun.misc.Unsafe, located by staticFieldBase and
        // staticFieldOffset, and receives this test's Application.
        Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
        Field main = MainActivity.class.getDeclaredField("mMain");
        unsafe.putObject(unsafe.staticFieldBase(main), unsafe.staticFieldOffset(main), RuntimeEnvironment.getApplication());
    }

    /** The push the server sends when the watch does something (content as the service reads it). */
    private static void push(String msgType, String watch, String guardian) {
        JsonObject content = new JsonObject();
        content.addProperty("msg_type", msgType);
        content.addProperty("sender_name", "Mia");
        content.addProperty("sender", watch);
        content.addProperty("receiver", guardian);
        // The message id is built from the type, for example "sos-1" for an SOS push.
        content.addProperty("msg_id", msgType + "-1");
        RemoteMessage message = new RemoteMessage.Builder("123456@fcm.googleapis.com")
                .setMessageId(msgType + System.nanoTime()).addData("content", content.toString()).build();
        // A fresh service is created for every push, and onMessageReceived runs directly on the
        // test thread.
        Robolectric.buildService(CKFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }

    /** What the service started, handed to the running MainActivity as Android hands a new intent to a singleTask activity. */
    private static void deliverToMain(AppDriver app, Intent intent) {
        assertNotNull(intent);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Delivers the intent to the activity already running instead of starting a second one.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app.main, intent);
        app.idle();
    }

    private static NotificationManager notifications(AppDriver app) {
        return (NotificationManager) app.main.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void pushesWhileTheAppIsOpenRefreshTheChatAndRaiseTheSosAlarm() throws Exception {
        // Every media source the shadow player opens reports 3000 ms with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        try (AppDriver app = AppDriver.start()) {
            String guardian = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            String watch = app.backend.addChild(guardian, "Mia");
            FragmentChatUpdateBinding page = FragmentChatUpdateBinding.bind(ChatJobTest.openChat(app, guardian).requireView());

            // a chat message: no notification, the open chat fetches it
            app.backend.receiveChatFromWatch(watch, "TEXT", "are you coming");
            push("chat_text", watch, guardian);
            deliverToMain(app, shadowOf(app.main.getApplication()).getNextStartedActivity());
            app.waitFor(() -> ChatJobTest.row(page.chatRecyclerView, "are you coming") != null);
            // No notification while the chat is open in the foreground.
            assertTrue(shadowOf(notifications(app)).getAllNotifications().isEmpty());

            // leaving a safe zone: a notification too
            push("leave", watch, guardian);
            // The chat push posted nothing, so index 0 is the leave notification.
            Notification leave = shadowOf(notifications(app)).getAllNotifications().get(0);
            assertEquals("Mia", leave.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Mia left a safe zone", leave.extras.getString(Notification.EXTRA_TEXT));
            // The leave push's intent is consumed too, so the next getNextStartedActivity returns
            // the SOS push's intent.
            deliverToMain(app, shadowOf(app.main.getApplication()).getNextStartedActivity());

            // SOS: the alarm asks to call the child
            push("sos", watch, guardian);
            deliverToMain(app, shadowOf(app.main.getApplication()).getNextStartedActivity());
            // The dialog's texts are passed as the assert message, so a failure shows what the
            // dialog said.
            String sos = AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
            assertTrue(sos, sos.contains(app.main.getString(R.string.common_sos_alert_title)));
            assertTrue(sos, sos.contains("Mia sent an SOS alert"));
        }
    }

    @Test
    public void pushInTheBackgroundShowsItsNotificationWhoseTapOpensTheChildsChat() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String guardian = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            String watch = app.backend.addChild(guardian, "Mia");
            app.typeLogin("parent@example.com", "secret-1");
            app.waitFor(() -> app.main.isLoginSuccess() && !app.main.getChildren().isEmpty());
            Instrumentation android = InstrumentationRegistry.getInstrumentation();
            android.callActivityOnPause(app.main);
            // Paused and stopped but not destroyed, so the same activity can take the
            // notification's intent later.
            android.callActivityOnStop(app.main);

            push("power_off", watch, guardian);
            Notification shown = shadowOf(notifications(app)).getAllNotifications().get(0);
            assertEquals("Mia", shown.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Mia's watch was turned off", shown.extras.getString(Notification.EXTRA_TEXT));

            // the user taps it: Android brings the app back with the notification's intent
            shown.contentIntent.send();
            Intent tapped = shadowOf(app.main.getApplication()).getNextStartedActivity();
            android.callActivityOnRestart(app.main);
            android.callActivityOnStart(app.main);
            deliverToMain(app, tapped);
            android.callActivityOnResume(app.main);
            app.waitFor(() -> app.top() instanceof ChatFragmentUpdate);
            assertEquals("Mia", FragmentChatUpdateBinding.bind(app.top().requireView()).chatActionbar.tvTitle.getText().toString());
        }
    }

    @Test
    public void anSosNotificationTappedLaterOpensTheChildsChatFromItsTextButton() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        try (AppDriver app = AppDriver.start()) {
            String guardian = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            String watch = app.backend.addChild(guardian, "Mia");
            app.typeLogin("parent@example.com", "secret-1");
            app.waitFor(() -> app.main.isLoginSuccess() && !app.main.getChildren().isEmpty());
            Instrumentation android = InstrumentationRegistry.getInstrumentation();
            android.callActivityOnPause(app.main);
            android.callActivityOnStop(app.main);

            push("sos", watch, guardian);
            // Two pushes while stopped, SOS first.
            push("power_off", watch, guardian);
            // both notifications stay, and the SOS one keeps its own message
            assertEquals(2, shadowOf(notifications(app)).getAllNotifications().size());
            Notification sos = null;
            for (Notification shown : shadowOf(notifications(app)).getAllNotifications())
                if ("SOS from Mia".equals(shown.extras.getString(Notification.EXTRA_TEXT))) sos = shown;
            sos.contentIntent.send();
            Intent tapped = shadowOf(app.main.getApplication()).getNextStartedActivity();
            android.callActivityOnRestart(app.main);
            android.callActivityOnStart(app.main);
            deliverToMain(app, tapped);
            android.callActivityOnResume(app.main);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            app.waitFor(() -> app.top() instanceof ChatFragmentUpdate);
        }
    }
}
