/*
 * Drives the CRP watch features end to end through Example, which hosts RNTechnosWareCoreModule,
 * with a Robolectric Bluetooth device named Mormaii Force placed in scan range. Setup pairs it
 * after initCRPSDK and waits for the connection state event. Each test then calls module methods
 * on the host, lets queued work run with settle, and checks what CRPBleConnection recorded in its
 * static fields or what the module emitted as events. The tests cover the history sync feeding the
 * pedometer history, notification forwarding, song metadata from a phone media session,
 * find-phone, and choosing a watch face by name.
 */
package com.lorsalio.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;

import com.crrepa.ble.CRPBleClient;
import com.crrepa.ble.conn.CRPBleConnection;
import com.crrepa.ble.conn.type.CRPCategoryHistoryDay;
import com.crrepa.ble.scan.bean.CRPScanDevice;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.example.Example;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.music.controlservice.MusicControlService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The CRP family's jobs through the example after initCRPSDK, the watch being the com.crrepa stand-in. */
public class CRPJobsTest extends RnHostTest {
    private static final String WATCH = "C2:0A:11:22:33:45";
    private Example example;
    private RNTechnosWareCoreModule m;

    @Before
    public void pairACrpWatch() throws Exception {
        // Example's output goes to a null stream, so its log stays out of the test output.
        example = new Example(new PrintStream(OutputStream.nullOutputStream()));
        example.start();
        m = example.module;
        BluetoothDevice watch = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WATCH);
        shadowOf(watch).setName("Mormaii Force");
        // The scan list and the sent messages are static, so they are emptied before this test's
        // watch is put in range.
        CRPBleClient.watchesInRange.clear();
        CRPBleClient.watchesInRange.add(new CRPScanDevice(watch, -58));
        CRPBleConnection.messages.clear();
        RecordingPromise init = new RecordingPromise();
        example.call(null, () -> m.initCRPSDK(init));
        example.call(null, () -> m.pairDevice(WATCH, "Mormaii Force"));
        // Pairing answers asynchronously: after a first 4 s settle, up to 20 more 200 ms settles
        // give the state event further time to reach 2.
        example.settle(Duration.ofSeconds(4));
        for (int i = 0; i < 20 && connectedState() != 2; i++) example.settle(Duration.ofMillis(200));
        assertTrue(init.resolved);
        assertEquals(2, connectedState());
    }

    /**
     * Data of the most recent event of the given name; with none emitted the index is -1 and the
     * list lookup throws, which is why connectedState checks for emptiness first.
     */
    private Object last(String event) {
        List<com.reactlibrary.example.HostReactContext.Event> found = example.ctx.events(event);
        return found.get(found.size() - 1).data;
    }

    /** The state of the last "connect-state-changed" (the watch answers the connection over Bluetooth). */
    private int connectedState() {
        // Returns -1 while no state event has been emitted, so the setup loop keeps waiting
        // instead of throwing.
        return example.ctx.events("connect-state-changed").isEmpty() ? -1 : ((ReadableMap) last("connect-state-changed")).getInt("state");
    }

    @Test
    public void theHistorySyncStoresYesterdaysStepsThatTheHistoryGroupsByDay() throws Exception {
        // 48 half-hour slots make one day; slots 16 and 17 cover 08:00 to 09:00 and hold 1200 +
        // 800 = 2000 steps.
        List<Integer> halfHours = new ArrayList<>(Collections.nCopies(48, 0));
        halfHours.set(16, 1200);
        halfHours.set(17, 800);
        CRPBleConnection.steps.put(CRPCategoryHistoryDay.YESTERDAY, halfHours);
        // Every slot reports 10 distance and 2 calories, so the day's distance sums to 48 × 10 =
        // 480 even though only two slots have steps.
        CRPBleConnection.distances.put(CRPCategoryHistoryDay.YESTERDAY, Collections.nCopies(48, 10));
        CRPBleConnection.calories.put(CRPCategoryHistoryDay.YESTERDAY, Collections.nCopies(48, 2));
        example.call(null, m::syncDataHistory);
        // the sync ends when every part has answered, at the latest by its own 20 s fallback (each settle sleeps 0.7 s)
        for (int i = 0; i < 40 && example.ctx.events("sync-finished").isEmpty(); i++) example.settle(Duration.ofSeconds(1));

        assertEquals("the sync ended once", 1, example.ctx.events("sync-finished").size());
        // The history comes back as the history-pedometer event, not as a return value, so it is
        // read with last.
        example.call(null, () -> m.getHistoryPedometer(7));
        ReadableArray days = ((ReadableMap) last("history-pedometer")).getArray("historypedometer");
        // All of yesterday's half-hours collapse into one day entry with 2000 steps and 480
        // distance.
        assertEquals(1, days.size());
        assertEquals(2000, days.getMap(0).getInt("pedometer"));
        assertEquals(480, days.getMap(0).getInt("distance"));
    }

    @Test
    public void aPhoneNotificationOfAnEnabledAppIsShownOnTheWatchOnce() throws Exception {
        RecordingPromise config = new RecordingPromise();
        // The enabled-app map is set and its promise resolved before any notification is posted,
        // so the posts below are filtered by it.
        example.call(null, () -> m.manageNotifications(JavaOnlyMap.of("WhatsApp", true, "Instagram", false), false, config));
        assertTrue(config.resolved);
        example.postNotification("com.whatsapp", "Ana", "Chego as 8");
        // This post comes from the app switched off in the map and must not reach the watch.
        example.postNotification("com.instagram.android", "Novo seguidor", "Bia segue voce");
        example.settle(Duration.ofSeconds(1));
        // The same WhatsApp title and text posted again after a settle must not be sent a second
        // time.
        example.postNotification("com.whatsapp", "Ana", "Chego as 8");
        example.settle(Duration.ofSeconds(1));

        // One message in all, from the first WhatsApp post; its title and text are joined with a
        // colon.
        assertEquals(1, CRPBleConnection.messages.size());
        assertEquals(4, CRPBleConnection.messages.get(0).getType());
        assertEquals("Ana:Chego as 8", CRPBleConnection.messages.get(0).getMessage());
    }

    @Test
    public void theSongPlayingOnThePhoneIsShownOnTheWatch() throws Exception {
        RecordingPromise music = new RecordingPromise();
        // Music control is enabled first; enabling it is what makes the module ask Android to
        // start MusicControlService.
        example.call(null, () -> m.manageMusicOption(JavaOnlyMap.of("enabled", true), music));
        assertTrue(music.resolved);

        // a player app's session on the phone
        MediaController player = new MediaSession(example.app, "player").getController();
        shadowOf(player).setPackageName("com.player");
        shadowOf(player).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Aquarela").build());
        shadowOf(player).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        MediaSessionManager sessions = (MediaSessionManager) example.app.getSystemService(Context.MEDIA_SESSION_SERVICE);
        shadowOf(sessions).addController(player);
        // Android starts the service the module asked for
        Intent started = shadowOf(example.app).getNextStartedService();
        // Started services are queued in order, so the loop skips any service started before
        // MusicControlService.
        while (!started.getComponent().getClassName().equals(MusicControlService.class.getName())) {
            started = shadowOf(example.app).getNextStartedService();
        }
        // Robolectric does not run started services by itself, so the service is built from the
        // captured intent and given onCreate and onStartCommand by hand.
        Robolectric.buildService(MusicControlService.class, started).create().startCommand(0, 1);
        example.settle(Duration.ofMillis(500));

        // Once the service sees the playing session, the title reaches the watch and its player
        // state is set to 1.
        assertEquals("Aquarela", CRPBleConnection.songTitle);
        assertEquals(1, CRPBleConnection.musicPlayerState);

        // the player's session ends, then the same player starts a new one: its song is shown at once
        shadowOf(sessions).clearControllers();
        MediaController again = new MediaSession(example.app, "player").getController();
        shadowOf(again).setPackageName("com.player");
        shadowOf(again).setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Garota de Ipanema").build());
        shadowOf(again).setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        shadowOf(sessions).addController(again);
        example.settle(Duration.ofMillis(500));

        assertEquals("Garota de Ipanema", CRPBleConnection.songTitle);
    }

    @Test
    public void findingThePhoneFromTheAppSettlesItsPromise() throws Exception {
        RecordingPromise find = new RecordingPromise();
        example.call(null, () -> m.setFindTelephoneControl(true, find));
        // The promise resolves within the call itself, with no settle needed.
        assertTrue(find.resolved);
    }

    @Test
    public void aWatchFaceIsChosenByItsNameAndAnUnknownNameIsRefused() throws Exception {
        RecordingPromise face = new RecordingPromise();
        // A known face name resolves and sets the watch to face 2, the number that ends the name.
        example.call(null, () -> m.setWatchFaceByName("time_plate2", face));
        assertTrue(face.resolved);
        assertEquals(2, CRPBleConnection.displayWatchFace);

        RecordingPromise unknown = new RecordingPromise();
        example.call(null, () -> m.setWatchFaceByName("sunset", unknown));
        // An unrecognised name rejects with code "-1".
        assertEquals("-1", unknown.code);
    }
}
