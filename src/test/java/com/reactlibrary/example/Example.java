package com.reactlibrary.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ViewManager;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.RNTechnosWareCorePackage;
import com.reactlibrary.mainServiceManager.TechnosForegroundService;
import com.reactlibrary.notificationmanager.NotificationListener;
import com.valbelia.bluetooth.KCTBluetoothService;
import com.valbelia.bluetooth.KCTNotificationListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * React Native's part for the library on this JVM, and no more: a ReactApplicationContext whose JS
 * event emitter records events, the package's module and view managers, and @ReactMethod calls with
 * JavaOnlyMap/JavaOnlyArray arguments and a Promise, made on a thread of their own as React Native's
 * native-modules thread makes them. Android (Robolectric) starts and binds the foreground service.
 * Run: mvn -B -q test -Dtest=ExampleRun
 */
public final class Example {
    private final PrintStream out;
    public final Application app = RuntimeEnvironment.getApplication();
    public final HostReactContext ctx;
    public RNTechnosWareCoreModule module;
    public List<ViewManager> viewManagers;
    public TechnosForegroundService service;
    private HandlerThread nativeModules;
    private NotificationListener listener;
    private KCTNotificationListener bandListener;

    public Example(PrintStream out) {
        this.out = out;
        ctx = new HostReactContext(app);
    }

    /**
     * Runs one @ReactMethod call on the native-modules thread (a Looper thread, as React Native's
     * is), then lets the main thread run what it posted.
     */
    public void call(String what, Runnable reactMethod) throws InterruptedException {
        if (nativeModules == null) {
            nativeModules = new HandlerThread("mqt_native_modules");
            nativeModules.start();
        }
        CountDownLatch done = new CountDownLatch(1);
        RuntimeException[] failed = new RuntimeException[1];
        new Handler(nativeModules.getLooper()).post(() -> {
            try {
                reactMethod.run();
            } catch (RuntimeException e) {
                failed[0] = e;
            } finally {
                done.countDown();
            }
        });
        done.await(30, TimeUnit.SECONDS);
        if (failed[0] != null) throw failed[0];
        idle(Duration.ofMillis(100));
        if (what != null) out.println("> " + what);
    }

    /** Lets the watch stand-in's own Bluetooth thread answer, then runs what it posted to the main thread. */
    public void settle(Duration duration) throws InterruptedException {
        Thread.sleep(500);
        idle(duration);
        Thread.sleep(200);
        idle(Duration.ofMillis(100));
    }

    public void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public RecordingPromise promise(String name) {
        return new RecordingPromise() {
            @Override public void resolve(Object v) { super.resolve(v); out.println("  " + name + " resolved: " + v); }
            @Override public void reject(String code, String message) { super.reject(code, message); out.println("  " + name + " rejected: " + code + " " + message); }
        };
    }

