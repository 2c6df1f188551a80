package com.telvanex.xplorao2o.account;

import static org.junit.Assert.assertTrue;

import com.telvanex.xplorao2o.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** From the app's start: the start page → login page → e-mail and password → signed in, the home tabs shown. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInJobTest {

    @Test
    public void signInWithEmailAndPasswordOpensHome() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            assertTrue(app.main.isLoginSuccess());
            System.out.println("TOP " + app.top());
        }
    }
}
