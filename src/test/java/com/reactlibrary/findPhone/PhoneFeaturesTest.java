/*
 * Runs the SwipeButton under Robolectric inside a bare host activity and checks that a drag which
 * stops short of the end does not fire the swipe-completed listener. The test lays the button out
 * at a fixed size by hand and feeds it a down, move, up touch sequence. It then advances the main
 * looper so any return animation or delayed callback can run before the assertion.
 */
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
    public void aShortSwipeSendsTheButtonBack() {
        // setup() takes the activity through create, start and resume, so the button is attached
        // to a live window.
        Activity screen = Robolectric.buildActivity(FindPhoneActivity.class).setup().get();
        SwipeButton button = new SwipeButton(screen);
        // A one-element array lets the lambda flip a flag, since captured locals must be
        // effectively final.
        boolean[] completed = {false};
        button.setOnSwipeCompletedListener(() -> completed[0] = true);
        screen.setContentView(button);
        // Measuring and laying out at 400 by 56 px gives the button a known width, so the swipe
        // distances below are a fixed share of it rather than of a zero width.
        button.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(56, View.MeasureSpec.EXACTLY));
        button.layout(0, 0, 400, 56);
        // Flushes queued main-thread work, such as posted layout callbacks, before any touch
        // reaches the view.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        // Each row is action then x. The finger goes down at x=20, is dragged to x=150 and is
        // released there, 130 px or about a third of the 400 px width. y stays at 28, the vertical
        // centre of the 56 px height.
        for (float[] move : new float[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_UP, 150}}) {
            // Every event is obtained with the same down time and event time, so the gesture has
            // no elapsed duration.
            button.dispatchTouchEvent(MotionEvent.obtain(t, t, (int) move[0], move[1], 28, 0));
        }
        // Two seconds of looper time let any spring-back animation and delayed callback finish, so
        // a late completion would still be caught.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(completed[0]);
    }

}
