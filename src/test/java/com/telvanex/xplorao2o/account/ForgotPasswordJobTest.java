/*
 * Covers the forgotten-password flow in a single test. It seeds a backend user whose password is
 * stored as AppUtil.getMD5 of the old password, then goes from the start page to the login page
 * and on to the reset page. It reads the mail code that the backend recorded, sends a code that
 * cannot match to see the error line, and then sends the real code. Finally it sets a new password
 * and signs in with it. Each step waits for the next fragment before binding its view.
 */
package com.telvanex.xplorao2o.account;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.databinding.FragmentCodeVerificationBinding;
import com.telvanex.xplorao2o.databinding.FragmentForgotPasswordBinding;
import com.telvanex.xplorao2o.databinding.FragmentLoginBinding;
import com.telvanex.xplorao2o.databinding.FragmentPasswordCompleteBinding;
import com.telvanex.xplorao2o.databinding.FragmentResetEnterPasswordBinding;
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment;
import com.telvanex.xplorao2o.fragment.sign.password.NewPasswordFragment;
import com.telvanex.xplorao2o.fragment.sign.password.PasswordUpdateCompleteFragment;
import com.telvanex.xplorao2o.fragment.sign.password.ResetVerifyFragment;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xpushapi.common.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Login page → forgot password: the code sent by mail → checked → a new password → signed in with it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ForgotPasswordJobTest {

    @Test
    public void resetByEmailCodeThenSignInWithTheNewPassword() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String email = "parent@example.com";
            // The arguments are the e-mail, the country code, the phone number and the stored
            // password form, which here is the MD5 of the old password.
            app.backend.addUser(email, "82", "1012345678", AppUtil.getMD5("Old-secret1"));
            app.top().requireView().findViewById(R.id.btnHaveAccount).performClick();
            app.idle();
            FragmentLoginBinding.bind(app.top().requireView()).btnForgotPassword.performClick();
            app.idle();

            FragmentForgotPasswordBinding forgot = FragmentForgotPasswordBinding.bind(app.top().requireView());
            forgot.xpEmail.setText(email);
            // The not-a-robot box is ticked as a user would tick it before Next.
            forgot.cbNotRobot.setChecked(true);
            forgot.btnNext.performClick();
            app.waitFor(() -> app.top() instanceof ResetVerifyFragment);

            // a wrong code is refused on the page; the one from the mail is taken
            FragmentCodeVerificationBinding verify = FragmentCodeVerificationBinding.bind(app.top().requireView());
            String code = app.backend.codeSentTo(email);
            // Picks a code that cannot be the real one: "111111" when the mailed code is "000000",
            // and "000000" otherwise.
            verify.etPinHidden.setText(code.equals("000000") ? "111111" : "000000");
            verify.btnNext.performClick();
            // The error line must show while the page stays open; the real code is then entered
            // into the same field.
            app.waitFor(() -> verify.tvErrorView.getVisibility() == View.VISIBLE);
            verify.etPinHidden.setText(code);
            verify.btnNext.performClick();
            app.waitFor(() -> app.top() instanceof NewPasswordFragment);

            FragmentResetEnterPasswordBinding password = FragmentResetEnterPasswordBinding.bind(app.top().requireView());
            password.xpPassword.setPassword("New-secret2");
            password.xpPasswordConfirm.setPassword("New-secret2");
            password.btnNext.performClick();
            app.waitFor(() -> app.top() instanceof PasswordUpdateCompleteFragment);

            // The completion page's OK button must lead back to the login page, which the next
            // assertion checks.
            FragmentPasswordCompleteBinding.bind(app.top().requireView()).btnOk.performClick();
            app.idle();
            assertTrue(app.top() instanceof LoginFragment);
            FragmentLoginBinding login = FragmentLoginBinding.bind(app.top().requireView());
            login.xpEmail.setText(email);
            login.xpPassword.setPassword("New-secret2");
            login.btnNext.performClick();
            // The new password is accepted only if the reset reached the backend, and the wait
            // also requires that the login page has gone.
            app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment));
        }
    }
}
