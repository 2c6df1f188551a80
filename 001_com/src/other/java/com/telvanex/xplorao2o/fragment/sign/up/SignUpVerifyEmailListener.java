/*
 * Fans clicks on the verify-email screen out to five static handlers on SignUpVerifyEmailFragment.
 * The handler is picked by switching_field, set once in the constructor, so one class can serve
 * each clickable view there.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import android.view.View;

public final class SignUpVerifyEmailListener implements View.OnClickListener {
    public final int switching_field;
    public final SignUpVerifyEmailFragment fragment;

    public SignUpVerifyEmailListener(SignUpVerifyEmailFragment signUpVerifyEmailFragment, int i) {
        this.switching_field = i;
        this.fragment = signUpVerifyEmailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values 0 to 3 map to the letter area, resend, next and pin area. 4 or any other value,
        // negatives included, reaches the code-cell handler.
        switch (this.switching_field) {
            case 0:
                SignUpVerifyEmailFragment.onLetterAreaClick(this.fragment, view);
                return;
            case 1:
                SignUpVerifyEmailFragment.onResendClick(this.fragment, view);
                return;
            case 2:
                SignUpVerifyEmailFragment.onNextClick(this.fragment, view);
                return;
            case 3:
                SignUpVerifyEmailFragment.onPinAreaClick(this.fragment, view);
                return;
            default:
                SignUpVerifyEmailFragment.onCodeCellClick(this.fragment, view);
                return;
        }
    }
}
