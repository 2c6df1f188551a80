package com.reactlibrary.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.os.Looper;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.uimanager.ViewManager;
import com.reactlibrary.RNTechnosWareCoreModule;
import com.reactlibrary.RNTechnosWareCorePackage;
import com.reactlibrary.mainServiceManager.TechnosForegroundService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;
import java.time.Duration;
import java.util.List;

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

    public Example(PrintStream out) {
        this.out = out;
        ctx = new HostReactContext(app);
    }

    /** Runs one @ReactMethod call on its own thread, then lets the main thread run what it posted. */
    public void call(String what, Runnable reactMethod) throws InterruptedException {
        Thread nativeModules = new Thread(reactMethod, "mqt_native_modules");
        nativeModules.start();
        nativeModules.join();
        idle(Duration.ofMillis(100));
        if (what != null) out.println("> " + what);
    }

    public void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    public RecordingPromise promise(String name) {
        return new RecordingPromise() {
            @Override public void resolve(Object v) { super.resolve(v); out.println("  " + name + " resolved: " + v); }
        };
    }

    /** The app starts: permissions granted, the host activity shown, the package's module created. */
    public void start() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.POST_NOTIFICATIONS);
        service = Robolectric.buildService(TechnosForegroundService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, TechnosForegroundService.class), service.onBind(null));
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

    public void printEvents() {
        for (HostReactContext.Event event : ctx.events) out.println("  event " + event);
        ctx.events.clear();
    }

    public static void main(PrintStream out) throws Exception {
        Example example = new Example(out);
        example.start();
        RNTechnosWareCoreModule m = example.module;

        RecordingPromise list = example.promise("getNotificationListByModel(Technos Max)");
        example.call("getNotificationListByModel", () -> m.getNotificationListByModel("Technos Max", list));

        RecordingPromise locations = example.promise("getLastDeviceLocation");
        example.call("getLastDeviceLocation", () -> m.getLastDeviceLocation(locations));

        RecordingPromise init = example.promise("initCRPSDK");
        example.call("initCRPSDK", () -> m.initCRPSDK(init));
        example.call("scan", m::scan);
        example.idle(Duration.ofSeconds(2));
        example.printEvents();

        RecordingPromise goals = example.promise("setGoals");
        example.call("setGoals(300 kcal, 5000 m, 8000 steps)", () -> m.setGoals(300, 5000, 8000, goals));
        RecordingPromise alarm = example.promise("setAlarm");
        java.util.HashMap<String, Object> seven30 = new java.util.HashMap<>();
        seven30.put("hour", 7.0);
        seven30.put("minute", 30.0);
        seven30.put("enable", true);
        example.call("setAlarm 07:30", () -> m.setAlarm(JavaOnlyArray.from(java.util.List.of(seven30)), alarm));
        example.printEvents();
    }
}
