/*
 * Dispatches clicks on VerifyPhoneFragment's views to a handler chosen by the id fixed at
 * construction. The views are the PIN container, resend, next, receive-call, clear and code boxes.
 */
package com.telvanex.xplorao2o.fragment.home.more.number;

import android.view.View;

public final class VerifyPhoneClickListener implements View.OnClickListener {
    public final int id;
    public final VerifyPhoneFragment fragment;

    public VerifyPhoneClickListener(VerifyPhoneFragment fragment, int i) {
        this.id = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                VerifyPhoneFragment.onPinContainerClicked(this.fragment, view);
                return;
            case 1:
                VerifyPhoneFragment.onResendClicked(this.fragment, view);
                return;
            case 2:
                VerifyPhoneFragment.onNextClicked(this.fragment, view);
                return;
            case 3:
                VerifyPhoneFragment.onReceiveCallClicked(this.fragment, view);
                return;
            case 4:
                VerifyPhoneFragment.onClearBoxClicked(this.fragment, view);
                return;
            // Every id outside 0 to 4 reaches the code box handler, so a mistyped id triggers it
            // without any error instead of failing.
            default:
                VerifyPhoneFragment.onCodeBoxClicked(this.fragment, view);
                return;
        }
    }
}
