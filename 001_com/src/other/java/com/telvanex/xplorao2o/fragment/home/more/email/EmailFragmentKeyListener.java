/*
 * Routes key events from PIN entry views to the handler of one of four fragments, picked by the id
 * given with the fragment. The id and the fragment's type must match. The cast runs on each key
 * event, so a mismatch throws ClassCastException only when a key is pressed.
 */
package com.telvanex.xplorao2o.fragment.home.more.email;

import android.view.KeyEvent;
import android.view.View;

import com.telvanex.xplorao2o.fragment.home.more.number.VerifyPhoneFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyEmailFragment;
import com.telvanex.xplorao2o.fragment.sign.up.SignUpVerifyPhoneFragment;
import com.telvanex.xpushapi.frame.RasBaseFragment;

public final class EmailFragmentKeyListener implements View.OnKeyListener {
    public final int id;
    public final RasBaseFragment fragment;

    public EmailFragmentKeyListener(RasBaseFragment rasBaseFragment, int i) {
        this.id = i;
        this.fragment = rasBaseFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Each handler's boolean goes straight back to Android, where true marks the event as
        // consumed. Id 3 and any other unlisted id reach the sign-up phone handler.
        switch (this.id) {
            case 0:
                return VerifyEmailFragment.onPinKeyPressed((VerifyEmailFragment) this.fragment, view, i, keyEvent);
            case 1:
                return VerifyPhoneFragment.onPinKey((VerifyPhoneFragment) this.fragment, view, i, keyEvent);
            case 2:
                return SignUpVerifyEmailFragment.onPinKey((SignUpVerifyEmailFragment) this.fragment, view, i, keyEvent);
            default:
                return SignUpVerifyPhoneFragment.onPinKeyPressed((SignUpVerifyPhoneFragment) this.fragment, view, i, keyEvent);
        }
    }
}
