/*
 * Sends a click to one of two static SignUpFragment handlers. switching_field 0 goes to the
 * next-step handler, and any other value to the second handler, each receiving the stored fragment
 * and the view.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import android.view.View;

public final class SignUpListener implements View.OnClickListener {
    public final int switching_field;
    public final SignUpFragment fragment;

    public SignUpListener(SignUpFragment signUpFragment, int i) {
        this.switching_field = i;
        this.fragment = signUpFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                SignUpFragment.onNextClick(this.fragment, view);
                return;
            default:
                SignUpFragment.onMicrosoftClick(this.fragment, view);
                return;
        }
    }
}
