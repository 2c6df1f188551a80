/*
 * Runs the running-plan workout and contacts-sync calls of the module end to end inside the
 * example host, with one watch paired before every test. Setup starts the example, clears the
 * static BLEManager state, initialises the SDK, puts one watch in nearbyDevices, pairs it, then
 * polls the connect-state-changed events until state 2 appears. The workout tests start a
 * one-action training day and watch the native timer views and the TextToSpeech shadow. The
 * contacts test installs an in-memory contacts provider and reads what reaches
 * BLEManager.watchSettings. Module calls go through example.call, and time moves only through idle
 * and settle.
 */
package com.reactlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.speech.tts.TextToSpeech;
import android.widget.TextView;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewManager;
import com.reactlibrary.example.Example;
import com.reactlibrary.example.HostReactContext;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.example.ShadowPlayServices;
import com.reactlibrary.nativeviews.chronometer.Chronometer;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.protocol.model.AllPhoneContacts;
import com.vallelia.bluetooth.IDOService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/** Running-plan workouts and contacts through the example, an IDO watch (the com.vallelia.ble stand-in) connected. */
@org.robolectric.annotation.Config(shadows = {ShadowPlayServices.ShadowGoogleApiAvailability.class, ShadowPlayServices.ShadowLocationServices.class},
        instrumentedPackages = {"com.google.android.gms.common", "com.google.android.gms.location"})
public class RunningPlanAndContactsJobsTest extends RnHostTest {
    // The scanned watch and the pairDevice call both use this address, so they must stay equal.
    private static final String MAC = "C4:7F:0E:12:34:57";
    private Example example;
    private RNTechnosWareCoreModule m;

    @Before
    public void pairAnIdoWatch() throws Exception {
        // Output goes to a null stream so the example's log lines stay out of the test report.
        example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        example.start();
        m = example.module;
        // BLEManager keeps its binding, connection, nearby list and saved settings in static
        // state, so each is reset here or one test's watch would carry into the next.
        BLEManager.forceUnbind();
        BLEManager.disConnect();
        BLEManager.nearbyDevices.clear();
        BLEManager.watchAccepts = true;
        BLEManager.watchSettings.clear();
        // A workout left on the shared service instance by an earlier test is dropped before this
        // test starts its own.
        IDOService.getInstance().runningPlanActivity = null;
        RecordingPromise init = new RecordingPromise();
        // The SDK is initialised before pairing, and its promise must already be resolved when
        // example.call returns.
        example.call(null, () -> m.initIDOSDK(init));
        assertTrue(init.resolved);
        BLEDevice watch = new BLEDevice();
        watch.mDeviceAddress = MAC;
        watch.mDeviceName = AvailableDevices.FIT_SPORT.name;
        watch.mRssi = -60;
        BLEManager.nearbyDevices.add(watch);
        // Pairs using the same address and name as the watch placed in nearbyDevices.
        example.call(null, () -> m.pairDevice(MAC, AvailableDevices.FIT_SPORT.name));
        // Waits at most 20 rounds of 200 ms, about 4 s, and stops as soon as a connected event is
        // seen; the assertion below fails if none came.
        for (int i = 0; i < 20 && !connected(); i++) example.settle(Duration.ofMillis(200));
        assertTrue(connected());
    }

    @After
    public void leaveTheWatch() {
        // Pausing the static timer keeps a workout's ticking out of the next test, which may also
        // create these views.
        Chronometer.pauseTimer(null);
        BLEManager.forceUnbind();
        BLEManager.disConnect();
    }

    private boolean connected() {
        // Every event is scanned, so an earlier state 2 counts as connected even if a later event
        // reports another state.
        for (HostReactContext.Event e : example.ctx.events("connect-state-changed")) {
            if (((ReadableMap) e.data).getInt("state") == 2) return true;
        }
        return false;
    }

    private void startARunningPlanDay() throws Exception {
        // A single action of 65 s with a 110 to 150 heart band, wrapped in a day whose
        // actionNumCount of 1 matches the array length.
        JavaOnlyMap action = JavaOnlyMap.of("actionType", 1, "timeInSeconds", 65, "lowHeart", 110, "highHeart", 150);
        JavaOnlyMap day = JavaOnlyMap.of("trainingType", 1, "actionNumCount", 1, "actionContent", JavaOnlyArray.of(action));
        example.call(null, () -> m.startRunningPlanActivity(day, "2026-12-16T07:00:00-03:00", 1));
        // The 100 ms idle lets the work posted by the start run before the caller checks anything.
        example.idle(Duration.ofMillis(100));
    }

    private ViewManager manager(String name) {
        // Finds the manager by exact registered name and fails with that name when none matches.
        for (ViewManager manager : example.viewManagers) if (manager.getName().equals(name)) return manager;
        throw new AssertionError(name);
    }

