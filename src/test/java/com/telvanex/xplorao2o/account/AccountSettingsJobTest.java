package com.telvanex.xplorao2o.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.activity.MainActivity;
import com.telvanex.xplorao2o.databinding.FragmentAccountSettingsBinding;
import com.telvanex.xplorao2o.databinding.FragmentChangePasswordBinding;
import com.telvanex.xplorao2o.databinding.FragmentDeleteAccountBinding;
import com.telvanex.xplorao2o.databinding.FragmentDeleteAccountCompleteBinding;
import com.telvanex.xplorao2o.databinding.FragmentLoginBinding;
import com.telvanex.xplorao2o.databinding.FragmentMoreBinding;
import com.telvanex.xplorao2o.fragment.home.more.MoreFragment;
import com.telvanex.xplorao2o.fragment.home.more.account.AccountDeleteCompleteFragment;
import com.telvanex.xplorao2o.fragment.home.more.delete.DeleteAccountFragment;
import com.telvanex.xplorao2o.fragment.home.more.password.ChangePasswordFragment;
import com.telvanex.xplorao2o.fragment.home.more.password.PasswordChangedFragment;
import com.telvanex.xplorao2o.fragment.start.StartFragment;
import com.telvanex.xplorao2o.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs of the settings tab, and the stored sign-in a second start of the app uses. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountSettingsJobTest {

    private static FragmentMoreBinding settingsTab(AppDriver app) {
        app.main.findViewById(R.id.tab_setting).performClick();
        app.idle();
        for (Fragment f : app.main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment && f.getView() != null) return FragmentMoreBinding.bind(f.requireView());
        }
        throw new AssertionError("no settings tab");
    }

    private static void logOut(AppDriver app) {
        settingsTab(app).lvLogOut.performClick();
        app.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnLogOut).performClick();
        app.waitFor(() -> !app.main.isLoginSuccess() && app.top() instanceof StartFragment);
    }

    @Test
    public void logOutReturnsToTheStartPage() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            logOut(app);
            assertFalse(app.main.isLoginSuccess());
        }
    }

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
            app.waitFor(() -> !page.xpCurrentPassword.getHelpComment().isEmpty());
            assertEquals(app.main.getString(R.string.incorrect_current_password), page.xpCurrentPassword.getHelpComment());

            page.xpCurrentPassword.setPassword("Old-secret1");
            page.btnOK.performClick();
            app.waitFor(() -> app.top() instanceof PasswordChangedFragment);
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
            page.xpPassword.setPassword("secret-1");
            page.btnDelete.performClick();
            app.waitFor(() -> app.top() instanceof AccountDeleteCompleteFragment);
            FragmentDeleteAccountCompleteBinding.bind(app.top().requireView()).btnStart.performClick();
            app.waitFor(() -> app.top() instanceof StartFragment);

            FragmentLoginBinding login = FragmentLoginBinding.bind(app.typeLogin("parent@example.com", "secret-1").requireView());
            app.waitFor(() -> !login.xpPassword.getHelpComment().isEmpty());
            assertFalse(app.main.isLoginSuccess());
        }
    }

    @Test
    public void secondStartSignsInWithTheStoredToken() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            MainActivity again = app.startAgain();
            app.waitFor(again::isLoginSuccess);
        }
    }
}
