/*
 * Covers sign-up from the start page in a single test. It skips the tutorial, fills in e-mail
 * (with marketing updates ticked), phone, name and password with the captcha ticked, then confirms
 * the mail code (sending a non-matching code first) and the SMS code. It ends with the user signed
 * in and the backend record checked. Steps that call the server are waited for, while page changes
 * that happen after one idle are asserted directly.
 */
package com.telvanex.xplorao2o.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.databinding.FragmentCodeVerificationBinding;
import com.telvanex.xplorao2o.databinding.FragmentSignUpConfirmEmailBinding;
import com.telvanex.xplorao2o.databinding.FragmentSignUpConfirmPhoneBinding;
import com.telvanex.xplorao2o.databinding.FragmentSignUpEnterPhoneBinding;
import com.telvanex.xplorao2o.databinding.FragmentSignUpEnterProfileBinding;
import com.telvanex.xplorao2o.databinding.FragmentSignupEnterEmailBinding;
import com.telvanex.xplorao2o.databinding.FragmentSignupEnterPasswordBinding;
import com.telvanex.xplorao2o.databinding.FragmentStartTutorialBinding;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpCompleteFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpConfirmPhoneFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPasswordFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterPhoneFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpEnterProfileFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyPhoneFragment;
import com.telvanex.xplorao2o.start.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/**
 * Start page → tutorial → e-mail → phone → name → password (captcha) → the code sent by mail (a wrong
 * one refused first) → the code sent by SMS → the account made and signed in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignUpJobTest {

    @Test
    public void signUpFromTheStartPageSignsIn() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            String email = "new.parent@example.com";
            app.top().requireView().findViewById(R.id.btnStart).performClick();
            app.idle();
            FragmentStartTutorialBinding.bind(app.top().requireView()).btnSkip.performClick();
            app.idle();

            FragmentSignupEnterEmailBinding enterEmail = FragmentSignupEnterEmailBinding.bind(app.top().requireView());
            enterEmail.xpEmail.setText(email);
            // Ticking updates is what the final check expects as emailConsent YES on the new
            // record.
            enterEmail.cbUpdates.setChecked(true);
            enterEmail.btnNext.performClick();
            app.waitFor(() -> app.top() instanceof SignUpEnterPhoneFragment);

            FragmentSignUpEnterPhoneBinding enterPhone = FragmentSignUpEnterPhoneBinding.bind(app.top().requireView());
            // No country is chosen here; the number is typed as it is and later used as the key
            // for the SMS code.
            enterPhone.xpPhoneNumber.setPhoneNum("1012345678");
            enterPhone.btnNext.performClick();
            app.waitFor(() -> app.top() instanceof SignUpEnterProfileFragment);

            FragmentSignUpEnterProfileBinding profile = FragmentSignUpEnterProfileBinding.bind(app.top().requireView());
            profile.etUserName.setText("Kim");
            profile.btnNext.performClick();
            app.idle();
            // The move to the password page is asserted right after one idle, not waited for.
            assertTrue(app.top() instanceof SignUpEnterPasswordFragment);

            FragmentSignupEnterPasswordBinding password = FragmentSignupEnterPasswordBinding.bind(app.top().requireView());
            password.xpPassword.setPassword("New-secret1");
            password.xpPasswordConfirm.setPassword("New-secret1");
            password.cbNotRobot.setChecked(true);
            // The button is enabled only after the typed passwords and the ticked box are taken
            // in, so the click waits for it.
            app.waitFor(password.btnNext::isEnabled);
            password.btnNext.performClick();
            app.idle();
            assertTrue(app.top() instanceof SignUpConfirmEmailFragment);

            FragmentSignUpConfirmEmailBinding.bind(app.top().requireView()).btnNext.performClick();
            app.waitFor(() -> app.top() instanceof SignUpVerifyEmailFragment);
            // a wrong code is refused on the page with its own line; the one from the mail is taken
            FragmentCodeVerificationBinding mailCode = FragmentCodeVerificationBinding.bind(app.top().requireView());
            String code = app.backend.codeSentTo(email);
            // Picks a code that cannot be the mailed one: "111111" if that code is "000000", and
            // "000000" otherwise.
            mailCode.etPinHidden.setText(code.equals("000000") ? "111111" : "000000");
            mailCode.btnNext.performClick();
            app.waitFor(() -> mailCode.tvErrorView.getVisibility() == View.VISIBLE);
            // After the refusal the page must stay on mail verification rather than move on.
            assertTrue(app.top() instanceof SignUpVerifyEmailFragment);
            mailCode.etPinHidden.setText(code);
            mailCode.btnNext.performClick();
            app.waitFor(() -> app.top() instanceof SignUpConfirmPhoneFragment);

            FragmentSignUpConfirmPhoneBinding.bind(app.top().requireView()).btnNext.performClick();
            app.waitFor(() -> app.top() instanceof SignUpVerifyPhoneFragment);
            FragmentCodeVerificationBinding smsCode = FragmentCodeVerificationBinding.bind(app.top().requireView());
            // The backend records the SMS code under the number exactly as typed.
            smsCode.etPinHidden.setText(app.backend.codeSentTo("1012345678"));
            smsCode.btnNext.performClick();
            // Signing in and the completion page must both come from this last code.
            app.waitFor(() -> app.main.isLoginSuccess() && app.top() instanceof SignUpCompleteFragment);
            assertEquals("Kim", app.backend.userByEmail(email).get("name").getAsString());
            // getAsString gives the value without JSON quotes, unlike the String.valueOf
            // comparison used in the settings tests.
            assertEquals("YES", app.backend.userByEmail(email).get("emailConsent").getAsString());
        }
    }
}