    @Test
    public void theChronometerAndActionTimerViewsTickWhileTheWorkoutRunsAndStopWhenPaused() throws Exception {
        ThemedReactContext themed = new ThemedReactContext(example.ctx, example.app);
        // Tags 2 and 3 only need to differ from each other.
        TextView chronometer = (TextView) manager("TechnosNativeChronometer").createView(2, themed, null, null, null);
        TextView actionTimer = (TextView) manager("TechnosActionTimer").createView(3, themed, null, null, null);

        startARunningPlanDay();
        // Together with the 100 ms idle in startARunningPlanDay this is 5.6 s, so the chronometer
        // shows six seconds and the 65 s action has 65 − 6 = 59 s left, shown as 00:59.
        example.idle(Duration.ofMillis(5500));
        assertEquals("00:00:06", chronometer.getText().toString());
        assertEquals("00:59", actionTimer.getText().toString());

        example.call(null, m::pauseRunningPlanActivity);
        // Captured right after the pause, so the 3 s idle that follows must leave the text
        // unchanged.
        String atPause = chronometer.getText().toString();
        example.idle(Duration.ofSeconds(3));
        assertEquals(atPause, chronometer.getText().toString());
    }

    @Test
    public void theWorkoutsStartAndPauseAreSpokenWhileTheVoiceIsOn() throws Exception {
        startARunningPlanDay();
        // The engine under test is the last one created, here by the workout start.
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // If nothing has been spoken yet, the init listener is called with SUCCESS so the engine
        // counts as ready and the idle below lets the start be announced.
        if (tts.getSpokenTextList().isEmpty()) tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        example.idle(Duration.ofMillis(100));
        assertEquals("the start is spoken", 1, tts.getSpokenTextList().size());

        example.call(null, m::pauseRunningPlanActivity);
        assertEquals("the pause is spoken", 2, tts.getSpokenTextList().size());
        // The pause announcement must differ from the start announcement.
        assertFalse(tts.getSpokenTextList().get(0).equals(tts.getSpokenTextList().get(1)));

        RecordingPromise quiet = new RecordingPromise();
        example.call(null, () -> m.setVoiceAssistant(false, quiet));
        assertTrue(quiet.resolved);
        // With the voice turned off, resuming adds no spoken text, so the count stays at 2.
        example.call(null, m::resumeRunningPlanActivity);
        assertEquals(2, tts.getSpokenTextList().size());
    }

    /** The phone's contacts (a contacts provider with two numbers). */
    public static class ContactsProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query ignores the URI, projection, selection and sort, and returns the same two
         * rows with a number and a display name.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME});
            cursor.addRow(new Object[]{"+55 (11) 98765-4321", "Ana"});
            cursor.addRow(new Object[]{"(21) 3456-7890", "Bia"});
            return cursor;
        }
        /**
         * The write methods do nothing, since the sync only reads contacts.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void thePhonesContactsAreSyncedToTheWatchInTheNumberFormsItMayShow() throws Exception {
        // Registered under the contacts authority, so the module's contacts queries reach this
        // provider.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        example.call(null, m::syncContactsOnWatch);
        // The first sync runs before READ_CONTACTS is granted and must store nothing under
        // "contacts".
        assertFalse("nothing is read without the permission", BLEManager.watchSettings.containsKey("contacts"));

        shadowOf(example.app).grantPermissions(Manifest.permission.READ_CONTACTS);
        example.call(null, m::syncContactsOnWatch);
        AllPhoneContacts sent = (AllPhoneContacts) BLEManager.watchSettings.get("contacts");
        assertNotNull(sent);
        Set<String> numbers = new HashSet<>();
        // Each item becomes "name phone"; the set merges repeated pairs.
        for (AllPhoneContacts.PhoneContactItem item : sent.items) numbers.add(item.name + " " + item.phone);
        assertEquals(sent.items.size(), sent.contact_item_num);
        // Calendar.MONTH counts from 0, so the watch is expected to receive it plus 1.
        assertEquals("the month is sent 1-based", Calendar.getInstance().get(Calendar.MONTH) + 1, sent.month);
        // "+55 (11) 98765-4321" keeps only digits, 5511987654321, and is expected with a plus
        // sign, without the 55 prefix, with a leading 0 and without the 11 area code; "(21)
        // 3456-7890" gives 2134567890, plus +55, 0 and the local 34567890 forms. containsAll
        // allows further forms.
        assertTrue(numbers.toString(), numbers.containsAll(Set.of("Ana +5511987654321", "Ana 11987654321", "Ana 011987654321", "Ana 987654321",
                "Bia 2134567890", "Bia +552134567890", "Bia 02134567890", "Bia 34567890")));
    }
}
