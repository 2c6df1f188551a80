/*
 * Covers signing in from the app's start. The routes are e-mail, phone with a chosen country code,
 * and a Microsoft account served by a local identity server, plus a wrong password, a malformed
 * address, an account with no phone number, and an unconfirmed e-mail that is verified after
 * sign-in. Most tests seed a backend user whose password is given as AppUtil.getMD5 of the plain
 * one, type it into the login page and wait on the activity's login state and the top fragment.
 * State shared beyond one AppDriver, the identity server and a Firebase Remote Config default, is
 * undone in finally blocks.
 */
package com.telvanex.xplorao2o.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.databinding.FragmentCodeVerificationBinding;
import com.telvanex.xplorao2o.databinding.FragmentLoginBinding;
import com.telvanex.xplorao2o.databinding.FragmentMissingEmailBinding;
import com.telvanex.xplorao2o.fragment.home.more.email.VerifyEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.login.EmailVerifiedSuccessFragment;
import com.telvanex.xplorao2o.fragment.sign.login.LoginFragment;
import com.telvanex.xplorao2o.fragment.sign.login.MissingEmailFragment;
import com.telvanex.xplorao2o.start.AppDriver;
import com.telvanex.xplorao2o.start.MicrosoftSignInHost;
import com.telvanex.xpushapi.common.AppUtil;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import stubs.microsoft.IdentityServer;

