package com.vallelia.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.provider.Settings;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.reactlibrary.AvailableDevices;
import com.reactlibrary.FirmwareStatus;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.Shared;
import com.reactlibrary.dataStorage.models.entities.activitymonitor.ActivityMonitorData;
import com.reactlibrary.dataStorage.repositories.activitymonitor.ActivityMonitorRepository;
import com.reactlibrary.example.HostReactContext;
import com.reactlibrary.example.RecordingPromise;
import com.reactlibrary.example.RnHostTest;
import com.reactlibrary.mainServiceManager.TechnosForegroundService;
import com.vallelia.ble.BLEManager;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.data.manage.database.HealthActivityV3;
import com.vallelia.ble.data.manage.database.HealthGpsItemV3;
import com.vallelia.ble.data.manage.database.HealthGpsV3;
import com.vallelia.ble.data.manage.database.HealthSpO2Item;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSportV3Item;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.bluetooth.datastorage.IDODataStorage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Semaphore;

/**
 * The IDO family's jobs as the library's example runs them after initIDOSDK: IDOService with the
 * module, WorkManager running its workers at once, and the SDK stand-in's watch answering.
 */
public class IDOWatchJobsTest extends RnHostTest {
    /**
     * The paired watch's address, also the deviceId the scan must report.
     */
    private static final String MAC = "C4:7F:0E:12:34:56";

