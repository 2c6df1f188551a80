/*
 * Drives the signed-in app through the settings tab in Robolectric's paused-looper mode. Each test
 * starts its own AppDriver and closes it with try-with-resources. Pages are reached by clicking
 * views found through view bindings, and each step waits on the top fragment, on view state or on
 * records held by the driver's backend, so a test checks both what a page shows and what the
 * backend stored. settingsTab and logOut are shared steps, and takePhoto plays the camera app.
 * After every test the FileProvider's static folder cache is emptied.
 */
package com.telvanex.xplorao2o.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.MainActivity;
import com.telvanex.xplorao2o.databinding.FragmentAccountSettingsBinding;
import com.telvanex.xplorao2o.databinding.FragmentChangePasswordBinding;
import com.telvanex.xplorao2o.databinding.FragmentDeleteAccountBinding;
import com.telvanex.xplorao2o.databinding.FragmentDeleteAccountCompleteBinding;
import com.telvanex.xplorao2o.databinding.FragmentLoginBinding;
import com.telvanex.xplorao2o.databinding.FragmentChooseAvatarBinding;
import com.telvanex.xplorao2o.databinding.FragmentCodeVerificationBinding;
import com.telvanex.xplorao2o.databinding.FragmentEditProfileBinding;
import com.telvanex.xplorao2o.databinding.FragmentMoreBinding;
import com.telvanex.xplorao2o.databinding.FragmentMoreEmailInfoBinding;
import com.telvanex.xplorao2o.fragment.home.common.ChooseAvatarFragment;
import com.telvanex.xplorao2o.fragment.home.common.EditProfileFragment;
import com.telvanex.xplorao2o.fragment.home.more.MoreFragment;
import com.telvanex.xplorao2o.fragment.home.more.email.ChangeEmailFragment;
import com.telvanex.xplorao2o.fragment.home.more.email.VerifyEmailFragment;
import com.telvanex.xplorao2o.fragment.home.more.account.AccountDeleteCompleteFragment;
import com.telvanex.xplorao2o.fragment.home.more.delete.DeleteAccountFragment;
import com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragment;
import com.telvanex.xplorao2o.fragment.home.more.password.PasswordChangedFragment;
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment;
import com.telvanex.xplorao2o.fragment.start.StartFragment;
import com.telvanex.xplorao2o.handler.AppConfig2;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xplorao2o.storage.CryptoPrefsManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;


