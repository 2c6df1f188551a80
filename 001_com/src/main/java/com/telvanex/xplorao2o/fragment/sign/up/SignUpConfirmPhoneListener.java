package com.telvanex.xplorao2o.fragment.sign.up;

import android.view.View;

/**
 * Shared click listener for the confirm-phone screen. 0 is change phone, and every other value,
 * including unexpected ones, goes to next.
 */
public final class SignUpConfirmPhoneListener implements View.OnClickListener {
    public final int switching_field;
    public final SignUpConfirmPhoneFragment fragment;

    public SignUpConfirmPhoneListener(SignUpConfirmPhoneFragment signUpConfirmPhoneFragment, int i) {
        this.switching_field = i;
        this.fragment = signUpConfirmPhoneFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                SignUpConfirmPhoneFragment.onChangePhoneClick(this.fragment, view);
                return;
            default:
                SignUpConfirmPhoneFragment.onNextClick(this.fragment, view);
                return;
        }
    }
}
