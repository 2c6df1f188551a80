/*
 * Dispatches a click to SignUpConfirmEmailFragment. switching_field 0 goes to the change-email
 * handler and any other value to the next handler, each receiving the fragment given at
 * construction and the clicked view.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import android.view.View;

public final class SignUpConfirmEmailListener implements View.OnClickListener {
    public final int switching_field;
    public final SignUpConfirmEmailFragment fragment;

    public SignUpConfirmEmailListener(SignUpConfirmEmailFragment signUpConfirmEmailFragment, int i) {
        this.switching_field = i;
        this.fragment = signUpConfirmEmailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                SignUpConfirmEmailFragment.onChangeEmailClick(this.fragment, view);
                return;
            default:
                SignUpConfirmEmailFragment.onNextClick(this.fragment, view);
                return;
        }
    }
}
