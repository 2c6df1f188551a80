/*
 * Routes clicks on the verify-phone screen to six static handlers on SignUpVerifyPhoneFragment.
 * The handler is selected by the int fixed at construction and is called with the stored fragment
 * and the clicked view.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import android.view.View;

public final class SignUpVerifyPhoneListener implements View.OnClickListener {
    public final int switching_field;
    public final SignUpVerifyPhoneFragment fragment;

    public SignUpVerifyPhoneListener(SignUpVerifyPhoneFragment signUpVerifyPhoneFragment, int i) {
        this.switching_field = i;
        this.fragment = signUpVerifyPhoneFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // 0 is pin entry, 1 resend, 2 verify, 3 call request and 4 the clear-input tap handler. 5
        // or any other value goes to the separate clear-input click handler.
        switch (this.switching_field) {
            case 0:
                SignUpVerifyPhoneFragment.onPinEnterClicked(this.fragment, view);
                return;
            case 1:
                SignUpVerifyPhoneFragment.onResendClicked(this.fragment, view);
                return;
            case 2:
                SignUpVerifyPhoneFragment.onVerifyClicked(this.fragment, view);
                return;
            case 3:
                SignUpVerifyPhoneFragment.onReceiveCallRequested(this.fragment, view);
                return;
            case 4:
                SignUpVerifyPhoneFragment.onClearInputTapped(this.fragment, view);
                return;
            default:
                SignUpVerifyPhoneFragment.onClearInputClicked(this.fragment, view);
                return;
        }
    }
}
