/*
 * Routes a click to one of two static handlers on SignUpConfirmPhoneFragment. The int fixed at
 * construction picks the handler, and the stored fragment is passed along so the handler acts on
 * that instance.
 */
package com.telvanex.xplorao2o.fragment.sign.up;

import android.view.View;

public final class SignUpConfirmPhoneListener implements View.OnClickListener {
    public final int actionId;
    public final SignUpConfirmPhoneFragment fragment;

    public SignUpConfirmPhoneListener(SignUpConfirmPhoneFragment signUpConfirmPhoneFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = signUpConfirmPhoneFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 picks the change-phone handler. 1 or any other value, negatives included, falls
        // to the next-step handler.
        switch (this.actionId) {
            case 0:
                SignUpConfirmPhoneFragment.onChangePhoneClick(this.fragment, view);
                return;
            default:
                SignUpConfirmPhoneFragment.onNextClick(this.fragment, view);
                return;
        }
    }
}