/** The account jobs of the settings tab, and the stored sign-in a second start of the app uses. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountSettingsJobTest {

    /**
     * Each call clicks the tab again and runs the looper, so callers can use it inside a waitFor
     * lambda to re-read a freshly shown tab on every attempt.
     */
    private static FragmentMoreBinding settingsTab(AppDriver app) {
        app.main.findViewById(R.id.tab_setting).performClick();
        app.idle();
        // A MoreFragment whose view is null is skipped; the binding comes from the first one that
        // has a view, and AssertionError is thrown if there is none.
        for (Fragment f : app.main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment && f.getView() != null) return FragmentMoreBinding.bind(f.requireView());
        }
        throw new AssertionError("no settings tab");
    }

    private static void logOut(AppDriver app) {
        settingsTab(app).lvLogOut.performClick();
        app.idle();
        // The latest dialog is taken to be the confirmation that the log-out row just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnLogOut).performClick();
        // Both conditions are needed: login state alone could clear before the start page replaces
        // the home screen.
        app.waitFor(() -> !app.main.isLoginSuccess() && app.top() instanceof StartFragment);
    }

    /** Log-out returns to the start page; the next account signed in there gets its own session. */
    @Test
    public void logOutThenAnotherAccountSignsIn() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            logOut(app);
            assertFalse(app.main.isLoginSuccess());
            app.signIn("other.parent@example.com", "secret-2");
            assertEquals("other.parent@example.com", app.main.getMe().getEmailAddress());
            // The event tab is clicked before each re-read so the settings tab is shown anew;
            // while it still shows the first account's address the wait keeps polling.
            app.waitFor(() -> {
                app.main.findViewById(R.id.tab_event).performClick();
                return "other.parent@example.com".equals(settingsTab(app).tvEmail.getText().toString());
            });
        }
    }

    /**
     * The new password and its confirmation match, so the only thing left to refuse the first
     * attempt is the server's check of the current password.
     */
    @Test
    public void changePasswordCheckedByTheServer() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "Old-secret1");
            settingsTab(app).lvChangePassword.performClick();
            app.idle();
            assertTrue(app.top() instanceof ChangePasswordFragment);
            FragmentChangePasswordBinding page = FragmentChangePasswordBinding.bind(app.top().requireView());
            // the current password is checked by the server
            page.xpCurrentPassword.setPassword("Wrong-secret1");
            page.xpNewPassword.setPassword("New-secret2");
            page.xpConfirmNewPassword.setPassword("New-secret2");
            page.btnOK.performClick();
            // The help line is empty until the reply arrives, so this wait is what makes the
            // following exact-text assertion meaningful.
            app.waitFor(() -> !page.xpCurrentPassword.getHelpComment().isEmpty());
            assertEquals(app.main.getString(R.string.incorrect_current_password), page.xpCurrentPassword.getHelpComment());

            // Only the current password is corrected; the new and confirmation fields keep the
            // values typed above.
            page.xpCurrentPassword.setPassword("Old-secret1");
            page.btnOK.performClick();
            app.waitFor(() -> app.top() instanceof PasswordChangedFragment);

            // the next sign-in takes the new password
            app.top().requireView().findViewById(R.id.btnOk).performClick();
            app.idle();
            logOut(app);
            app.typeLogin("parent@example.com", "New-secret2");
            app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment));
        }
    }

    @Test
    public void deleteAccountThenItsSignInIsRefused() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            settingsTab(app).lvAccountSettings.performClick();
            app.idle();
            FragmentAccountSettingsBinding.bind(app.top().requireView()).lvDeleteAccount.performClick();
            app.idle();
            assertTrue(app.top() instanceof DeleteAccountFragment);
            FragmentDeleteAccountBinding page = FragmentDeleteAccountBinding.bind(app.top().requireView());
            // The account's own password confirms the deletion.
            page.xpPassword.setPassword("secret-1");
            page.btnDelete.performClick();
            app.waitFor(() -> app.top() instanceof AccountDeleteCompleteFragment);
            FragmentDeleteAccountCompleteBinding.bind(app.top().requireView()).btnStart.performClick();
            app.waitFor(() -> app.top() instanceof StartFragment);

            // typeLogin returns the login fragment, whose binding is kept so its password help
            // line can be polled.
            FragmentLoginBinding login = FragmentLoginBinding.bind(app.typeLogin("parent@example.com", "secret-1").requireView());
            // A non-empty help line shows that the server answered and refused the deleted
            // account; only its presence is checked, not its text.
            app.waitFor(() -> !login.xpPassword.getHelpComment().isEmpty());
            assertFalse(app.main.isLoginSuccess());
        }
    }

    /** The stored access token has expired by the next start: the stored refresh token gets a new one. */
    @Test
    public void secondStartRefreshesAnExpiredToken() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            // Only the sign-in's token gets the short lifetime of 2. The lifetime is raised again
            // before the restart, so the token issued by the refresh does not expire while the
            // test waits.
            app.backend.setTokenLifetime(2);
            app.signIn("parent@example.com", "secret-1");
            app.backend.setTokenLifetime(86400);
            // This reads the same encrypted store the app writes, so the old token can be recorded
            // before the restart and compared afterwards.
            CryptoPrefsManager stored = new CryptoPrefsManager(app.main);
            String expired = stored.getToken();
            // The sleep lets the stored access token pass its lifetime before the second start.
            Thread.sleep(3000);
            MainActivity again = app.startAgain();
            // The token must also differ from the expired one; login success by itself would not
            // show that a refresh took place.
            app.waitFor(() -> again.isLoginSuccess() && !expired.equals(stored.getToken()));
            app.idle();
            assertTrue(again.isLoginSuccess());
        }
    }

    @Test
    public void secondStartSignsInWithTheStoredToken() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            // No credentials are typed here; signing in again can only come from what the first
            // session stored.
            MainActivity again = app.startAgain();
            app.waitFor(again::isLoginSuccess);
        }
    }

    @Test
    public void marketingChoiceIsKeptAndShownAfterSigningInAgain() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            FragmentMoreBinding tab = settingsTab(app);
            // A fresh account starts with the toggle off, so the click below turns it on.
            assertFalse(tab.tbPersonalisetoggle.isChecked());
            // The pressed state is set around the click, as it would be during a real tap.
            tab.tbPersonalisetoggle.setPressed(true);
            tab.tbPersonalisetoggle.performClick();
            tab.tbPersonalisetoggle.setPressed(false);
            // String.valueOf of a Gson string element gives its JSON text including the quotes, so
            // YES is matched as "\"YES\""; while the field is absent, get returns null and the
            // result is "null".
            app.waitFor(() -> String.valueOf(app.backend.userByEmail("parent@example.com").get("emailConsent")).equals("\"YES\""));
            logOut(app);

            app.typeLogin("parent@example.com", "secret-1");
            app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment));
            // the tab shows the choice of the user record that the sign-in stores (written in the background)
            app.waitFor(() -> {
                // Switching to the event tab and back rebuilds the settings tab, so each attempt
                // reads the user record that the new sign-in stores in the background.
                app.main.findViewById(R.id.tab_event).performClick();
                return settingsTab(app).tbPersonalisetoggle.isChecked();
            });
        }
    }

    @Test
    public void changeEmailWithTheCodeSentToTheNewAddress() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            settingsTab(app).lvEmail.performClick();
            app.idle();
            assertTrue(app.top() instanceof ChangeEmailFragment);
            FragmentMoreEmailInfoBinding page = FragmentMoreEmailInfoBinding.bind(app.top().requireView());
            // The current account's address stays on the backend until the code sent to the new
            // address is confirmed.
            page.xpNewEmail.setEmail("parent.new@example.com");
            page.btnNext.performClick();
            app.waitFor(() -> app.top() instanceof VerifyEmailFragment);

            FragmentCodeVerificationBinding verify = FragmentCodeVerificationBinding.bind(app.top().requireView());
            // The backend keeps the code it sent to each address, which the test reads instead of
            // a mailbox.
            verify.etPinHidden.setText(app.backend.codeSentTo("parent.new@example.com"));
            verify.btnNext.performClick();
            // After verification the top fragment may be null or the settings page, and either one
            // ends the flow.
            app.waitFor(() -> app.top() == null || app.top() instanceof MoreFragment);
            assertTrue(app.backend.userByEmail("parent.new@example.com") != null);
            app.waitFor(() -> settingsTab(app).tvEmail.getText().toString().equals("parent.new@example.com"));
        }
    }

    /** Name, nickname, a photo taken with the camera (uploaded to /file) and an avatar saved on the server. */
    @Test
    public void editProfileWithAPhotoFromTheCamera() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            // The cat avatar is added first and bear second, so the second picker row (index 1) is
            // expected to be bear, as the final assertion checks.
            app.backend.addAvatar("cat");
            String bear = app.backend.addAvatar("bear");
            // The camera permission is granted beforehand, so choosing the camera leads straight
            // to the camera intent.
            shadowOf(app.main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            settingsTab(app).lvMyProfile.performClick();
            app.idle();
            assertTrue(app.top() instanceof EditProfileFragment);
            FragmentEditProfileBinding page = FragmentEditProfileBinding.bind(app.top().requireView());

            takePhoto(app, page);
            // A single file record on the backend shows that exactly one upload happened, and an
            // enabled Save button shows the page has finished with it.
            app.waitFor(() -> app.backend.records("file").size() == 1 && page.btnSave.isEnabled());

            page.ivAvatar.performClick();
            // Rows appear only once the picker's list is laid out, so the wait also requires both
            // avatar rows to be present.
            app.waitFor(() -> app.top() instanceof ChooseAvatarFragment
                    && FragmentChooseAvatarBinding.bind(app.top().requireView()).avatarRecyclerView.getChildCount() == 2);
            FragmentChooseAvatarBinding avatars = FragmentChooseAvatarBinding.bind(app.top().requireView());
            avatars.avatarRecyclerView.getChildAt(1).performClick();
            avatars.btnOk.performClick();
            app.idle();
            assertTrue(app.top() instanceof EditProfileFragment);

            page.xpName.setText("Kim Parent");
            page.xpNickname.setText("Mom");
            page.btnSave.performClick();
            app.waitFor(() -> !(app.top() instanceof EditProfileFragment));
            com.google.gson.JsonObject me = app.backend.userByEmail("parent@example.com");
            assertEquals("Kim Parent", me.get("name").getAsString());
            // The user's file reference must point at the record created by the photo upload.
            assertEquals(app.backend.records("file").get(0).get("id"), me.getAsJsonObject("file").get("id"));
            // The nickname and avatar are saved on a separate campaignuserprofile record, not on
            // the user record.
            com.google.gson.JsonObject profile = app.backend.records("campaignuserprofile").get(0);
            assertEquals("Mom", profile.get("name").getAsString());
            assertEquals(bear, profile.getAsJsonObject("avatar").get("id").getAsString());
        }
    }

    /** An upload that fails (no network, then a server error) is reported, and Save is offered again. */
    @Test
    public void aFailedPhotoUploadIsReported() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is then read back through
        // getAddress.
        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every request's body is read and then answered with status 500 and no response body
        // (length -1).
        broken.createContext("/", ex -> { ex.getRequestBody().readAllBytes(); ex.sendResponseHeaders(500, -1); ex.close(); });
        broken.start();
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            shadowOf(app.main.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            settingsTab(app).lvMyProfile.performClick();
            app.idle();
            FragmentEditProfileBinding page = FragmentEditProfileBinding.bind(app.top().requireView());
            String fail = app.main.getString(R.string.edit_profile_label_update_fail);
            // The first address gives the no-network case and the second the server-error case;
            // each round points AppConfig2.KEY_SERVER_URL at one of them before the photo is
            // taken.
            for (String server : new String[] {"http://127.0.0.1:1", "http://127.0.0.1:" + broken.getAddress().getPort()}) {
                System.setProperty(AppConfig2.KEY_SERVER_URL, server);
                takePhoto(app, page);
                // Save must be offered again and the failure text shown for the round to pass.
                app.waitFor(() -> page.btnSave.isEnabled() && fail.equals(dialogMessage()));
                // dialogMessage returns "" for a dialog that is no longer showing, so dismissing
                // stops the next round from matching this round's message.
                ShadowDialog.getLatestDialog().dismiss();
            }
        } finally {
            // The property is cleared and the server stopped even when a test step fails, so later
            // tests use the default server.
            System.clearProperty(AppConfig2.KEY_SERVER_URL);
            broken.stop(0);
        }
    }

    /** The edit profile page's photo → camera; the camera app writes its picture and returns. */
    private static void takePhoto(AppDriver app, FragmentEditProfileBinding page) throws Exception {
        // Tapping the profile photo opens a chooser dialog, and its camera row starts the camera
        // intent.
        page.ivProfile.performClick();
        app.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.lvCamera).performClick();
        app.idle();
        // the camera app writes its picture where the intent's file-provider address points (the app's Pictures)
        Intent camera = shadowOf(app.main).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.io.File pictures = app.main.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // Stripping the leading provider path leaves the file name inside the Pictures folder, so
        // a path such as /camera_pictures/p.jpg becomes p.jpg.
        try (java.io.OutputStream out = new java.io.FileOutputStream(new java.io.File(pictures, output.getPath().replaceFirst("^/camera_pictures/", "")))) {
            // A 40 by 30 bitmap compressed as JPEG at quality 90 gives a small, readable image
            // file.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the app has to read the picture from the file it
        // named in EXTRA_OUTPUT.
        shadowOf(app.main).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /**
     * Returns the text of android.R.id.message in the latest dialog, or "" when there is no
     * dialog, it is no longer showing, or it has no such view.
     */
    private static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView message = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    @After
    public void forgetFileProviderFolders() throws Exception {
        // the file provider keeps its folders per process: a test's data folder is gone with it
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so reflection is needed; clearing it runs after every
        // test, whether the test passed or failed.
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }
}
