package com.telvanex.xplorao2o.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.telvanex.xpushapi.core.AppMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first step of the app's start: AppMain.initApplication reads the shipped config asset; with
 * an unreadable config it stops early and leaves gv null, which every screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMainConfigTest {

    @Test
    public void initApplicationReadsTheShippedConfig() {
        AppMain app = new AppMain() {
            {
                attachBaseContext(RuntimeEnvironment.getApplication());
            }
        };
        app.initApplication("config/config.json", "RELEASE", "Telvanex");

        assertTrue(app.config.isValid());
        assertNotNull(app.gv);
        assertEquals(app, AppMain.getInstance());
        // Page keys are the literal keys (AppConfig.getString), which enterExtraPage looks up.
        assertEquals("pg_start", app.config.getString("pg_start"));
    }
}
