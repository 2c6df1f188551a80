/*
 * Drives the app as a signed-in guardian with one paired watch and checks the watch's contact list
 * and adding a contact to it. signInWithWatch seeds the in-test backend with a guardian and a
 * watch, logs in through the login screen and opens the device tab. family finds the
 * FamilyFragment that the tab shows, and the other tests in the package reuse both helpers. Each
 * UI step is followed by app.idle or app.waitFor because the main looper runs in paused mode.
 */
package com.telvanex.xplorao2o.watch;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexEditText;
import com.telvanex.xplorao2o.custom.TelvanexPhoneEditText;
import com.telvanex.xplorao2o.fragment.home.device.FamilyFragment;
import com.telvanex.xplorao2o.fragment.home.device.contact.AddNewContactFragment;
import com.telvanex.xplorao2o.fragment.home.device.contact.ContactListFragment;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xpushapi.common.AppUtil;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** A guardian whose watch is paired: the watch's contacts from the family tab. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ContactsJobTest {

    /** Signs in a guardian the server already holds with a paired watch named Mia; the family tab shown. Returns the watch's user id. */
    static String signInWithWatch(AppDriver app) {
        // QR7 is the code that acceptAFollowRequest passes to requestFollow, so changing this
        // default breaks that test.
        return signInWithWatch(app, "QR7", "102");
    }

    /** The same, with the watch's QR code and model. */
    public static String signInWithWatch(AppDriver app, String qr, String model) {
        // The backend gets the MD5 of the password while the login form gets "secret-1" in clear;
        // 1012345678 is the guardian's own number, which the contact list shows later.
        String guardian = app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
        String ward = app.backend.addWatch(guardian, qr, "Mia", "82", "1055554444", model);
        app.typeLogin("parent@example.com", "secret-1");
        // Login is asynchronous: the device tab is clicked only once login has succeeded and the
        // guardian has at least one child, the watch added above.
        app.waitFor(() -> app.main.isLoginSuccess() && !app.main.getChildren().isEmpty());
        app.main.findViewById(R.id.tab_device).performClick();
        app.idle();
        return ward;
    }

    static FamilyFragment family(AppDriver app) {
        // Fails the test with an AssertionError rather than returning null when no FamilyFragment
        // is attached.
        for (Fragment f : app.main.getSupportFragmentManager().getFragments()) if (f instanceof FamilyFragment) return (FamilyFragment) f;
        throw new AssertionError("no family tab");
    }

    @Test
    public void listAndAddContact() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            signInWithWatch(app);
            family(app).requireView().findViewById(R.id.cvContacts).performClick();
            app.idle();
            assertTrue(app.top() instanceof ContactListFragment);
            // The list fills from the backend, so the guardian's own number appears only after a
            // wait.
            app.waitFor(() -> AppDriver.texts(app.top().requireView()).contains("1012345678"));

            app.top().requireView().findViewById(R.id.lvAddNewContact).performClick();
            app.idle();
            assertTrue(app.top() instanceof AddNewContactFragment);
            View add = app.top().requireView();
            ((TelvanexEditText) add.findViewById(R.id.xpName)).setText("Grandma");
            ((TelvanexPhoneEditText) add.findViewById(R.id.xpContactPhoneNumber)).setPhoneNum("1077778888");
            add.findViewById(R.id.btnOk).performClick();
            app.waitFor(() -> app.top() instanceof ContactListFragment
                    && AppDriver.texts(app.top().requireView()).contains("Grandma"));
        }
    }
}
