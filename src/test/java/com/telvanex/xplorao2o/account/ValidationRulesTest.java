/*
 * Checks the shared ValidationHelper rules in a Robolectric app context. Password and confirmation
 * pairs are validated on two reused password fields, and their help comments show which field
 * failed and why. Address masking and phone number normalisation are checked on fixed inputs.
 */
package com.telvanex.xplorao2o.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;

import org.robolectric.RuntimeEnvironment;

import com.telvanex.xplorao2o.R;
import com.telvanex.xplorao2o.custom.TelvanexPasswordEditText;
import com.telvanex.xplorao2o.handler.ValidationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The input rules the sign-up, reset and account pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class ValidationRulesTest {

    /**
     * The application wrapped in the app theme, so the password fields created from it can resolve
     * the theme's attributes.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Telvanex);

    /**
     * Sets both fields and clears both help comments before validating, because the same two
     * fields are reused across calls and an earlier comment would otherwise satisfy the assertions
     * that follow.
     */
    private boolean passwordPair(TelvanexPasswordEditText password, TelvanexPasswordEditText confirm, String first, String second) {
        password.setPassword(first);
        confirm.setPassword(second);
        password.setHelpComment("");
        confirm.setHelpComment("");
        return ValidationHelper.INSTANCE.validatePasswordConfirm(context, password, confirm);
    }

    /** A new password: 8 characters or more, small and capital letters, a digit, a special character, typed twice alike. */
    @Test
    public void newPasswordAndItsConfirmation() {
        TelvanexPasswordEditText password = new TelvanexPasswordEditText(context);
        TelvanexPasswordEditText confirm = new TelvanexPasswordEditText(context);
        String formatHelp = context.getString(R.string.alert_password_format_help);

        assertTrue(passwordPair(password, confirm, "New-secret1", "New-secret1"));
        // A mismatch puts the not-matching message on the confirm field, not on the password
        // field.
        assertFalse(passwordPair(password, confirm, "New-secret1", "New-secret2"));
        assertEquals(context.getString(R.string.password_not_watch), confirm.getHelpComment());
        // Seven characters fail on length alone, and the format help goes on the password field.
        assertFalse(passwordPair(password, confirm, "Ab-1234", "Ab-1234"));
        assertEquals(formatHelp, password.getHelpComment());
        // Each weak value lacks one kind of character: no capital, no small letter, no special
        // character, no digit.
        for (String weak : new String[] {"new-secret1", "NEW-SECRET1", "Newsecret1", "New-secret"}) {
            assertFalse(weak, passwordPair(password, confirm, weak, weak));
            assertEquals(weak, formatHelp, password.getHelpComment());
        }
        // An empty confirmation is reported with the format help on the confirm field.
        assertFalse(passwordPair(password, confirm, "New-secret1", ""));
        assertEquals(formatHelp, confirm.getHelpComment());
    }

    /** The address a reset code went to is shown masked; a phone number loses its leading zero. */
    @Test
    public void maskedAddressAndNormalizedPhoneNumber() {
        // Masking keeps the first and last character of the local part and stars the rest, so
        // "parent" becomes p, four stars, t; a two-letter name has both letters starred.
        assertEquals("p****t@example.com", ValidationHelper.INSTANCE.maskEmail("parent@example.com"));
        assertEquals("**@example.com", ValidationHelper.INSTANCE.maskEmail("ab@example.com"));
        // One leading zero is dropped; a number without it and an empty string come back
        // unchanged.
        assertEquals("1012345678", ValidationHelper.INSTANCE.normalizePhoneNumber("01012345678"));
        assertEquals("1012345678", ValidationHelper.INSTANCE.normalizePhoneNumber("1012345678"));
        assertEquals("", ValidationHelper.INSTANCE.normalizePhoneNumber(""));
    }
}