    private HostReactContext host;
    private IDOService service;
    /**
     * Sets up the service as the library does. Because the executor is synchronous, each enqueued
     * worker runs as soon as it is enqueued. The static watch state is then reset and the events
     * cleared, so that init's own events do not count.
     */
    @Before
    public void initIDOSDK() {
        Application app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        host = new HostReactContext(app);
        RNTechnosWareCoreModule module = new RNTechnosWareCoreModule(host);
        module.mainService = Robolectric.setupService(TechnosForegroundService.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        service = IDOService.getInstance();
        service.init(app, module, app, activity);

        BLEManager.forceUnbind();
        BLEManager.disConnect();
        BLEManager.nearbyDevices.clear();
        BLEManager.watchAccepts = true;
        BLEManager.sentToWatch.clear();
        BLEManager.watchPlates.clear();
        idle();
        host.events.clear();
    }

    @After
    public void leaveWatch() {
        BLEManager.forceUnbind();
        BLEManager.disConnect();
        idle();
    }

    @Test
    public void scanReportsOnlyTheFamilysWatches() {
        BLEManager.nearbyDevices.add(device(MAC, AvailableDevices.FIT_SPORT.name));
        BLEManager.nearbyDevices.add(device("00:11:22:33:44:55", "Some Band"));

        // Of the two nearby devices, only the family's watch is reported, under the app's name for
        // that model.
        service.scan();

        List<HostReactContext.Event> found = waitFor("scanned-device", 1);
        // The extra idle gives a late second scan event the chance to appear before the count is
        // checked.
        idle();
        assertEquals(1, host.events("scanned-device").size());
        ReadableMap watch = (ReadableMap) found.get(0).data;
        assertEquals(AvailableDevices.FIT_SPORT.appName, watch.getString("name"));
        assertEquals(MAC, watch.getString("deviceId"));
    }

    @Test
    public void pairingBindsAndReportsConnectedThenDisconnectUnbinds() {
        pairWatch();
        assertTrue(BLEManager.isBind());
        // Binding stores the watch's address as the bound address.
        assertEquals(MAC, com.vallelia.ble.LocalDataManager.getBindMacAddress());

        host.events.clear();
        service.disconnectCurrentDevice();
        // Disconnecting must report state 0 and leave the watch unbound.
        waitForState(0);
        assertFalse(BLEManager.isBind());
    }

    @Test
    public void syncStoresTheWatchsReadingsAndHistoryReadsThemBack() {
        pairWatch();
        HealthSpO2Item reading = new HealthSpO2Item();
        reading.date = new Date();
        reading.value = 97;
        // One SpO2 reading of 97, dated now, waiting on the watch to be synced.
        BLEManager.spO2Items.add(reading);

        service.syncDataHistory();
        waitFor("sync-started", 1);
        waitFor("sync-finished", 1);

        ReadableArray days = null;
        // History is asked for again, up to 50 times, until it has a row, in case the readings are
        // stored after sync-finished is sent.
        for (int i = 0; i < 50 && (days == null || days.size() == 0); i++) {
            host.events.clear();
            service.getHistorySpO2(7);
            ReadableMap history = (ReadableMap) waitFor("history-spo2", 1).get(0).data;
            days = history.getArray("historyspo2");
        }
        assertNotNull(days);
        assertEquals(1, days.size());
        assertTrue(days.toString(), days.toString().contains("97"));
    }

    @Test
    public void everySyncedHourOfStepsIsStoredWithItsLatestValues() throws Exception {
        pairWatch();
        // Each sync sends yesterday's record again from 08:00. The stored hours must follow the
        // latest values, one row per hour and none doubled.
        syncYesterdaysStepsFrom8(100);
        assertEquals(List.of(100), storedHourSteps(List.of(100)));
        // the next sync sends the day again with one hour more, of the same values as the first
        syncYesterdaysStepsFrom8(100, 100);
        assertEquals(List.of(100, 100), storedHourSteps(List.of(100, 100)));
        // and the one after it, with more steps in the first hour
        syncYesterdaysStepsFrom8(150, 100);
        assertEquals(List.of(150, 100), storedHourSteps(List.of(150, 100)));
    }

    @Test
    public void aWorkoutSyncedFromTheWatchKeepsItsPaceAndTrainingEffect() {
        pairWatch();
        HealthActivityV3 run = new HealthActivityV3();
        run.year = 2026;
        run.month = 3;
        run.day = 9;
        run.hour = 7;
        run.durations = 1900;
        run.distance = 3000;
        run.hr_data_vlaue = new int[]{120, 135};
        run.aerobic_training_effect = 32;
        run.anaerobic_training_effect = 15;
        BLEManager.healthV3Records.add(run);

        service.syncDataHistory();
        waitFor("sync-finished", 1);

        ReadableArray runs = null;
        // Like the SpO2 history, the workout list is asked for again until it has a row.
        for (int i = 0; i < 50 && (runs == null || runs.size() == 0); i++) {
            host.events.clear();
            service.getHistoryActivityV2();
            runs = ((ReadableMap) waitFor("history-activity-v2", 1).get(0).data).getArray("historyactivity");
        }
        assertEquals(1, runs.size());
        // 1900 s over 3 km is 633.3 s per km, or 10 min 33 s, so the seconds part of the pace is
        // 33. The training effect 32 is stored as 3.2.
        assertEquals("1900 s over 3 km is 10:33 per km", 33, runs.getMap(0).getInt("secondsAveragePace"));
        assertEquals(3.2, runs.getMap(0).getDouble("aerobicTrainingEffect"), 0.001);
    }

    @Test
    public void aWatchGpsTrackImportLeavesTheStorageLockAsItFoundIt() throws Exception {
        pairWatch();
        HealthGpsV3 track = new HealthGpsV3();
        track.year = 2026;
        track.month = 3;
        track.day = 10;
        track.hour = 7;
        HealthGpsItemV3 point = new HealthGpsItemV3();
        point.latitude = -23.55;
        point.longitude = -46.63;
        track.items = List.of(point);
        BLEManager.healthV3Records.add(track);
        // The storage's semaphore is private and static, so it is read by reflection and its
        // permits are counted before the import.
        Field field = IDODataStorage.class.getDeclaredField("semaphore");
        field.setAccessible(true);
        Semaphore lock = (Semaphore) field.get(null);
        int permits = lock.availablePermits();

        service.syncDataHistory();
        waitFor("sync-finished", 1);
        // The pause gives the GPS import time to finish after sync-finished, before the permits
        // are compared.
        Thread.sleep(500);

        assertEquals(permits, lock.availablePermits());
    }

    @Test
    public void settingsResolveWhenTheWatchTakesThemAndRejectWhenItRefuses() {
        pairWatch();
        RecordingPromise taken = new RecordingPromise();
        service.setGoals(300, 5000, 8000, taken);
        waitUntil(() -> taken.resolved || taken.rejected);
        assertTrue(taken.resolved);
        // The goal the watch took holds 8000 steps, the third value passed to setGoals.
        assertEquals(8000, ((Goal) BLEManager.watchSettings.get(SettingCallBack.SettingType.GOAL)).sport_step);

        BLEManager.watchAccepts = false;
        RecordingPromise refused = new RecordingPromise();
        service.setGoals(300, 5000, 9000, refused);
        waitUntil(() -> refused.resolved || refused.rejected);
        assertTrue(refused.rejected);
    }

    @Test
    public void sportPlatesWithoutPlatesAndMusicWithoutAnActivityAreSettled() {
        pairWatch();
        RecordingPromise plates = new RecordingPromise();
        // A map with no plates is rejected before the method returns, with no wait for the watch.
        service.setSportPlate(new JavaOnlyMap(), plates);
        assertTrue(plates.rejected);

        Shared.activity = null;
        RecordingPromise music = new RecordingPromise();
        // Even with no activity to start music control from, the promise is resolved and not
        // rejected.
        service.manageMusicOption(JavaOnlyMap.of("enable", true), music);
        waitUntil(() -> music.resolved);
        assertFalse(music.message, music.rejected);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aCustomFaceWhoseImageCannotBeDecodedReportsTheError() throws Exception {
        String notAnImage = serve("/user.png", "not an image".getBytes(StandardCharsets.UTF_8));
        // A 240 × 240 screen, restored to 0 in finally because the screen info is static.
        BLEManager.watchPlateScreenInfo.width = 240;
        BLEManager.watchPlateScreenInfo.height = 240;
        try {
            pairWatch();
            service.changeWatchPhotoV2(JavaOnlyMap.of("slotPosition", 1, "userImageUrl", notAnImage,
                    "previewImageUrl", notAnImage, "timeColor", "#FFFFFF", "timePosition", "top"));
            // The error is reported as a face-info event with status -1.
            waitUntil(() -> host.events("face-info").stream().anyMatch(e -> ((ReadableMap) e.data).getInt("status") == -1));
        } finally {
            BLEManager.watchPlateScreenInfo.width = 0;
            BLEManager.watchPlateScreenInfo.height = 0;
        }
    }

    @Test
    public void runningPlanEndIsSettledByTheWatch() {
        pairWatch();
        RecordingPromise ended = new RecordingPromise();
        service.finishRunningPlanByDate("2024-05-02T07:30:00-03:00", ended);
        waitUntil(() -> ended.resolved || ended.rejected);
        assertTrue(ended.message, ended.resolved);
    }

    @Test
    public void watchFacesAreListedSetAndDeleted() {
        pairWatch();
        BLEManager.watchPlates.add("face_a");
        BLEManager.watchPlates.add("face_b");

        RecordingPromise list = new RecordingPromise();
        service.getListWatchFace(list);
        waitUntil(() -> list.resolved || list.rejected);
        // The watch's faces are listed in the order the watch holds them.
        assertEquals("[face_a, face_b]", ((ReadableMap) list.value).getArray("fileNameList").toArrayList().toString());

        RecordingPromise set = new RecordingPromise();
        service.setWatchFaceByName("face_b", set);
        waitUntil(() -> set.resolved || set.rejected);
        assertTrue(set.resolved);
        // Setting a face by name makes it the watch's current face, and deleting one removes only
        // that name.
        assertEquals("face_b", BLEManager.currentWatchPlate);

        RecordingPromise delete = new RecordingPromise();
        service.deleteWatchFaceByName("face_a", delete);
        waitUntil(() -> delete.resolved || delete.rejected);
        assertTrue(delete.resolved);
        assertEquals("[face_b]", BLEManager.watchPlates.toString());
    }

    @Test
    public void incomingCallIsShownOnTheWatchAndThenStopped() {
        pairWatch();
        IDOCallManager.sendCallNotification("+5511999990000", "Ana");
        IDOCallManager.setStopIncomingCall();
        idle();

        // The call is sent first, with its number and name, and the stop follows it as the second
        // item sent.
        assertEquals(2, BLEManager.sentToWatch.size());
        IncomingCallInfo call = (IncomingCallInfo) BLEManager.sentToWatch.get(0);
        assertEquals("+5511999990000", call.phoneNumber);
        assertEquals("Ana", call.name);
        assertEquals("stopIncomingCall", BLEManager.sentToWatch.get(1));
    }

    @Test
    public void firmwareUpdateWithoutChecksumReportsTheError() {
        pairWatch();
        JavaOnlyMap firmware = new JavaOnlyMap();
        // Port 1 on the local host refuses the download, and no md5 is given, so the job reports
        // DOWNLOAD_FIRMWARE_ERROR as its status.
        firmware.putString("fileUrl", "http://127.0.0.1:1/firmware.zip");
        service.updateFirmwareV2(firmware);

        ReadableMap status = (ReadableMap) waitFor("firmware-status-v2", 1).get(0).data;
        assertEquals(com.reactlibrary.FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR.ordinal(), status.getInt("status"));
    }

    @Test
    public void aSequentialUpdateReportsProgressAcrossBothFilesUpTo100() throws Exception {
        pairWatch();
        JavaOnlyMap first = firmwareFile("/part_1.bin", "first part");
        JavaOnlyMap second = firmwareFile("/part_2.bin", "second part");
        service.updateFirmwareSequential(JavaOnlyArray.of(first, second));
        // Waits until the first file has gone to the watch, then continues by hand as the
        // reconnect after the watch's reboot does.
        waitUntil(() -> BLEManager.sentToWatch.size() == 1);
        // as the reconnect after the watch's reboot does
        service.firmwareSequentialManager.continueUpdateFirmware();
        waitUntil(() -> statuses().contains(FirmwareStatus.FIRMWARE_UPDATE_SUCCESSFULLY.ordinal()));

        // Collects the info of each in-progress status in order. Across the two files it must rise
        // to 100.
        List<String> progress = new ArrayList<>();
        for (HostReactContext.Event e : host.events("firmware-status-v2")) {
            ReadableMap status = (ReadableMap) e.data;
            if (status.getInt("status") == FirmwareStatus.FIRMWARE_UPDATE_IN_PROGRESS.ordinal()) progress.add(status.getString("info"));
        }
        assertEquals("[37, 75, 100]", progress.toString());
    }

    @Test
    public void aFailedTwoInOneDownloadLeavesNoUpdatePending() throws Exception {
        pairWatch();
        // Both files point at a refused port, so each download reports its own error, two in all.
        JavaOnlyMap unreachable = JavaOnlyMap.of("fileUrl", "http://127.0.0.1:1/DFU.zip", "md5", "0");
        service.updateFirmware2in1(JavaOnlyMap.of("DFU", unreachable, "FZBIN_FONT_FILE", unreachable));
        waitUntil(() -> statuses().stream().filter(s -> s == FirmwareStatus.DOWNLOAD_FIRMWARE_ERROR.ordinal()).count() == 2);
        // Neither failed download may leave the updater marked as started.
        assertFalse(IDOService.updater.attemptToStarted);

        // the next update is reported once, not also by the failed one
        host.events.clear();
        service.updateFirmwareV2(firmwareFile("/firmware.zip", "firmware image"));
        waitUntil(() -> statuses().contains(FirmwareStatus.FIRMWARE_UPDATE_SUCCESSFULLY.ordinal()));
        idle();
        // Idling once more lets a second success, from the failed update, show up if one were
        // pending.
        assertEquals(1, statuses().stream().filter(s -> s == FirmwareStatus.FIRMWARE_UPDATE_SUCCESSFULLY.ordinal()).count());
    }

    @Test
    public void batteryAndFirmwareInfoComeFromTheWatch() {
        pairWatch();
        BLEManager.basicInfo.energe = 85;
        BLEManager.basicInfo.firmwareVersion = 42;
        BLEManager.basicInfo.deivceId = 151;

        service.getBatteryStatus();
        service.getFirmwareInfo();

        // The battery level 85 comes back as "85%". The version and device id come back as the
        // numbers the watch holds.
        assertEquals("85%", ((ReadableMap) waitFor("battery-status", 1).get(0).data).getString("battery"));
        ReadableMap info = (ReadableMap) waitFor("firmware-info", 1).get(0).data;
        assertEquals(42, info.getInt("version"));
        assertEquals(151, info.getInt("deviceId"));
    }

    @Test
    public void liveDataIsSentAsItsEvents() {
        pairWatch();
        BLEManager.liveData.totalStep = 4321;
        BLEManager.liveData.heartRate = 72;

        // One live-data read is split into a pedometer event and a heart-rate event.
        service.getLiveData();

        assertEquals(4321, ((ReadableMap) waitFor("pedometer", 1).get(0).data).getInt("pedometer"));
        assertEquals(72, ((ReadableMap) waitFor("heart-rate", 1).get(0).data).getInt("heartrate"));
    }

    @Test
    public void weatherReachesTheWatch() {
        pairWatch();
        JavaOnlyMap today = new JavaOnlyMap();
        today.putInt("temperature", 24);
        today.putInt("max", 28);
        today.putInt("min", 17);
        today.putInt("humidity", 60);
        today.putInt("uvi", 5);
        today.putInt("icon", 800);
        // With the default model, the day's weather goes out as the older weather setting.
        service.syncWeather(com.facebook.react.bridge.JavaOnlyArray.of(today));
        idle();

        com.vallelia.ble.protocol.model.WeatherInfo weather =
                (com.vallelia.ble.protocol.model.WeatherInfo) BLEManager.watchSettings.get("weather");
        assertNotNull(weather);
        assertEquals(24, weather.temp);
        assertEquals(28, weather.future[0].max_temp);

        // A MORMAII_LIFE_ULTRA model, with a location name and four days, makes the job send the
        // V3 weather instead.
        Shared.lastPairedModel = AvailableDevices.MORMAII_LIFE_ULTRA.name;
        today.putString("locationName", "Santos");
        service.syncWeather(com.facebook.react.bridge.JavaOnlyArray.of(today, today, today, today));
        idle();
        com.vallelia.ble.protocol.model.WeatherInfoV3 weatherV3 =
                (com.vallelia.ble.protocol.model.WeatherInfoV3) BLEManager.watchSettings.get("weatherV3");
        // In the V3 setting, max 28 reaches the watch as 128 and min 17 as 117, each raised by
        // 100.
        assertEquals(128, weatherV3.today_max_temp);
        assertEquals(117, weatherV3.today_min_temp);
        // The model is set back because Shared is static.
        Shared.lastPairedModel = AvailableDevices.FIT_SPORT.name;
    }

    @Test
    public void workoutStartedPausedAndStoppedOnTheWatch() {
        pairWatch();
        JavaOnlyMap options = new JavaOnlyMap();
        options.putInt("type", 1);
        options.putBoolean("locationEnabled", false);

        // Each step waits for its event before the next one. Stopping must send the exchange stop
        // parameters to the watch.
        service.startActivityByTypeV2(options);
        waitFor("activity-started-v2", 1);
        service.pauseActivityV2();
        waitFor("activity-status-v2", 1);
        service.stopActivityV2(new JavaOnlyMap());
        waitFor("activity-completed-v2", 1);

        assertTrue(BLEManager.sentToWatch.toString(),
                BLEManager.sentToWatch.stream().anyMatch(o -> o instanceof com.vallelia.ble.protocol.model.AppExchangeDataStopPara));
    }

    @Test
    public void theWatchRingsThePhoneWhenFindPhoneIsOnAndStopsIt() {
        Application app = RuntimeEnvironment.getApplication();
        Uri ringtone = Uri.parse("content://media/internal/audio/media/1");
        // A ringtone with media info lets the shadowed MediaPlayer play it, and camera "0" lets
        // the torch be switched.
        Settings.System.putString(app.getContentResolver(), Settings.System.RINGTONE, ringtone.toString());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, ringtone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        pairWatch();
        RecordingPromise on = new RecordingPromise();
        service.setFindTelephoneControl(true, on);
        waitUntil(() -> on.resolved);

        // The watch asking to find the phone turns on the torch and sets isRingOrVibrate. Its stop
        // undoes both.
        BLEManager.watchFindsPhone(true);
        waitUntil(() -> shadowOf(cameras).getTorchMode("0"));
        assertTrue(service.isRingOrVibrate);
        BLEManager.watchFindsPhone(false);
        waitUntil(() -> !shadowOf(cameras).getTorchMode("0"));
        assertFalse(service.isRingOrVibrate);
    }

    // ---- helpers ----

    private void pairWatch() {
        // The watch is put in range and stored as the last paired model and address before
        // pairing. The job then waits for state 2, and events and sent items are cleared so each
        // test sees only its own.
        BLEManager.nearbyDevices.add(device(MAC, AvailableDevices.FIT_SPORT.name));
        Shared.lastPairedModel = AvailableDevices.FIT_SPORT.name;
        Shared.lastMacAddress = MAC;
        service.pairDevice(MAC, AvailableDevices.FIT_SPORT.name);
        waitForState(2);
        idle();
        host.events.clear();
        BLEManager.sentToWatch.clear();
    }

    /** The watch's steps record of yesterday, one item an hour from 08:00, synced. */
    private void syncYesterdaysStepsFrom8(int... hourSteps) {
        // Yesterday makes the record a past, whole day. Calendar months start at 0, so 1 is added.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        HealthSportV3 record = new HealthSportV3();
        record.year = yesterday.get(Calendar.YEAR);
        record.month = yesterday.get(Calendar.MONTH) + 1;
        record.day = yesterday.get(Calendar.DAY_OF_MONTH);
        // start_time is in minutes: 8 × 60 = 480 is 08:00. With per_minute 60, each item is one
        // hour.
        record.start_time = 8 * 60;
        record.per_minute = 60;
        record.items = new ArrayList<>();
        for (int steps : hourSteps) {
            HealthSportV3Item item = new HealthSportV3Item();
            item.step_count = steps;
            record.items.add(item);
        }
        BLEManager.healthV3Records.add(record);
        host.events.clear();
        service.syncDataHistory();
        waitFor("sync-finished", 1);
    }

    /** The steps of the stored hours in time order (the sync stores them on a thread of its own; Room refuses the main thread). */
    private static List<Integer> storedHourSteps(List<Integer> awaited) throws InterruptedException {
        List<Integer> steps = new ArrayList<>();
        for (int i = 0; i < 30 && !awaited.equals(steps); i++) {
            // The TreeMap sorts the hours by their date string, so the values come out in time
            // order.
            Map<String, Integer> hours = new TreeMap<>();
            // The read runs on a thread of its own and is joined, so it finishes before the steps
            // are compared.
            Thread read = new Thread(() -> {
                for (ActivityMonitorData hour : ActivityMonitorRepository.getHistory()) hours.put(hour.date, hour.stepCountValue);
            });
            read.start();
            read.join();
            steps = new ArrayList<>(hours.values());
            if (!awaited.equals(steps)) Thread.sleep(100);
        }
        return steps;
    }

    /** Serves the content on this machine; gives its fileUrl and md5. */
    private JavaOnlyMap firmwareFile(String path, String content) throws Exception {
        byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
        // Serves the bytes locally and returns them with their md5, as the update jobs expect.
        return JavaOnlyMap.of("fileUrl", serve(path, bytes), "md5", md5(bytes));
    }

    private List<Integer> statuses() {
        List<Integer> statuses = new ArrayList<>();
        // Every firmware status sent so far, in order of sending.
        for (HostReactContext.Event e : host.events("firmware-status-v2")) statuses.add(((ReadableMap) e.data).getInt("status"));
        return statuses;
    }

    private static BLEDevice device(String mac, String name) {
        BLEDevice device = new BLEDevice();
        device.mDeviceAddress = mac;
        device.mDeviceName = name;
        device.mRssi = -60;
        return device;
    }

    private void waitForState(int state) {
        waitUntil(() -> {
            for (HostReactContext.Event e : host.events("connect-state-changed")) {
                // Any connection event with the state counts, not only the newest one.
                if (((ReadableMap) e.data).getInt("state") == state) return true;
            }
            return false;
        });
    }

    /**
     * Returns all events with the name once there are at least count of them.
     */
    private List<HostReactContext.Event> waitFor(String name, int count) {
        waitUntil(() -> host.events(name).size() >= count);
        return host.events(name);
    }

    private interface Condition {
        boolean met();
    }

    /**
     * Polls for up to 5 s, idling the main looper before each check and sleeping 20 ms between
     * checks. It fails the test with "timed out" past the deadline, and an interrupt also fails
     * the test.
     */
    private static void waitUntil(Condition condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            idle();
            if (condition.met()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
