package com.telvanex.xplorao2o.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.IBinder;

import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.telvanex.xplorao2o.MainApplication;
import com.valbelia.bluetooth.KCTBluetoothService;
import com.valbelia.bluetooth.KCTDFUService;
import android.app.DownloadManager;
import org.robolectric.shadows.ShadowDownloadManager;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;
import stubs.kctcloud.KctCloudServer;

/**
 * The app's start command (README): starts the backend stand-in on 127.0.0.1, lets Robolectric
 * build the application named in the manifest, launches the manifest's launcher activity, follows
 * the activities it starts, then prints the texts on screen and writes a PNG of it.
 * Run: mvn -B -q test -Dtest=AppStart [-Dstart.png=target/app-start.png]
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer backend = AppDriver.startBackend();
        KctCloudServer cloud = startCloud();
        FakeAndroidKeyStore.install();
        try {
            Activity screen = launch();
            System.out.println("== " + screen.getClass().getSimpleName());
            for (String text : texts(screen.getWindow().getDecorView())) {
                System.out.println(text);
            }
            File png = new File(System.getProperty("start.png", "target/app-start.png"));
            writePng(screen.getWindow().getDecorView(), png);
            System.out.println("screen: " + png.getAbsolutePath());
        } finally {
            backend.stop();
            cloud.stop();
        }
    }

    /** The band cloud stand-in on the port of the app's kct_cloud_base_url; the firmware page's download points at it. */
    public static KctCloudServer startCloud() throws java.io.IOException {
        KctCloudServer cloud = KctCloudServer.start();
        System.setProperty("telvanex.firmware.url", cloud.url() + "/firmware/dfu.zip?raw=true");
        return cloud;
    }

    private static final java.util.Set<Intent> startedServices = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /**
     * Android's part while the app runs: the band SDK's DFU service, when the app starts it, is created and
     * started (it works on its own thread), and each download queued with the DownloadManager is fetched and
     * handed back as done (its file at the address the DownloadManager gives for it).
     */
    public static void runHost() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(KCTDFUService.class.getName())
                    && startedServices.add(intent)) {
                Robolectric.buildService(KCTDFUService.class, intent).create().startCommand(0, startedServices.size());
            }
        }
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        for (long id = 0; id < downloads.getRequestCount(); id++) {
            ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(id));
            if (request.getStatus() != 0) continue;
            try (java.io.InputStream in = new java.net.URL(request.getUri().toString()).openStream()) {
                byte[] file = in.readAllBytes();
                shadowOf(app.getContentResolver()).registerInputStreamSupplier(
                        android.content.ContentUris.withAppendedId(android.net.Uri.parse("content://downloads/all_downloads"), id),
                        () -> new java.io.ByteArrayInputStream(file));
                request.setTotalSize(file.length);
                request.setBytesSoFar(file.length);
                request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
            } catch (java.io.IOException e) {
                request.setStatus(DownloadManager.STATUS_FAILED);
            }
        }
    }

    /** Launches the launcher activity and each activity it goes on to; returns the last one. */
    public static Activity launch() throws Exception {
        // A new process: the app's preference and network singletons keep the first application's
        // preferences and token (an earlier test's sign-in) for the life of the JVM.
        for (Class<?> holder : new Class<?>[] {com.telvanex.xplorao2o.storage.CryptoPrefsManager.class, com.telvanex.xplorao2o.PrefsManager.class}) {
            java.lang.reflect.Field instance = holder.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // and the network clients' singletons forget the earlier sign-in's token
        com.telvanex.xplorao2o.handler.GraphQLHandler.Companion.getInstance().setAccessToken("");
        com.telvanex.xplorao2o.handler.ApiHandler.getInstance(null).accessToken = "";
        com.telvanex.xplorao2o.handler.ApiHolder.INSTANCE.setIdentifierToken("");
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's content providers at start; here the host does it for Firebase's.
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        }
        // Android's part of the application's bindService: the app's own band service, created, hands its binder on.
        // Robolectric answered the bind made in onCreate (before this host could name the service) with an empty
        // connection, so the application binds once more now that it can.
        Intent bind = new Intent(app, KCTBluetoothService.class);
        IBinder binder = Robolectric.buildService(KCTBluetoothService.class, bind).create().get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, KCTBluetoothService.class), binder);
        MainApplication.Companion.initBlueTooth();
        // The device is online (Wi-Fi with internet), as a phone running the app would be.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        }
        ActivityInfo info = app.getPackageManager().queryIntentActivities(launcher, PackageManager.MATCH_ALL).get(0).activityInfo;
        Intent intent = new Intent(launcher).setClassName(app, info.name);
        Activity current = start(intent);
        for (int hops = 0; hops < 5; hops++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(current).getNextStartedActivity();
            }
            if (next == null || next.getComponent() == null) {
                // an intent for another app (settings, browser …) is not followed
                break;
            }
            current = start(next);
        }
        return current;
    }

    private static final java.util.List<ActivityController<? extends Activity>> started = new java.util.ArrayList<>();

    /** Closes the activities started so far (as leaving the app does): their view models stop, and their server answers still on the way act on nothing. */
    public static void closeAll() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // an activity already finished or one whose teardown fails here is left as it is
            }
        }
        started.clear();
    }

    /** The controller of a started activity, to send the app to the background and bring it back. */
    public static ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : started) if (controller.get() == activity) return controller;
        throw new IllegalArgumentException("not started here: " + activity);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        // Timers, handlers and background work of the start path: let them run for a few seconds.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return controller.get();
    }

    /** The texts of the visible text views, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    static void writePng(View root, File file) throws Exception {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
