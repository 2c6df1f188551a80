package com.telvanex.xplorao2o.start;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.MainActivity;
import com.telvanex.xplorao2o.databinding.FragmentLoginBinding;
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment;
import com.telvanex.xplorao2o.activity.LogHelper;
import com.telvanex.xpushapi.common.AppUtil;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;
import stubs.kctcloud.KctCloudServer;

/**
 * Drives the app from its start as a user would, for the job tests: starts the backend stand-in,
 * launches the app (AppStart), signs in through the start and login pages, opens pages by the
 * menu clicks the screens themselves post, and waits for server answers.
 */
public final class AppDriver implements AutoCloseable {
    public final BackendServer backend;
    public final KctCloudServer cloud;
    public final MainActivity main;

    private AppDriver(BackendServer backend, KctCloudServer cloud, MainActivity main) {
        this.backend = backend;
        this.cloud = cloud;
        this.main = main;
    }

    /** Backend stand-in on a free port, the band cloud stand-in, the app started from its launcher (shows the start page). */
    public static AppDriver start() throws Exception {
        BackendServer backend = startBackend();
        KctCloudServer cloud = AppStart.startCloud();
        FakeAndroidKeyStore.install();
        return new AppDriver(backend, cloud, (MainActivity) AppStart.launch());
    }

    /**
     * The backend stand-in, always on this JVM's one test port: the app's API clients are singletons that keep the
     * address they were first built with, as in an app's process, and they outlive a test here.
     */
    public static BackendServer startBackend() throws java.io.IOException {
        String port = System.getProperty("telvanex.test.backend.port");
        if (port == null) {
            try (java.net.ServerSocket free = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
                port = String.valueOf(free.getLocalPort());
            }
            System.setProperty("telvanex.test.backend.port", port);
        }
        System.clearProperty(com.telvanex.xplorao2o.handler.AppConfig2.KEY_SERVER_URL);
        System.setProperty(BackendServer.PORT_PROPERTY, port);
        return BackendServer.start(Integer.parseInt(port));
    }

    /** The app started once more in the same install (what it stored stays): the new main activity. */
    public MainActivity startAgain() throws Exception {
        return (MainActivity) AppStart.launch();
    }

    /** Start page → "I have an account" → login page, e-mail tab: types the e-mail and password and taps Next. */
    public LoginFragment typeLogin(String email, String password) {
        View start = top().getView();
        start.findViewById(R.id.btnHaveAccount).performClick();
        idle();
        LoginFragment login = (LoginFragment) top();
        FragmentLoginBinding binding = FragmentLoginBinding.bind(login.requireView());
        binding.xpEmail.setText(email);
        binding.xpPassword.setPassword(password);
        binding.btnNext.performClick();
        return login;
    }

    /** A guardian the server knows, signed in through the pages; returns once the home tabs are shown. */
    public String signIn(String email, String password) {
        String userId = backend.addUser(email, "82", "1012345678", AppUtil.getMD5(password));
        typeLogin(email, password);
        waitFor(() -> main.isLoginSuccess() && !(top() instanceof LoginFragment));
        return userId;
    }

    /** What a screen posts to open a page or run an action ("menu-click" with its id). */
    public void menuClick(String id) {
        main.postMessage(9904, LogHelper.INSTANCE.createNotifyDataWithType("menu-click", "id", id, "_must", "Y"), 0);
        idle();
    }

    /** The page on top: the fragment in the highest extra-page frame that holds one, else the current tab's. */
    public Fragment top() {
        Fragment found = null;
        int foundFrame = -1;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isAdded() || f.getView() == null || !(f.getView().getParent() instanceof View)) continue;
            int frame = frameIndex(((View) f.getView().getParent()).getId());
            if (frame > foundFrame) {
                found = f;
                foundFrame = frame;
            }
        }
        return found;
    }

    private int frameIndex(int id) {
        int[] frames = {R.id.stack_frame0, R.id.stack_frame1, R.id.stack_frame2, R.id.stack_frame3, R.id.stack_frame4,
                R.id.stack_frame5, R.id.stack_frame6, R.id.stack_frame7, R.id.stack_frame8, R.id.stack_frame9, R.id.stack_frame10};
        for (int i = 0; i < frames.length; i++) if (frames[i] == id) return i;
        return -1;
    }

    /** Runs the main looper's due work (a few hundred ms of app time). */
    public void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lets the app and its server calls run until the condition holds (at most 15 s of real time). */
    public void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; page on top: " + top());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppStart.runHost();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** The visible texts of a view tree, in layout order. */
    public static String texts(View root) {
        return String.join("\n", AppStart.texts(root));
    }

    /** Types into the edit text with the id under root. */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The text of the text view with the id under root. */
    public static String textOf(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The first view of the given type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void close() {
        // the app's screens end with the test: an earlier app's calls would otherwise reach the next test's server (same port)
        AppStart.closeAll();
        backend.stop();
        cloud.stop();
    }
}