    /** The app starts: permissions granted, the host activity shown, the package's module created. */
    public void start() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS);
        // The host app's WorkManager (the IDO family queues its jobs there), running work as it is queued
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        service = Robolectric.buildService(TechnosForegroundService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, TechnosForegroundService.class),
                new ComponentName(app, TechnosForegroundService.class), service.onBind(null));
        KCTBluetoothService band = Robolectric.buildService(KCTBluetoothService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, KCTBluetoothService.class),
                new ComponentName(app, KCTBluetoothService.class), band.onBind(null));
        ctx.activity = Robolectric.buildActivity(Activity.class).setup().get();

        RNTechnosWareCorePackage pkg = new RNTechnosWareCorePackage();
        module = (RNTechnosWareCoreModule) pkg.createNativeModules(ctx).get(0);
        viewManagers = pkg.createViewManagers(ctx);
        // Android runs the started service's onStartCommand (foreground notification) and the binding
        service.onStartCommand(shadowOf(app).getNextStartedService(), 0, 1);
        idle(Duration.ofSeconds(4));

        out.println("module " + module.getName() + ", service bound: " + (module.mainService != null));
        for (ViewManager manager : viewManagers) out.println("view manager " + manager.getName());
        NotificationManager notifications = (NotificationManager) app.getSystemService(NotificationManager.class);
        for (android.service.notification.StatusBarNotification n : shadowOf(notifications).getActiveNotifications()) {
            out.println("notification: " + n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + n.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    /** Android hands a notification posted on the phone to the library's notification listeners (the watches' and the KCT band's). */
    public void postNotification(String packageName, String title, String text) {
        if (listener == null) listener = Robolectric.buildService(NotificationListener.class).create().get();
        if (bandListener == null) bandListener = Robolectric.buildService(KCTNotificationListener.class).create().get();
        Notification notification = new Notification.Builder(app, "messages")
                .setContentTitle(title).setContentText(text).setSmallIcon(android.R.drawable.ic_dialog_info).build();
        StatusBarNotification posted = new StatusBarNotification(packageName, packageName, 1, null, 0, 0, notification,
                android.os.Process.myUserHandle(), null, System.currentTimeMillis());
        listener.onNotificationPosted(posted);
        bandListener.onNotificationPosted(posted);
    }

    public void printEvents() {
        synchronized (ctx.events) {
            for (HostReactContext.Event event : ctx.events) out.println("  event " + event);
            ctx.events.clear();
        }
    }

    public static void main(PrintStream out) throws Exception {
        Example example = new Example(out);
        example.start();
        RNTechnosWareCoreModule m = example.module;

        RecordingPromise list = example.promise("getNotificationListByModel(Technos Max)");
        example.call("getNotificationListByModel", () -> m.getNotificationListByModel("Technos Max", list));
        RecordingPromise locations = example.promise("getLastDeviceLocation");
        example.call("getLastDeviceLocation", () -> m.getLastDeviceLocation(locations));

        // A CRP watch (the com.crrepa stand-in) is in range with a day of steps on it
        String mac = "C2:0A:11:22:33:44";
        android.bluetooth.BluetoothDevice watch = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(watch).setName("Mormaii Force");
        com.crrepa.ble.CRPBleClient.watchesInRange.add(new com.crrepa.ble.scan.bean.CRPScanDevice(watch, -58));
        com.crrepa.ble.conn.CRPBleConnection.battery = 76;
        com.crrepa.ble.conn.CRPBleConnection.liveSteps = new com.crrepa.ble.conn.bean.CRPStepInfo(4321, 3000, 180);
        java.util.List<Integer> halfHours = new java.util.ArrayList<>(java.util.Collections.nCopies(48, 0));
        halfHours.set(16, 1200);
        halfHours.set(17, 800);
        com.crrepa.ble.conn.CRPBleConnection.steps.put(com.crrepa.ble.conn.type.CRPCategoryHistoryDay.YESTERDAY, halfHours);
        com.crrepa.ble.conn.CRPBleConnection.distances.put(com.crrepa.ble.conn.type.CRPCategoryHistoryDay.YESTERDAY, halfHours);
        com.crrepa.ble.conn.CRPBleConnection.calories.put(com.crrepa.ble.conn.type.CRPCategoryHistoryDay.YESTERDAY, halfHours);

        RecordingPromise init = example.promise("initCRPSDK");
        example.call("initCRPSDK", () -> m.initCRPSDK(init));
        example.call("scan", m::scan);
        example.idle(Duration.ofSeconds(11));
        // a watch still connected (from an earlier run in this process) is dropped for the scan: its drop comes over Bluetooth
        for (int i = 0; i < 20 && com.lorsalio.bluetooth.connectionmanager.CRPBleConnectHelper.getInstance().getBleConnection() != null; i++) example.settle(Duration.ofMillis(200));
        example.printEvents();
        example.call("pairDevice " + mac, () -> m.pairDevice(mac, "Mormaii Force"));
        example.settle(Duration.ofSeconds(4));
        example.printEvents();
        example.call("getBatteryStatus", m::getBatteryStatus);
        example.call("syncDataHistory", m::syncDataHistory);
        // the sync ends when every part has answered, at the latest by its own 20 s fallback
        for (int i = 0; i < 40 && example.ctx.events("sync-finished").isEmpty(); i++) example.settle(Duration.ofSeconds(1));
        example.call("getHistoryPedometer(7)", () -> m.getHistoryPedometer(7));
        example.printEvents();

        RecordingPromise goals = example.promise("setGoalsV2");
        example.call("setGoalsV2(300 kcal, 8000 steps, 30 min)", () -> m.setGoalsV2(JavaOnlyMap.of("calories", 300, "steps", 8000, "exerciseTimeInMinutes", 30), goals));
        RecordingPromise alarm = example.promise("setAlarm");
        java.util.HashMap<String, Object> seven30 = new java.util.HashMap<>();
        seven30.put("hour", 7.0);
        seven30.put("minute", 30.0);
        seven30.put("enable", true);
        seven30.put("repeat", "1111100");
        example.call("setAlarm 07:30", () -> m.setAlarm(JavaOnlyArray.from(java.util.List.of(seven30)), alarm));
        example.settle(Duration.ofSeconds(1));
        example.printEvents();

        // Phone notifications: WhatsApp on, then one arrives on the phone
        RecordingPromise notifications = example.promise("manageNotifications");
        example.call("manageNotifications {WhatsApp: true}", () -> m.manageNotifications(JavaOnlyMap.of("WhatsApp", true), false, notifications));
        example.postNotification("com.whatsapp", "Ana", "Chego às 8");
        example.settle(Duration.ofSeconds(1));
        for (com.crrepa.ble.conn.bean.CRPMessageInfo shown : com.crrepa.ble.conn.CRPBleConnection.messages) {
            out.println("  watch shows message type " + shown.getType() + ": " + shown.getMessage());
        }

        RecordingPromise music = example.promise("manageMusicOption");
        example.call("manageMusicOption", () -> m.manageMusicOption(JavaOnlyMap.of("enabled", true), music));
        example.call("openCameraMode", m::openCameraMode);
        com.lorsalio.bluetooth.connectionmanager.CRPBleConnectHelper.getInstance().getBleConnection().watchTakesPhoto();
        example.settle(Duration.ofMillis(200));
        RecordingPromise face = example.promise("setWatchFaceByName");
        example.call("setWatchFaceByName time_plate2", () -> m.setWatchFaceByName("time_plate2", face));
        example.printEvents();
    }
}
