package com.telvanex.xplorao2o.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubs.backend.BackendServer;

/** The start through the manifest's MainApplication and launcher reaches MainActivity with its three home tabs. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AppStartTest {

    @Test
    public void startReachesMainActivityWithItsTabs() throws Exception {
        BackendServer backend = AppDriver.startBackend();
        // Installed before the launch, because the start path builds CryptoPrefsManager's
        // encrypted preferences, which need an AndroidKeyStore master key.
        FakeAndroidKeyStore.install();
        try {
            Activity screen = AppStart.launch();
            assertTrue(screen.getClass().getName(), screen instanceof MainActivity);
            ViewPager pager = screen.findViewById(R.id.pager);
            assertEquals(3, pager.getAdapter().getCount());
        } finally {
            // Stopped even when an assertion fails, as the next test's backend starts on the same
            // JVM-wide port.
            backend.stop();
        }
    }
}