/** From the app's start: the start page → login page → e-mail (or phone) and password → signed in, the home tabs shown. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SignInJobTest {

    @Test
    public void signInWithEmailAndPasswordOpensHome() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.signIn("parent@example.com", "secret-1");
            assertTrue(app.main.isLoginSuccess());
        }
    }

    @Test
    public void signInWithPhoneAndPasswordOpensHome() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            app.top().requireView().findViewById(R.id.btnHaveAccount).performClick();
            app.idle();
            FragmentLoginBinding login = FragmentLoginBinding.bind(app.top().requireView());
            // The tab at index 1 is selected before the phone number field is used.
            login.tabLayout.getTabAt(1).select();
            // the country code opens Select country, which lists the countries; South Korea's row sets +82
            login.xpPhoneNumber.findViewById(R.id.lvCountry).performClick();
            app.idle();
            RecyclerView countries = app.top().requireView().findViewById(R.id.countryRecyclerView);
            RecyclerView.Adapter<RecyclerView.ViewHolder> rows = countries.getAdapter();
            // More than 200 rows shows that the full country list is loaded.
            assertTrue(rows.getItemCount() > 200);
            int korea = -1;
            // Rows exist only after layout, so each position is bound into a fresh holder to read
            // its texts off-screen; the loop stops at the first match, leaving korea at -1 if none
            // matches.
            for (int i = 0; i < rows.getItemCount() && korea < 0; i++) {
                RecyclerView.ViewHolder row = rows.createViewHolder(countries, rows.getItemViewType(i));
                rows.bindViewHolder(row, i);
                if (AppDriver.texts(row.itemView).contains("South Korea (+82)")) korea = i;
            }
            // Scrolling, then measuring and laying out at a fixed 480 by 800, gives the chosen row
            // a laid-out view holder; without layout, findViewHolderForAdapterPosition has nothing
            // to return.
            countries.scrollToPosition(korea);
            countries.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            countries.layout(0, 0, 480, 800);
            countries.findViewHolderForAdapterPosition(korea).itemView.performClick();
            app.waitFor(() -> app.top() instanceof LoginFragment);
            // The chosen row must have set the country code on the login page before the number is
            // typed.
            assertEquals("+82", login.xpPhoneNumber.getCountry());
            login.xpPhoneNumber.setPhoneNum("1012345678");
            login.xpPassword.setPassword("secret-1");
            login.btnNext.performClick();
            app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment));
        }
    }

    /** Microsoft's sign-in page signs the user in with a Microsoft account; the server signs in the account of its e-mail. */
    @Test
    public void signInWithAMicrosoftAccountOpensHome() throws Exception {
        // The identity server is stopped in finally even when AppDriver.start or a step fails.
        IdentityServer microsoft = MicrosoftSignInHost.start();
        try (AppDriver app = AppDriver.start()) {
            // signInAs sets the account that the identity page will sign in when it is asked.
            microsoft.signInAs("parent@example.com", "Kim");
            app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            app.top().requireView().findViewById(R.id.btnHaveAccount).performClick();
            app.idle();
            // the page makes its Microsoft client in the background as it opens; the user taps once it is there
            LoginFragment page = (LoginFragment) app.top();
            // The client is a private field of the login page, so it is read by reflection;
            // tapping before it exists would start no sign-in.
            java.lang.reflect.Field client = LoginFragment.class.getDeclaredField("mSingleAccountApp");
            client.setAccessible(true);
            app.waitFor(() -> {
                try {
                    return client.get(page) != null;
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            });
            FragmentLoginBinding.bind(page.requireView()).ivMicrosoft.performClick();
            // The page is completed only after it has been requested, so signInOnPage acts on a
            // request that is already pending.
            app.waitFor(MicrosoftSignInHost::pageAsked);
            MicrosoftSignInHost.signInOnPage();
            app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment));
            // The signed-in user's address is the one the identity server returned, which the
            // backend matched to the seeded account.
            assertEquals("parent@example.com", app.main.getMe().getEmailAddress());
        } finally {
            microsoft.stop();
        }
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            LoginFragment page = app.typeLogin("parent@example.com", "secret-2");
            FragmentLoginBinding login = FragmentLoginBinding.bind(page.requireView());
            // The help line stays empty until the server's answer arrives.
            app.waitFor(() -> !login.xpPassword.getHelpComment().isEmpty());
            assertEquals(page.getString(R.string.login_details_are_incorrect), login.xpPassword.getHelpComment());
            assertFalse(app.main.isLoginSuccess());
        }
    }

    /** An account the server holds without a phone number signs in by e-mail too. */
    @Test
    public void signInWithEmailOfAnAccountWithoutAPhoneNumber() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            // A null country code and phone number give an account that has only an e-mail
            // address.
            app.backend.addUser("parent@example.com", null, null, AppUtil.getMD5("secret-1"));
            app.typeLogin("parent@example.com", "secret-1");
            app.waitFor(() -> app.main.isLoginSuccess() && !(app.top() instanceof LoginFragment));
        }
    }

    /** The server would take this address (it holds it); the page stops it with its message. */
    @Test
    public void malformedEmailShowsItsMessageAndSendsNothing() throws Exception {
        try (AppDriver app = AppDriver.start()) {
            // The backend holds this exact address, so a failed sign-in can only come from the
            // page's own format check.
            app.backend.addUser("parent@example", "82", "1012345678", AppUtil.getMD5("secret-1"));
            LoginFragment page = app.typeLogin("parent@example", "secret-1");
            FragmentLoginBinding login = FragmentLoginBinding.bind(page.requireView());
            // There is no state change to wait on, so the looper is run ten times with 50 ms
            // pauses to give any request time to complete.
            for (int i = 0; i < 10; i++) {
                app.idle();
                Thread.sleep(50);
            }
            // String.valueOf turns a null error into "null", so a missing message fails the
            // comparison instead of throwing.
            assertEquals(page.getString(R.string.alert_email_format), String.valueOf(login.tiEmail.getError()));
            assertFalse(app.main.isLoginSuccess());
            assertTrue(app.top() instanceof LoginFragment);
        }
    }

    /** An unconfirmed e-mail is asked for after signing in; the address typed with a space after it is verified and kept without it. */
    @Test
    public void anUnconfirmedEmailIsVerifiedAfterSignIn() throws Exception {
        // The popup flag is set as a Remote Config default and reset in finally, so it does not
        // carry over into other tests.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.<String, Object>singletonMap("show_email_missing_popup_android", true));
        try (AppDriver app = AppDriver.start()) {
            app.backend.addUser("parent@example.com", "82", "1012345678", AppUtil.getMD5("secret-1"));
            // Marking the backend record unconfirmed is what makes the app ask for the e-mail
            // after sign-in.
            app.backend.userByEmail("parent@example.com").addProperty("emailConfirm", "NO");
            app.typeLogin("parent@example.com", "secret-1");
            app.waitFor(() -> app.top() instanceof MissingEmailFragment);
            FragmentMissingEmailBinding page = FragmentMissingEmailBinding.bind(app.top().requireView());
            // The trailing space is part of the test: the code is read for the address without it,
            // and the stored address must have been trimmed.
            page.xpNewEmail.setEmail("parent.new@example.com ");
            page.btnNext.performClick();
            app.waitFor(() -> app.top() instanceof VerifyEmailFragment);
            FragmentCodeVerificationBinding verify = FragmentCodeVerificationBinding.bind(app.top().requireView());
            verify.etPinHidden.setText(app.backend.codeSentTo("parent.new@example.com"));
            verify.btnNext.performClick();
            app.waitFor(() -> app.top() instanceof EmailVerifiedSuccessFragment);
            assertEquals("parent.new@example.com", app.backend.userByEmail("parent.new@example.com").get("emailAddress").getAsString());
        } finally {
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.emptyMap());
        }
    }
}
