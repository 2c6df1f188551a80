package com.reactlibrary.findPhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;

import com.reactlibrary.contactmanager.PhoneDto;
import com.reactlibrary.contactmanager.TechnosContactManager;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.findPhone.components.SwipeButton;
import com.reactlibrary.speakerManager.TechnosSpeakerManager;
import com.reactlibrary.speakerManager.TechnosSpeakerManagerCallback;
import com.reactlibrary.speakerManager.speeches.TechnosAvailableActivitySpeeches;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PhoneFeaturesTest extends RnHostTest {
    private Application app;

    @Before
    public void phone() {
        app = RuntimeEnvironment.getApplication();
    }

    /** The host app's find-phone screen (the library only starts it). */
    public static class FindPhoneActivity extends Activity {
    }

    @Test
    public void findPhoneRingsUntilTheSwipeButtonIsSwiped() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        Uri ringtone = Uri.parse("content://media/internal/audio/media/1");
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, ringtone.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ringtone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Vibrator vibrator = ((VibratorManager) app.getSystemService(Context.VIBRATOR_MANAGER_SERVICE)).getDefaultVibrator();

        TechnosFindPhoneManager finder = new TechnosFindPhoneManager(app, FindPhoneActivity.class);
        finder.manageRinging(true, "Technos Max");

        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(FindPhoneActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals("Technos Max", shown.getStringExtra("deviceName"));
        assertTrue(shadowOf(vibrator).isVibrating());
        assertTrue(shadowOf(cameras).getTorchMode("0"));

        // the host's screen stops the ringing when its swipe button is swiped to the end
        Activity screen = Robolectric.buildActivity(FindPhoneActivity.class).setup().get();
        SwipeButton button = new SwipeButton(screen);
        boolean[] completed = {false};
        button.setOnSwipeCompletedListener(() -> {
            completed[0] = true;
            finder.manageRinging(false, null);
        });
        screen.setContentView(button);
        button.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 400, 56);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        for (float[] move : new float[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 399}, {MotionEvent.ACTION_UP, 399}}) {
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) move[0], move[1], 28, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(completed[0]);
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void aShortSwipeSendsTheButtonBack() {
        Activity screen = Robolectric.buildActivity(FindPhoneActivity.class).setup().get();
        SwipeButton button = new SwipeButton(screen);
        boolean[] completed = {false};
        button.setOnSwipeCompletedListener(() -> completed[0] = true);
        screen.setContentView(button);
        button.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 400, 56);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        for (float[] move : new float[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_UP, 150}}) {
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) move[0], move[1], 28, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(completed[0]);
    }

    @Test
    public void anActivityUpdateIsSpokenWhileTheVoiceIsOn() {
        TechnosSpeakerManager speaker = new TechnosSpeakerManager(app);
        boolean[] started = {false};
        speaker.startEngine(new TechnosSpeakerManagerCallback() {
            @Override public void onStartWithSuccess() { started[0] = true; }
            @Override public void onStartWithError() { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        if (!started[0]) tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(started[0]);

        String speech = TechnosAvailableActivitySpeeches.INSTANCE.getPauseSpeech();
        speaker.speakText(speech);
        assertEquals(speech, tts.getLastSpokenText());

        speaker.setVoiceEnabled(false);
        speaker.speakText(TechnosAvailableActivitySpeeches.INSTANCE.getResumeSpeech());
        assertEquals(speech, tts.getLastSpokenText());
    }

    /** The phone's contacts (a contacts provider with two numbers). */
    public static class ContactsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            cursor.addRow(new Object[]{"+55 (11) 98765-4321", "Ana"});
            cursor.addRow(new Object[]{"(21) 3456-7890", "Bia"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void contactsAreReadWithTheNumberFormsTheWatchMayShow() {
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        TechnosContactManager contacts = new TechnosContactManager();
        assertTrue(contacts.getNormalizedPhoneList(app).isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Set<String> numbers = new HashSet<>();
        for (PhoneDto phone : contacts.getNormalizedPhoneList(app)) numbers.add(phone.getName() + " " + phone.getTelephone());
        assertTrue(numbers.containsAll(Set.of("Ana +5511987654321", "Ana 11987654321", "Ana 011987654321", "Ana 987654321",
                "Bia 2134567890", "Bia +552134567890", "Bia 02134567890", "Bia 34567890")));
    }
}
